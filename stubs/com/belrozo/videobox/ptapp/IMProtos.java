// Stand-in for the meeting SDK's IMProtos messages, which the host provides: plain value classes with the getters the SDK parts in this repo read.
package com.belrozo.videobox.ptapp;

public class IMProtos {
    public static class ThreadDataResult {
        private final String xmsReqId;

        public ThreadDataResult(String xmsReqId) {
            this.xmsReqId = xmsReqId;
        }

        public String getXmsReqId() {
            return xmsReqId;
        }
    }

    public static class GiphyMsgInfo {
        private final String bigPicPath;
        private final String localPath;

        public GiphyMsgInfo(String bigPicPath, String localPath) {
            this.bigPicPath = bigPicPath;
            this.localPath = localPath;
        }

        public String getBigPicPath() {
            return bigPicPath;
        }

        public String getLocalPath() {
            return localPath;
        }
    }

    public static class zGroupProperty {
        private final String name;
        private final boolean isPublic;
        private final boolean isRestrictSameOrg;
        private final boolean isNewMemberCanSeeMessageHistory;
        private final boolean isMuc;
        private final boolean isExternalUsersCanAddExternalUsers;
        private final int announceType;
        private final java.util.List<String> announcers;

        public zGroupProperty(String name, boolean isPublic, boolean isRestrictSameOrg, boolean isNewMemberCanSeeMessageHistory,
                              boolean isMuc, boolean isExternalUsersCanAddExternalUsers, int announceType, java.util.List<String> announcers) {
            this.name = name;
            this.isPublic = isPublic;
            this.isRestrictSameOrg = isRestrictSameOrg;
            this.isNewMemberCanSeeMessageHistory = isNewMemberCanSeeMessageHistory;
            this.isMuc = isMuc;
            this.isExternalUsersCanAddExternalUsers = isExternalUsersCanAddExternalUsers;
            this.announceType = announceType;
            this.announcers = announcers == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(announcers);
        }

        public String getName() {
            return name;
        }

        public boolean getIsPublic() {
            return isPublic;
        }

        public boolean getIsRestrictSameOrg() {
            return isRestrictSameOrg;
        }

        public boolean getIsNewMemberCanSeeMessageHistory() {
            return isNewMemberCanSeeMessageHistory;
        }

        public boolean getIsMuc() {
            return isMuc;
        }

        public boolean getIsExternalUsersCanAddExternalUsers() {
            return isExternalUsersCanAddExternalUsers;
        }

        /** 0: everyone may post, 1: admins only, 2: admins and the announcers. */
        public int getAnnounceType() {
            return announceType;
        }

        public java.util.List<String> getAnnouncers() {
            return new java.util.ArrayList<>(announcers);
        }
    }

    public static class EmailUserInfo {
        private final String email;
        private final int joinGroupNotAllowedReason;

        public EmailUserInfo(String email, int joinGroupNotAllowedReason) {
            this.email = email;
            this.joinGroupNotAllowedReason = joinGroupNotAllowedReason;
        }

        public String getEmail() {
            return email;
        }

        public int getJoinGroupNotAllowedReason() {
            return joinGroupNotAllowedReason;
        }
    }

    public static class ReminderInfo {
        private final String session;
        private final long svrTime;

        public ReminderInfo(String session, long svrTime) {
            this.session = session;
            this.svrTime = svrTime;
        }

        public String getSession() {
            return session;
        }

        public long getSvrTime() {
            return svrTime;
        }
    }
}
