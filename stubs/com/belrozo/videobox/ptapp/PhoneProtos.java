// Stand-in for the meeting SDK's PhoneProtos messages, which the host provides (protobuf there): plain value classes with the getters the SDK parts in this repo read.
package com.belrozo.videobox.ptapp;

import java.io.Serializable;

/**
 * Immutable value holders, one per message type, each filled once by its constructor and read back
 * only through getters; every field is final, and each class is Serializable, so its instances can
 * be written with Java serialization, for example into an Android Bundle.
 */
public class PhoneProtos {
    public static class CloudPBX implements Serializable {
        private final String extension;

        public CloudPBX(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    public static class CmmSIPEntityProto implements Serializable {
        private final String number;
        private final String name;
        private final String jid;
        private final int attestLevel;

        public CmmSIPEntityProto(String number, String name, String jid, int attestLevel) {
            this.number = number;
            this.name = name;
            this.jid = jid;
            this.attestLevel = attestLevel;
        }

        public String getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }

        public String getJid() {
            return jid;
        }

        public int getAttestLevel() {
            return attestLevel;
        }
    }

    public static class CmmSIPMediaFileItemProto implements Serializable {
        private final String id;
        private final String localPath;

        public CmmSIPMediaFileItemProto(String id, String localPath) {
            this.id = id;
            this.localPath = localPath;
        }

        public String getId() {
            return id;
        }

        public String getLocalPath() {
            return localPath;
        }
    }

    public static class CmmSIPCallRemoteMemberProto implements Serializable {
        private final String displayName;
        private final String displayNumber;

        public CmmSIPCallRemoteMemberProto(String displayName, String displayNumber) {
            this.displayName = displayName;
            this.displayNumber = displayNumber;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getDisplayNumber() {
            return displayNumber;
        }
    }

    public static class ConferenceParticipantEventProto implements Serializable {
        private final String participantId;
        private final int event;

        public ConferenceParticipantEventProto(String participantId, int event) {
            this.participantId = participantId;
            this.event = event;
        }

        public String getParticipantId() {
            return participantId;
        }

        public int getEvent() {
            return event;
        }
    }
}
