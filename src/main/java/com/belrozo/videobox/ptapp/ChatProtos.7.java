package com.belrozo.videobox.ptapp;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import us.google.protobuf.ByteString;
import us.google.protobuf.CodedInputStream;
import us.google.protobuf.ExtensionRegistryLite;
import us.google.protobuf.GeneratedMessageLite;
import us.google.protobuf.InvalidProtocolBufferException;
import us.google.protobuf.MessageLiteOrBuilder;
import us.google.protobuf.Parser;

public final class ChatProtos {

    public interface MCCMessageInfoOrBuilder extends MessageLiteOrBuilder {

        boolean hasJid();

        String getJid();

        ByteString getJidBytes();

        boolean hasDisplayName();

        String getDisplayName();

        ByteString getDisplayNameBytes();

        boolean hasMsgId();

        String getMsgId();

        ByteString getMsgIdBytes();

        boolean hasMsgTime();

        long getMsgTime();

        boolean hasMsgContent();

        String getMsgContent();

        ByteString getMsgContentBytes();
    }

    public static final class MCCMessageInfo extends
            GeneratedMessageLite<MCCMessageInfo, MCCMessageInfo.Builder> implements
            MCCMessageInfoOrBuilder {

        private MCCMessageInfo() {
        }

        private int bitField0_;

        public static final int JID_FIELD_NUMBER = 1;
        private String jid_ = "";

        public boolean hasJid() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public String getJid() {
            return jid_;
        }

        public ByteString getJidBytes() {
            return ByteString.copyFromUtf8(jid_);
        }

        private void setJid(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000001;
            jid_ = value;
        }

        private void clearJid() {
            bitField0_ &= ~0x00000001;
            jid_ = getDefaultInstance().getJid();
        }

        private void setJidBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            jid_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static final int DISPLAYNAME_FIELD_NUMBER = 2;
        private String displayName_ = "";

        public boolean hasDisplayName() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        public String getDisplayName() {
            return displayName_;
        }

        public ByteString getDisplayNameBytes() {
            return ByteString.copyFromUtf8(displayName_);
        }

        private void setDisplayName(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000002;
            displayName_ = value;
        }

        private void clearDisplayName() {
            bitField0_ &= ~0x00000002;
            displayName_ = getDefaultInstance().getDisplayName();
        }

        private void setDisplayNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            displayName_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        public static final int MSGID_FIELD_NUMBER = 3;
        private String msgId_ = "";

        public boolean hasMsgId() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        public String getMsgId() {
            return msgId_;
        }

        public ByteString getMsgIdBytes() {
            return ByteString.copyFromUtf8(msgId_);
        }

        private void setMsgId(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000004;
            msgId_ = value;
        }

        private void clearMsgId() {
            bitField0_ &= ~0x00000004;
            msgId_ = getDefaultInstance().getMsgId();
        }

        private void setMsgIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            msgId_ = value.toStringUtf8();
            bitField0_ |= 0x00000004;
        }

        public static final int MSGTIME_FIELD_NUMBER = 4;
        private long msgTime_;

        public boolean hasMsgTime() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        public long getMsgTime() {
            return msgTime_;
        }

        private void setMsgTime(long value) {
            bitField0_ |= 0x00000008;
            msgTime_ = value;
        }

        private void clearMsgTime() {
            bitField0_ &= ~0x00000008;
            msgTime_ = 0L;
        }

        public static final int MSGCONTENT_FIELD_NUMBER = 5;
        private String msgContent_ = "";

        public boolean hasMsgContent() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        public String getMsgContent() {
            return msgContent_;
        }

        public ByteString getMsgContentBytes() {
            return ByteString.copyFromUtf8(msgContent_);
        }

        private void setMsgContent(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000010;
            msgContent_ = value;
        }

        private void clearMsgContent() {
            bitField0_ &= ~0x00000010;
            msgContent_ = getDefaultInstance().getMsgContent();
        }

        private void setMsgContentBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            msgContent_ = value.toStringUtf8();
            bitField0_ |= 0x00000010;
        }

        public static MCCMessageInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MCCMessageInfo parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MCCMessageInfo parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MCCMessageInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MCCMessageInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MCCMessageInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MCCMessageInfo parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MCCMessageInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MCCMessageInfo parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MCCMessageInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MCCMessageInfo parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MCCMessageInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MCCMessageInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MCCMessageInfo();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "jid_",
                            "displayName_",
                            "msgId_",
                            "msgTime_",
                            "msgContent_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1208" +
                                    "\u0001\u0003\u1208\u0002\u0004\u1002\u0003\u0005\u1208\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<MCCMessageInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (MCCMessageInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<MCCMessageInfo>(DEFAULT_INSTANCE);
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
            }
            throw new UnsupportedOperationException();
        }

        private static final MCCMessageInfo DEFAULT_INSTANCE;

        static {
            MCCMessageInfo defaultInstance = new MCCMessageInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    MCCMessageInfo.class, defaultInstance);
        }

        public static MCCMessageInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<MCCMessageInfo> PARSER;

        public static Parser<MCCMessageInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<
                MCCMessageInfo, Builder> implements
                MCCMessageInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public boolean hasJid() {
                return instance.hasJid();
            }

            public String getJid() {
                return instance.getJid();
            }

            public ByteString getJidBytes() {
                return instance.getJidBytes();
            }

            public Builder setJid(
                    String value) {
                copyOnWrite();
                instance.setJid(value);
                return this;
            }

            public Builder clearJid() {
                copyOnWrite();
                instance.clearJid();
                return this;
            }

            public Builder setJidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setJidBytes(value);
                return this;
            }

            public boolean hasDisplayName() {
                return instance.hasDisplayName();
            }

            public String getDisplayName() {
                return instance.getDisplayName();
            }

            public ByteString getDisplayNameBytes() {
                return instance.getDisplayNameBytes();
            }

            public Builder setDisplayName(
                    String value) {
                copyOnWrite();
                instance.setDisplayName(value);
                return this;
            }

            public Builder clearDisplayName() {
                copyOnWrite();
                instance.clearDisplayName();
                return this;
            }

            public Builder setDisplayNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDisplayNameBytes(value);
                return this;
            }

            public boolean hasMsgId() {
                return instance.hasMsgId();
            }

            public String getMsgId() {
                return instance.getMsgId();
            }

            public ByteString getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }

            public Builder setMsgId(
                    String value) {
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }

            public Builder clearMsgId() {
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }

            public Builder setMsgIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMsgIdBytes(value);
                return this;
            }

            public boolean hasMsgTime() {
                return instance.hasMsgTime();
            }

            public long getMsgTime() {
                return instance.getMsgTime();
            }

            public Builder setMsgTime(long value) {
                copyOnWrite();
                instance.setMsgTime(value);
                return this;
            }

            public Builder clearMsgTime() {
                copyOnWrite();
                instance.clearMsgTime();
                return this;
            }

            public boolean hasMsgContent() {
                return instance.hasMsgContent();
            }

            public String getMsgContent() {
                return instance.getMsgContent();
            }

            public ByteString getMsgContentBytes() {
                return instance.getMsgContentBytes();
            }

            public Builder setMsgContent(
                    String value) {
                copyOnWrite();
                instance.setMsgContent(value);
                return this;
            }

            public Builder clearMsgContent() {
                copyOnWrite();
                instance.clearMsgContent();
                return this;
            }

            public Builder setMsgContentBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMsgContentBytes(value);
                return this;
            }
        }
    }
}
