// Stand-in for the meeting SDK's PTAppProtos messages, which the host provides (protobuf there): plain value classes with the getters, builders and byte forms the SDK parts in this repo use. The byte form is Java serialization.
package com.belrozo.videobox.ptapp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PTAppProtos {
    static byte[] toBytes(Serializable value) {
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream(); ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> T fromBytes(byte[] data, Class<T> type) throws us.google.protobuf.InvalidProtocolBufferException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return type.cast(in.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException | NullPointerException e) {
            throw new us.google.protobuf.InvalidProtocolBufferException(String.valueOf(e.getMessage()));
        }
    }

    public static class BookmarkInfo implements Serializable {
        private String name = "";
        private String url = "";

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private final BookmarkInfo info = new BookmarkInfo();

            public Builder setName(String name) {
                // A null name is stored as "", whereas a generated protobuf builder throws
                // NullPointerException on a null string.
                info.name = name == null ? "" : name;
                return this;
            }

            public Builder setUrl(String url) {
                info.url = url == null ? "" : url;
                return this;
            }

            public BookmarkInfo build() {
                BookmarkInfo copy = new BookmarkInfo();
                copy.name = info.name;
                copy.url = info.url;
                return copy;
            }
        }
    }

    public static class BookmarkList implements Serializable {
        private final String hash;
        private final List<BookmarkInfo> bookmarks;

        public BookmarkList(String hash, List<BookmarkInfo> bookmarks) {
            this.hash = hash == null ? "" : hash;
            this.bookmarks = bookmarks == null ? new ArrayList<>() : new ArrayList<>(bookmarks);
        }

        public String getHash() {
            return hash;
        }

        /**
         * Each call returns a new modifiable copy, unlike protobuf's list getters, which hand back
         * an unmodifiable list.
         */
        public List<BookmarkInfo> getBookmarksList() {
            return new ArrayList<>(bookmarks);
        }

        @Override
        public String toString() {
            // Only the hash and the count of bookmarks are printed, not protobuf's text format
            // with every field.
            return "BookmarkList{hash=" + hash + ", size=" + bookmarks.size() + "}";
        }
    }

    public static class BookmarkListRequestInfo implements Serializable {
        private int type;
        private String hash = "";
        private final List<BookmarkInfo> bookmarks = new ArrayList<>();

        public int getType() {
            return type;
        }

        public String getHash() {
            return hash;
        }

        public List<BookmarkInfo> getBookmarksList() {
            return new ArrayList<>(bookmarks);
        }

        public byte[] toByteArray() {
            return toBytes(this);
        }

        public static BookmarkListRequestInfo parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            return fromBytes(data, BookmarkListRequestInfo.class);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private final BookmarkListRequestInfo info = new BookmarkListRequestInfo();

            public Builder setType(int type) {
                info.type = type;
                return this;
            }

            public Builder setHash(String hash) {
                info.hash = hash == null ? "" : hash;
                return this;
            }

            public Builder addBookmarks(BookmarkInfo bookmark) {
                // A null bookmark is added as is, while a protobuf builder's add method throws
                // NullPointerException.
                info.bookmarks.add(bookmark);
                return this;
            }

            public BookmarkListRequestInfo build() {
                BookmarkListRequestInfo copy = new BookmarkListRequestInfo();
                copy.type = info.type;
                copy.hash = info.hash;
                copy.bookmarks.addAll(info.bookmarks);
                return copy;
            }
        }
    }

    public static class UpdateBookMarkListResult implements Serializable {
        private final int result;
        private final String requestID;

        public UpdateBookMarkListResult(int result, String requestID) {
            this.result = result;
            // requestID is kept even when null, so getRequestID can return null, while a protobuf
            // string getter never does.
            this.requestID = requestID;
        }

        public int getResult() {
            return result;
        }

        public String getRequestID() {
            return requestID;
        }

        @Override
        public String toString() {
            return "UpdateBookMarkListResult{result=" + result + ", requestID=" + requestID + "}";
        }
    }

    public static class MobileNotificationKey implements Serializable {
        private final String key;
        private final String value;

        public MobileNotificationKey(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public static class ChangedBuddyGroups implements Serializable {
        private final List<String> groupIds;

        public ChangedBuddyGroups(List<String> groupIds) {
            this.groupIds = groupIds == null ? new ArrayList<>() : new ArrayList<>(groupIds);
        }

        public List<String> getGroupIdsList() {
            return new ArrayList<>(groupIds);
        }
    }

    public static class InvitationItem implements Serializable {
        private final String callID;
        private final String fromUserID;
        private final long meetingNumber;

        public InvitationItem(String callID, String fromUserID, long meetingNumber) {
            this.callID = callID;
            this.fromUserID = fromUserID;
            this.meetingNumber = meetingNumber;
        }

        public String getCallID() {
            return callID;
        }

        public String getFromUserID() {
            return fromUserID;
        }

        public long getMeetingNumber() {
            return meetingNumber;
        }

        public byte[] toByteArray() {
            return toBytes(this);
        }
    }

    /** A subscription status pushed by the billing server. */
    public static class InAppBillingPush implements Serializable {
        private final boolean subscription;
        private final boolean expired;

        public InAppBillingPush(boolean subscription, boolean expired) {
            this.subscription = subscription;
            this.expired = expired;
        }

        public boolean getIsSubscription() {
            return subscription;
        }

        public boolean getIsExpired() {
            return expired;
        }
    }

    public static class WebLaunchedToLoginParam implements Serializable {
        private final String snsToken;

        public WebLaunchedToLoginParam(String snsToken) {
            this.snsToken = snsToken;
        }

        public String getSnsToken() {
            return snsToken;
        }
    }

    public static class DetectZoomRoomResponse implements Serializable {
        private final int errCode;

        public DetectZoomRoomResponse(int errCode) {
            this.errCode = errCode;
        }

        public int getErrCode() {
            return errCode;
        }

        public byte[] toByteArray() {
            return toBytes(this);
        }

        public static DetectZoomRoomResponse parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            return fromBytes(data, DetectZoomRoomResponse.class);
        }
    }

    public static class PZRInfoList implements Serializable {
        private final List<String> roomJids;

        public PZRInfoList(List<String> roomJids) {
            this.roomJids = roomJids == null ? new ArrayList<>() : new ArrayList<>(roomJids);
        }

        public List<String> getRoomJidsList() {
            return new ArrayList<>(roomJids);
        }

        public byte[] toByteArray() {
            return toBytes(this);
        }

        public static PZRInfoList parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            return fromBytes(data, PZRInfoList.class);
        }
    }
}
