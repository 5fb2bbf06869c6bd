package com.belrozo.videobox.ptapp;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import us.google.protobuf.AbstractMessageLite;
import us.google.protobuf.ByteString;
import us.google.protobuf.CodedInputStream;
import us.google.protobuf.ExtensionRegistryLite;
import us.google.protobuf.GeneratedMessageLite;
import us.google.protobuf.Internal;
import us.google.protobuf.InvalidProtocolBufferException;
import us.google.protobuf.MessageLiteOrBuilder;
import us.google.protobuf.Parser;

public final class ChatProtos {

    public interface WBPreviewInfoOrBuilder extends MessageLiteOrBuilder {

        boolean hasLink();

        java.lang.String getLink();

        us.google.protobuf.ByteString getLinkBytes();

        boolean hasTitle();

        java.lang.String getTitle();

        us.google.protobuf.ByteString getTitleBytes();

        boolean hasHasAccess();

        boolean getHasAccess();

        boolean hasFileIndex();

        long getFileIndex();

        boolean hasFileId();

        java.lang.String getFileId();

        us.google.protobuf.ByteString getFileIdBytes();
    }

    public interface FileIntegrationShareInfoOrBuilder extends MessageLiteOrBuilder {

        boolean hasType();

        int getType();

        boolean hasIntegrationFileID();

        java.lang.String getIntegrationFileID();

        us.google.protobuf.ByteString
        getIntegrationFileIDBytes();

        boolean hasFileName();

        java.lang.String getFileName();

        us.google.protobuf.ByteString
        getFileNameBytes();

        boolean hasPreviewUrl();

        java.lang.String getPreviewUrl();

        us.google.protobuf.ByteString
        getPreviewUrlBytes();

        boolean hasDownloadUrl();

        java.lang.String getDownloadUrl();

        us.google.protobuf.ByteString
        getDownloadUrlBytes();

        boolean hasFileSize();

        int getFileSize();

        boolean hasPreviewPath();

        java.lang.String getPreviewPath();

        us.google.protobuf.ByteString
        getPreviewPathBytes();

        boolean hasThumbnailUrl();

        java.lang.String getThumbnailUrl();

        us.google.protobuf.ByteString
        getThumbnailUrlBytes();

        boolean hasThirdFileType();

        int getThirdFileType();

        boolean hasThirdFileStorage();

        boolean getThirdFileStorage();
    }

    public static final class WhiteboardPreviewInfo extends
            us.google.protobuf.GeneratedMessageLite<
                    WhiteboardPreviewInfo, WhiteboardPreviewInfo.Builder> implements
            WhiteboardPreviewInfoOrBuilder {

        public static final int MESSAGE_ID_FIELD_NUMBER = 2;
        private static volatile Parser<WhiteboardPreviewInfo> PARSER;
        public static final int SESSION_ID_FIELD_NUMBER = 1;
        public static final int WB_PREVIEW_INFOS_FIELD_NUMBER = 3;
        private static final WhiteboardPreviewInfo DEFAULT_INSTANCE = new WhiteboardPreviewInfo();
        private int bitField0_;
        private String sessionId_ = "";
        private String messageId_ = "";
        private Internal.ProtobufList<WBPreviewInfo> wbPreviewInfos_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(WhiteboardPreviewInfo.class, DEFAULT_INSTANCE);
        }

        private WhiteboardPreviewInfo() {
        }

        @Override
        public java.lang.String getSessionId() {
            return sessionId_;
        }

        @Override
        public us.google.protobuf.ByteString
        getSessionIdBytes() {
            return us.google.protobuf.ByteString.copyFromUtf8(sessionId_);
        }

        @Override
        public boolean hasSessionId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public boolean hasMessageId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public java.lang.String getMessageId() {
            return messageId_;
        }

        @Override
        public us.google.protobuf.ByteString
        getMessageIdBytes() {
            return us.google.protobuf.ByteString.copyFromUtf8(messageId_);
        }

        @Override
        public java.util.List<WBPreviewInfo> getWbPreviewInfosList() {
            return wbPreviewInfos_;
        }

        public java.util.List<? extends WBPreviewInfoOrBuilder>
        getWbPreviewInfosOrBuilderList() {
            return wbPreviewInfos_;
        }

        @Override
        public int getWbPreviewInfosCount() {
            return wbPreviewInfos_.size();
        }

        @Override
        public WBPreviewInfo getWbPreviewInfos(int index) {
            return wbPreviewInfos_.get(index);
        }

        public WBPreviewInfoOrBuilder getWbPreviewInfosOrBuilder(
                int index) {
            return wbPreviewInfos_.get(index);
        }

        // Replaces a shared immutable list with a private copy before it is changed.
        private void ensureWbPreviewInfosIsMutable() {
            us.google.protobuf.Internal.ProtobufList<WBPreviewInfo> tmp = wbPreviewInfos_;
            if (!tmp.isModifiable()) {
                wbPreviewInfos_ =
                        mutableCopy(tmp);
            }
        }

        private void setWbPreviewInfos(
                int index, WBPreviewInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureWbPreviewInfosIsMutable();
            wbPreviewInfos_.set(index, value);
        }

        private void addWbPreviewInfos(WBPreviewInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureWbPreviewInfosIsMutable();
            wbPreviewInfos_.add(value);
        }

        private void addWbPreviewInfos(int index, WBPreviewInfo value) {
            Objects.requireNonNull(value);
            ensureWbPreviewInfosIsMutable();
            wbPreviewInfos_.add(index, value);
        }

        private void addAllWbPreviewInfos(Iterable<? extends WBPreviewInfo> values) {
            ensureWbPreviewInfosIsMutable();
            AbstractMessageLite.addAll(values, wbPreviewInfos_);
        }

