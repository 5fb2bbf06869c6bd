package com.belrozo.videobox.ptapp;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import us.google.protobuf.AbstractMessageLite;
import us.google.protobuf.ByteString;
import us.google.protobuf.CodedInputStream;
import us.google.protobuf.ExtensionRegistryLite;
import us.google.protobuf.GeneratedMessageLite;
import us.google.protobuf.Internal;
import us.google.protobuf.InvalidProtocolBufferException;
import us.google.protobuf.Parser;

public final class ChatProtos {
    /**
     * Protobuf type {@code MessageInput}
     */
    public static final class MessageInput extends GeneratedMessageLite<MessageInput, MessageInput.Builder> implements MessageInputOrBuilder {
        private int bitField0_;

        private int msgType_;

        public boolean hasMsgType() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public int getMsgType() {
            return msgType_;
        }

        private String sessionID_ = "";

        public boolean hasSessionID() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public String getSessionID() {
            return sessionID_;
        }

        public ByteString getSessionIDBytes() {
            return ByteString.copyFromUtf8(sessionID_);
        }

        private boolean isE2EMessage_;

        public boolean hasIsE2EMessage() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public boolean getIsE2EMessage() {
            return isE2EMessage_;
        }

        private String body_ = "";

        public boolean hasBody() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public String getBody() {
            return body_;
        }

        public ByteString getBodyBytes() {
            return ByteString.copyFromUtf8(body_);
        }

        private Internal.ProtobufList<String> vecMessageAtList_ = GeneratedMessageLite.emptyProtobufList();

        public List<String> getVecMessageAtListList() {
            return vecMessageAtList_;
        }

        public int getVecMessageAtListCount() {
            return vecMessageAtList_.size();
        }

        public String getVecMessageAtList(int index) {
            return vecMessageAtList_.get(index);
        }

        public ByteString getVecMessageAtListBytes(int index) {
            return ByteString.copyFromUtf8(vecMessageAtList_.get(index));
        }

        private void setVecMessageAtList(int index,
                                         String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureVecMessageAtListIsMutable();
            vecMessageAtList_.set(index, value);
        }

        private EmojiList emojiList_;

        public boolean hasEmojiList() {
            return (bitField0_ & 0x00000010) != 0;
        }

        public EmojiList getEmojiList() {
            return emojiList_ == null ? EmojiList.getDefaultInstance() : emojiList_;
        }

        private String localFilePath_ = "";

        public boolean hasLocalFilePath() {
            return (bitField0_ & 0x00000020) != 0;
        }

        public String getLocalFilePath() {
            return localFilePath_;
        }

        public ByteString getLocalFilePathBytes() {
            return ByteString.copyFromUtf8(localFilePath_);
        }

        private int lenInSeconds_;

        public boolean hasLenInSeconds() {
            return (bitField0_ & 0x00000040) != 0;
        }

        public int getLenInSeconds() {
            return lenInSeconds_;
        }

        private String e2EMessageFakeBody_ = "";

        public boolean hasE2EMessageFakeBody() {
            return (bitField0_ & 0x00000080) != 0;
        }

        public String getE2EMessageFakeBody() {
            return e2EMessageFakeBody_;
        }

        public ByteString getE2EMessageFakeBodyBytes() {
            return ByteString.copyFromUtf8(e2EMessageFakeBody_);
        }

        private boolean isE2EInvitation_;

        public boolean hasIsE2EInvitation() {
            return (bitField0_ & 0x00000100) != 0;
        }

        public boolean getIsE2EInvitation() {
            return isE2EInvitation_;
        }

        private boolean isAtAllGroupMembers_;

        public boolean hasIsAtAllGroupMembers() {
            return (bitField0_ & 0x00000200) != 0;
        }

        public boolean getIsAtAllGroupMembers() {
            return isAtAllGroupMembers_;
        }

        private String giphyID_ = "";

        public boolean hasGiphyID() {
            return (bitField0_ & 0x00000400) != 0;
        }

        public String getGiphyID() {
            return giphyID_;
        }

        public ByteString getGiphyIDBytes() {
            return ByteString.copyFromUtf8(giphyID_);
        }

        private boolean isMyNote_;

        public boolean hasIsMyNote() {
            return (bitField0_ & 0x00000800) != 0;
        }

        public boolean getIsMyNote() {
            return isMyNote_;
        }

        private FileIntegrationShareInfo fileIntegration_;

        public boolean hasFileIntegration() {
            return (bitField0_ & 0x00001000) != 0;
        }

