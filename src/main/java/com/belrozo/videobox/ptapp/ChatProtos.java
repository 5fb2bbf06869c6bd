package com.belrozo.videobox.ptapp;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import us.google.protobuf.AbstractMessageLite;
import us.google.protobuf.ByteString;
import us.google.protobuf.CodedInputStream;
import us.google.protobuf.ExtensionRegistryLite;
import us.google.protobuf.GeneratedMessageLite;
import us.google.protobuf.InvalidProtocolBufferException;
import us.google.protobuf.MessageLiteOrBuilder;
import us.google.protobuf.Parser;

public final class ChatProtos {

    private ChatProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class MCCLocalSearchParticipantParam extends
            GeneratedMessageLite<MCCLocalSearchParticipantParam,
                    MCCLocalSearchParticipantParam.Builder> implements
            MCCLocalSearchParticipantParamOrBuilder {
        private static final MCCLocalSearchParticipantParam DEFAULT_INSTANCE;
        public static final int KEY_FIELD_NUMBER = 3;
        public static final int MESSAGEID_FIELD_NUMBER = 2;
        private static volatile Parser<MCCLocalSearchParticipantParam> PARSER;
        public static final int SESSIONID_FIELD_NUMBER = 1;
        private int bitField0_;
        private String sessionId_ = "";
        private String messageId_ = "";
        private String key_ = "";

        private MCCLocalSearchParticipantParam() {
        }

        private void clearKey() {
            bitField0_ &= -5;
            key_ = getDefaultInstance().getKey();
        }

        private void clearMessageId() {
            bitField0_ &= -3;
            messageId_ = getDefaultInstance().getMessageId();
        }

        private void clearSessionId() {
            bitField0_ &= -2;
            sessionId_ = getDefaultInstance().getSessionId();
        }

        public static MCCLocalSearchParticipantParam
        parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MCCLocalSearchParticipantParam
        parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setKey(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 4;
            key_ = value;
        }

        private void setKeyBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            key_ = value.toStringUtf8();
            bitField0_ |= 4;
        }

        private void setMessageId(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 2;
            messageId_ = value;
        }

        private void setMessageIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            messageId_ = value.toStringUtf8();
            bitField0_ |= 2;
        }

        private void setSessionId(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 1;
            sessionId_ = value;
        }

        private void setSessionIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            sessionId_ = value.toStringUtf8();
            bitField0_ |= 1;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MCCLocalSearchParticipantParam();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] params = {"bitField0_", "sessionId_", "messageId_", "key_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1208\0\u0002\u1208\u0001\u0003\u1208\u0002",
                            params);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (MCCLocalSearchParticipantParam.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MCCLocalSearchParticipantParam, Builder> implements
                MCCLocalSearchParticipantParamOrBuilder {

            public Builder clearKey() {
                copyOnWrite();
                instance.clearKey();
                return this;
            }

            public Builder clearMessageId() {
                copyOnWrite();
                instance.clearMessageId();
                return this;
            }

            public Builder clearSessionId() {
                copyOnWrite();
                instance.clearSessionId();
                return this;
            }

            public Builder setKey(String value) {
                copyOnWrite();
                instance.setKey(value);
                return this;
            }

            public Builder setKeyBytes(ByteString value) {
                copyOnWrite();
                instance.setKeyBytes(value);
                return this;
            }

            public Builder setMessageId(String value) {
                copyOnWrite();
                instance.setMessageId(value);
                return this;
            }

            public Builder setMessageIdBytes(ByteString value) {
                copyOnWrite();
                instance.setMessageIdBytes(value);
                return this;
            }

            public Builder setSessionId(String value) {
                copyOnWrite();
                instance.setSessionId(value);
                return this;
            }

            public Builder setSessionIdBytes(ByteString value) {
                copyOnWrite();
                instance.setSessionIdBytes(value);
                return this;
            }

            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getKey() {
                return instance.getKey();
            }

            @Override
            public ByteString getKeyBytes() {
                return instance.getKeyBytes();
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
            public String getSessionId() {
                return instance.getSessionId();
            }

            @Override
            public ByteString getSessionIdBytes() {
                return instance.getSessionIdBytes();
            }

            @Override
            public boolean hasKey() {
                return instance.hasKey();
            }

            @Override
            public boolean hasMessageId() {
                return instance.hasMessageId();
            }

            @Override
            public boolean hasSessionId() {
                return instance.hasSessionId();
            }
        }

        public static MCCLocalSearchParticipantParam.Builder newBuilder() {
            return (MCCLocalSearchParticipantParam.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static MCCLocalSearchParticipantParam.Builder newBuilder(MCCLocalSearchParticipantParam prototype) {
            return (MCCLocalSearchParticipantParam.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static MCCLocalSearchParticipantParam
        parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MCCLocalSearchParticipantParam
        parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MCCLocalSearchParticipantParam
        parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MCCLocalSearchParticipantParam
        parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MCCLocalSearchParticipantParam
        parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MCCLocalSearchParticipantParam
        parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MCCLocalSearchParticipantParam
        parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MCCLocalSearchParticipantParam
        parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MCCLocalSearchParticipantParam
        parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MCCLocalSearchParticipantParam
        parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MCCLocalSearchParticipantParam getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MCCLocalSearchParticipantParam> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public String getKey() {
            return key_;
        }

        @Override
        public ByteString getKeyBytes() {
            return ByteString.copyFromUtf8(key_);
        }

        @Override
        public String getMessageId() {
            return messageId_;
        }

        @Override
        public ByteString getMessageIdBytes() {
            return ByteString.copyFromUtf8(messageId_);
        }

        @Override
        public String getSessionId() {
            return sessionId_;
        }

        @Override
        public ByteString getSessionIdBytes() {
            return ByteString.copyFromUtf8(sessionId_);
        }

        @Override
        public boolean hasKey() {
            return (bitField0_ & 4) != 0;
        }

        @Override
        public boolean hasMessageId() {
            return (bitField0_ & 2) != 0;
        }

        @Override
        public boolean hasSessionId() {
            return (bitField0_ & 1) != 0;
        }

        static {
            MCCLocalSearchParticipantParam defaultInstance = new MCCLocalSearchParticipantParam();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(MCCLocalSearchParticipantParam.class, defaultInstance);
        }
    }

    public interface MCCLocalSearchParticipantParamOrBuilder extends
            MessageLiteOrBuilder {

        String getKey();

        ByteString getKeyBytes();

        String getMessageId();

        ByteString getMessageIdBytes();

        String getSessionId();

        ByteString getSessionIdBytes();

        boolean hasKey();

        boolean hasMessageId();

        boolean hasSessionId();
    }
}