        private void removeWbPreviewInfos(int index) {
            ensureWbPreviewInfosIsMutable();
            wbPreviewInfos_.remove(index);
        }

        private void clearWbPreviewInfos() {
            wbPreviewInfos_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void setSessionId(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            sessionId_ = value;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(WhiteboardPreviewInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static WhiteboardPreviewInfo parseFrom(
                us.google.protobuf.ByteString data)
                throws us.google.protobuf.InvalidProtocolBufferException {
            return us.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static WhiteboardPreviewInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static WhiteboardPreviewInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static WhiteboardPreviewInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static WhiteboardPreviewInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static WhiteboardPreviewInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static WhiteboardPreviewInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static WhiteboardPreviewInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static WhiteboardPreviewInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static WhiteboardPreviewInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        private void setSessionIdBytes(
                us.google.protobuf.ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            sessionId_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static WhiteboardPreviewInfo parseDelimitedFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static WhiteboardPreviewInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static WhiteboardPreviewInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<WhiteboardPreviewInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void clearSessionId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            sessionId_ = getDefaultInstance().getSessionId();
        }

        private void setMessageId(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            messageId_ = value;
        }

        private void setMessageIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            messageId_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        private void clearMessageId() {
            bitField0_ = (bitField0_ & ~0x00000002);
            messageId_ = getDefaultInstance().getMessageId();
        }

        @Override
        public final java.lang.Object dynamicMethod(
                MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new WhiteboardPreviewInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Field names and the encoded schema the runtime uses to parse and serialize.
                    Object[] objects = {"bitField0_", "sessionId_", "messageId_", "wbPreviewInfos_", WBPreviewInfo.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0003\0\u0001\u0001\u0003\u0003\0\u0001\0\u0001\u1208\0\u0002\u1208\u0001\u0003\u001b",
                            objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<WhiteboardPreviewInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (WhiteboardPreviewInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends
                us.google.protobuf.GeneratedMessageLite.Builder<
                        WhiteboardPreviewInfo, Builder> implements
                WhiteboardPreviewInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasSessionId() {
                return instance.hasSessionId();
            }

            @Override
            public boolean hasMessageId() {
                return instance.hasMessageId();
            }

            public Builder setMessageId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setMessageId(value);
                return this;
            }

            public Builder setMessageIdBytes(ByteString value) {
                copyOnWrite();
                instance.setMessageIdBytes(value);
                return this;
            }

            public Builder clearMessageId() {
                copyOnWrite();
                instance.clearMessageId();
                return this;
            }

            public Builder addAllWbPreviewInfos(
                    java.lang.Iterable<? extends WBPreviewInfo> values) {
                copyOnWrite();
                instance.addAllWbPreviewInfos(values);
                return this;
            }

            public Builder addWbPreviewInfos(
                    WBPreviewInfo value) {
                copyOnWrite();
                instance.addWbPreviewInfos(value);
                return this;
            }

            public Builder addWbPreviewInfos(WBPreviewInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addWbPreviewInfos(builderForValue.build());
                return this;
            }

            public Builder addWbPreviewInfos(
                    int index, WBPreviewInfo value) {
                copyOnWrite();
                instance.addWbPreviewInfos(index, value);
                return this;
            }

            public Builder addWbPreviewInfos(int index, WBPreviewInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addWbPreviewInfos(index, builderForValue.build());
                return this;
            }

            public Builder setWbPreviewInfos(
                    int index, WBPreviewInfo value) {
                copyOnWrite();
                instance.setWbPreviewInfos(index, value);
                return this;
            }

            public Builder setWbPreviewInfos(int index, WBPreviewInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setWbPreviewInfos(index, builderForValue.build());
                return this;
            }

            public Builder removeWbPreviewInfos(int index) {
                copyOnWrite();
                instance.removeWbPreviewInfos(index);
                return this;
            }

            public Builder clearWbPreviewInfos() {
                copyOnWrite();
                instance.clearWbPreviewInfos();
                return this;
            }

            public Builder setSessionId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setSessionId(value);
                return this;
            }

            public Builder setSessionIdBytes(ByteString value) {
                copyOnWrite();
                instance.setSessionIdBytes(value);
                return this;
            }

            public Builder clearSessionId() {
                copyOnWrite();
                instance.clearSessionId();
                return this;
            }

            @Override
            public us.google.protobuf.ByteString
            getSessionIdBytes() {
                return instance.getSessionIdBytes();
            }

            @Override
            public String getSessionId() {
                return instance.getSessionId();
            }

            @Override
            public String getMessageId() {
                return instance.getMessageId();
            }

            @Override
            public ByteString getMessageIdBytes() {
                return instance.getMessageIdBytes();
            }

            @Override
            public List<WBPreviewInfo> getWbPreviewInfosList() {
                return Collections.unmodifiableList(instance.getWbPreviewInfosList());
            }

            @Override
            public WBPreviewInfo getWbPreviewInfos(int index) {
                return instance.getWbPreviewInfos(index);
            }

            @Override
            public int getWbPreviewInfosCount() {
                return instance.getWbPreviewInfosCount();
            }
        }
    }

    public interface WhiteboardPreviewInfoOrBuilder extends MessageLiteOrBuilder {

        boolean hasSessionId();

        java.lang.String getSessionId();

        us.google.protobuf.ByteString getSessionIdBytes();

        boolean hasMessageId();

        java.lang.String getMessageId();

        us.google.protobuf.ByteString getMessageIdBytes();

        java.util.List<WBPreviewInfo>
        getWbPreviewInfosList();

        WBPreviewInfo getWbPreviewInfos(int index);

        int getWbPreviewInfosCount();
    }

}