        public FileIntegrationShareInfo getFileIntegration() {
            return fileIntegration_ == null ? FileIntegrationShareInfo.getDefaultInstance() : fileIntegration_;
        }

        private CommentInfo commentInfo_;

        public boolean hasCommentInfo() {
            return (bitField0_ & 0x00002000) != 0;
        }

        public CommentInfo getCommentInfo() {
            return commentInfo_ == null ? CommentInfo.getDefaultInstance() : commentInfo_;
        }

        private int msgSubType_;

        public boolean hasMsgSubType() {
            return (bitField0_ & 0x00004000) != 0;
        }

        public int getMsgSubType() {
            return msgSubType_;
        }

        private AtInfoList atInfoList_;

        public boolean hasAtInfoList() {
            return (bitField0_ & 0x00008000) != 0;
        }

        public AtInfoList getAtInfoList() {
            return atInfoList_ == null ? AtInfoList.getDefaultInstance() : atInfoList_;
        }

        private FontStyle fontStyte_;

        public boolean hasFontStyte() {
            return (bitField0_ & 0x00010000) != 0;
        }

        public FontStyle getFontStyte() {
            return fontStyte_ == null ? FontStyle.getDefaultInstance() : fontStyte_;
        }

        private FileShareInfoPart fileShareInfo_;

        public boolean hasFileShareInfo() {
            return (bitField0_ & 0x00020000) != 0;
        }

        public FileShareInfoPart getFileShareInfo() {
            return fileShareInfo_ == null ? FileShareInfoPart.getDefaultInstance() : fileShareInfo_;
        }

        private String previewPath_ = "";

        public boolean hasPreviewPath() {
            return (bitField0_ & 0x00040000) != 0;
        }

        public String getPreviewPath() {
            return previewPath_;
        }

        public ByteString getPreviewPathBytes() {
            return ByteString.copyFromUtf8(previewPath_);
        }

        private boolean isPlayableVideo_;

        public boolean hasIsPlayableVideo() {
            return (bitField0_ & 0x00080000) != 0;
        }

        public boolean getIsPlayableVideo() {
            return isPlayableVideo_;
        }

        private PreviewDimension previewDimension_;

        public boolean hasPreviewDimension() {
            return (bitField0_ & 0x00100000) != 0;
        }

        public PreviewDimension getPreviewDimension() {
            return previewDimension_ == null ? PreviewDimension.getDefaultInstance() : previewDimension_;
        }

        private boolean isFirstE2EP2PMsg_;

        public boolean hasIsFirstE2EP2PMsg() {
            return (bitField0_ & 0x00200000) != 0;
        }

        public boolean getIsFirstE2EP2PMsg() {
            return isFirstE2EP2PMsg_;
        }

        private boolean isDelWbFromMsg_;

        public boolean hasIsDelWbFromMsg() {
            return (bitField0_ & 0x00400000) != 0;
        }

        public boolean getIsDelWbFromMsg() {
            return isDelWbFromMsg_;
        }

        private void setMsgType(int value) {
            bitField0_ |= 0x00000001;
            msgType_ = value;
        }

        private void setSessionID(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            sessionID_ = value;
        }

        private void setSessionIDBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            sessionID_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        private void setIsE2EMessage(boolean value) {
            bitField0_ |= 0x00000004;
            isE2EMessage_ = value;
        }

        private void setBody(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            body_ = value;
        }

        private void setBodyBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            body_ = value.toStringUtf8();
            bitField0_ |= 0x00000008;
        }

        @SuppressWarnings("unused")
        private void clearVecMessageAtList() {
            vecMessageAtList_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void setEmojiList(EmojiList value) {
            if (value == null) {
                throw new NullPointerException();
            }
            emojiList_ = value;
            bitField0_ |= 0x00000010;
        }

        private void setLocalFilePath(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            localFilePath_ = value;
        }

        private void setLocalFilePathBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            localFilePath_ = value.toStringUtf8();
            bitField0_ |= 0x00000020;
        }

        private void setLenInSeconds(int value) {
            bitField0_ |= 0x00000040;
            lenInSeconds_ = value;
        }

        private void setE2EMessageFakeBody(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            e2EMessageFakeBody_ = value;
        }

        private void setE2EMessageFakeBodyBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            e2EMessageFakeBody_ = value.toStringUtf8();
            bitField0_ |= 0x00000080;
        }

        private void setIsE2EInvitation(boolean value) {
            bitField0_ |= 0x00000100;
            isE2EInvitation_ = value;
        }

        private void setIsAtAllGroupMembers(boolean value) {
            bitField0_ |= 0x00000200;
            isAtAllGroupMembers_ = value;
        }

        private void setGiphyID(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000400;
            giphyID_ = value;
        }

        private void setGiphyIDBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            giphyID_ = value.toStringUtf8();
            bitField0_ |= 0x00000400;
        }

        private void setIsMyNote(boolean value) {
            bitField0_ |= 0x00000800;
            isMyNote_ = value;
        }

        private void setFileIntegration(FileIntegrationShareInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            fileIntegration_ = value;
            bitField0_ |= 0x00001000;
        }

        private void setCommentInfo(CommentInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            commentInfo_ = value;
            bitField0_ |= 0x00002000;
        }

        private void setMsgSubType(int value) {
            bitField0_ |= 0x00004000;
            msgSubType_ = value;
        }

        private void setAtInfoList(AtInfoList value) {
            if (value == null) {
                throw new NullPointerException();
            }
            atInfoList_ = value;
            bitField0_ |= 0x00008000;
        }

        private void setFontStyte(FontStyle value) {
            if (value == null) {
                throw new NullPointerException();
            }
            fontStyte_ = value;
            bitField0_ |= 0x00010000;
        }

        private void setFileShareInfo(FileShareInfoPart value) {
            if (value == null) {
                throw new NullPointerException();
            }
            fileShareInfo_ = value;
            bitField0_ |= 0x00020000;
        }

        private void setPreviewPath(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00040000;
            previewPath_ = value;
        }

        private void setPreviewPathBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            previewPath_ = value.toStringUtf8();
            bitField0_ |= 0x00040000;
        }

        private void setIsPlayableVideo(boolean value) {
            bitField0_ |= 0x00080000;
            isPlayableVideo_ = value;
        }

        private void setPreviewDimension(PreviewDimension value) {
            if (value == null) {
                throw new NullPointerException();
            }
            previewDimension_ = value;
            bitField0_ |= 0x00100000;
        }

        private void setIsFirstE2EP2PMsg(boolean value) {
            bitField0_ |= 0x00200000;
            isFirstE2EP2PMsg_ = value;
        }

        private void setIsDelWbFromMsg(boolean value) {
            bitField0_ |= 0x00400000;
            isDelWbFromMsg_ = value;
        }

        public static MessageInput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageInput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageInput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageInput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageInput parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageInput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageInput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageInput parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageInput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageInput parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageInput parseFrom(ByteBuffer data,
                                             ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder(MessageInput prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MessageInput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "msgType_",
                            "sessionID_",
                            "isE2EMessage_",
                            "body_",
                            "vecMessageAtList_",
                            "emojiList_",
                            "localFilePath_",
                            "lenInSeconds_",
                            "e2EMessageFakeBody_",
                            "isE2EInvitation_",
                            "isAtAllGroupMembers_",
                            "giphyID_",
                            "isMyNote_",
                            "fileIntegration_",
                            "commentInfo_",
                            "msgSubType_",
                            "atInfoList_",
                            "fontStyte_",
                            "fileShareInfo_",
                            "previewPath_",
                            "isPlayableVideo_",
                            "previewDimension_",
                            "isFirstE2EP2PMsg_",
                            "isDelWbFromMsg_",
                    };
                    String info =
                            "\u0000\u0018\u0000\u0001\u0001\u0018\u0018\u0000\u0001\u0000\u0001\u1004\u0000\u0002" +
                                    "\u1208\u0001\u0003\u1007\u0002\u0004\u1208\u0003\u0005\u021a\u0006\u1009\u0004" +
                                    "\u0007\u1208\u0005\b\u1004\u0006\t\u1208\u0007\n\u1007\b\u000b\u1007\t\f\u1208" +
                                    "\n\r\u1007\u000b\u000e\u1009\f\u000f\u1009\r\u0010\u1004\u000e\u0011\u1009\u000f" +
                                    "\u0012\u1009\u0010\u0013\u1009\u0011\u0014\u1208\u0012\u0015\u1007\u0013\u0016\u1009" +
                                    "\u0014\u0017\u1007\u0015\u0018\u1007\u0016";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<MessageInput> tmp = PARSER;
                    if (tmp == null) {
                        synchronized (MessageInput.class) {
                            tmp = PARSER;
                            if (tmp == null) {
                                tmp = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmp;
                            }
                        }
                    }
                    return tmp;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final MessageInput DEFAULT_INSTANCE = new MessageInput();

        private static volatile Parser<MessageInput> PARSER;

        public static MessageInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MessageInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
