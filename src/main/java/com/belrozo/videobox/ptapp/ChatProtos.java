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

    public interface MCCSummaryInfoOrBuilder extends MessageLiteOrBuilder {
        MCCParticipantInfo getInitParticipants(int i);

        int getInitParticipantsCount();

        List<MCCParticipantInfo> getInitParticipantsList();

        long getMeetingEndTime();

        String getMeetingId();

        ByteString getMeetingIdBytes();

        long getMeetingStartTime();

        String getMeetingTopic();

        ByteString getMeetingTopicBytes();

        int getTotalMessageCnt();

        int getTotalParticipantCnt();

        boolean hasMeetingEndTime();

        boolean hasMeetingId();

        boolean hasMeetingStartTime();

        boolean hasMeetingTopic();

        boolean hasTotalMessageCnt();

        boolean hasTotalParticipantCnt();
    }

    public static final class MCCSummaryInfo extends GeneratedMessageLite<MCCSummaryInfo, MCCSummaryInfo.Builder> implements
            MCCSummaryInfoOrBuilder {
        public static final int INITPARTICIPANTS_FIELD_NUMBER = 7;
        public static final int MEETINGENDTIME_FIELD_NUMBER = 4;
        public static final int MEETINGID_FIELD_NUMBER = 1;
        public static final int MEETINGSTARTTIME_FIELD_NUMBER = 3;
        public static final int MEETINGTOPIC_FIELD_NUMBER = 2;
        private static volatile Parser<MCCSummaryInfo> PARSER = null;
        public static final int TOTALMESSAGECNT_FIELD_NUMBER = 6;
        public static final int TOTALPARTICIPANTCNT_FIELD_NUMBER = 5;
        private static final MCCSummaryInfo DEFAULT_INSTANCE = new MCCSummaryInfo();
        private int bitField0_;
        private long meetingEndTime_;
        private long meetingStartTime_;
        private int totalMessageCnt_;
        private int totalParticipantCnt_;
        private String meetingId_ = "";
        private String meetingTopic_ = "";
        private Internal.ProtobufList<MCCParticipantInfo> initParticipants_ = emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(MCCSummaryInfo.class, DEFAULT_INSTANCE);
        }

        private MCCSummaryInfo() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MCCSummaryInfo, Builder> implements
                MCCSummaryInfoOrBuilder {
            public Builder addAllInitParticipants(Iterable<? extends MCCParticipantInfo> iterable) {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).addAllInitParticipants(iterable);
                return this;
            }

            public Builder addInitParticipants(MCCParticipantInfo value) {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).addInitParticipants(value);
                return this;
            }

            public Builder clearInitParticipants() {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).clearInitParticipants();
                return this;
            }

            public Builder clearMeetingEndTime() {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).clearMeetingEndTime();
                return this;
            }

            public Builder clearMeetingId() {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).clearMeetingId();
                return this;
            }

            public Builder clearMeetingStartTime() {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).clearMeetingStartTime();
                return this;
            }

            public Builder clearMeetingTopic() {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).clearMeetingTopic();
                return this;
            }

            public Builder clearTotalMessageCnt() {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).clearTotalMessageCnt();
                return this;
            }

            public Builder clearTotalParticipantCnt() {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).clearTotalParticipantCnt();
                return this;
            }

            public Builder removeInitParticipants(int index) {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).removeInitParticipants(index);
                return this;
            }

            public Builder setInitParticipants(int index, MCCParticipantInfo value) {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).setInitParticipants(index, value);
                return this;
            }

            public Builder setMeetingEndTime(long value) {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).setMeetingEndTime(value);
                return this;
            }

            public Builder setMeetingId(String value) {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).setMeetingId(value);
                return this;
            }

            public Builder setMeetingIdBytes(ByteString value) {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).setMeetingIdBytes(value);
                return this;
            }

            public Builder setMeetingStartTime(long value) {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).setMeetingStartTime(value);
                return this;
            }

            public Builder setMeetingTopic(String value) {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).setMeetingTopic(value);
                return this;
            }

            public Builder setMeetingTopicBytes(ByteString value) {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).setMeetingTopicBytes(value);
                return this;
            }

            public Builder setTotalMessageCnt(int value) {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).setTotalMessageCnt(value);
                return this;
            }

            public Builder setTotalParticipantCnt(int value) {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).setTotalParticipantCnt(value);
                return this;
            }

            private Builder() {
                super(MCCSummaryInfo.DEFAULT_INSTANCE);
            }

            public List<MCCParticipantInfo> getInitParticipantsList() {
                return Collections.unmodifiableList(((MCCSummaryInfo) this.instance).getInitParticipantsList());
            }

            public int getInitParticipantsCount() {
                return this.instance.getInitParticipantsCount();
            }

            public MCCParticipantInfo getInitParticipants(int index) {
                return this.instance.getInitParticipants(index);
            }

            public Builder setInitParticipants(int index, MCCParticipantInfo.Builder builderForValue) {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).setInitParticipants(index, builderForValue.build());
                return this;
            }

            public Builder addInitParticipants(MCCParticipantInfo.Builder builderForValue) {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).addInitParticipants(builderForValue.build());
                return this;
            }

            public Builder addInitParticipants(int index, MCCParticipantInfo.Builder builderForValue) {
                copyOnWrite();
                ((MCCSummaryInfo) this.instance).addInitParticipants(index, builderForValue.build());
                return this;
            }

            public boolean hasMeetingId() {
                return this.instance.hasMeetingId();
            }

            public String getMeetingId() {
                return this.instance.getMeetingId();
            }

            public ByteString getMeetingIdBytes() {
                return this.instance.getMeetingIdBytes();
            }

            public boolean hasMeetingTopic() {
                return this.instance.hasMeetingTopic();
            }

            public String getMeetingTopic() {
                return this.instance.getMeetingTopic();
            }

            public ByteString getMeetingTopicBytes() {
                return this.instance.getMeetingTopicBytes();
            }

            public boolean hasMeetingStartTime() {
                return this.instance.hasMeetingStartTime();
            }

            public long getMeetingStartTime() {
                return this.instance.getMeetingStartTime();
            }

            public boolean hasMeetingEndTime() {
                return this.instance.hasMeetingEndTime();
            }

            public long getMeetingEndTime() {
                return this.instance.getMeetingEndTime();
            }

            public boolean hasTotalParticipantCnt() {
                return this.instance.hasTotalParticipantCnt();
            }

            public int getTotalParticipantCnt() {
                return this.instance.getTotalParticipantCnt();
            }

            public boolean hasTotalMessageCnt() {
                return this.instance.hasTotalMessageCnt();
            }

            public int getTotalMessageCnt() {
                return this.instance.getTotalMessageCnt();
            }
        }

        public boolean hasMeetingId() {
            return (this.bitField0_ & 1) != 0;
        }

        public String getMeetingId() {
            return this.meetingId_;
        }

        public ByteString getMeetingIdBytes() {
            return ByteString.copyFromUtf8(this.meetingId_);
        }

        private void setMeetingId(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 1;
            this.meetingId_ = value;
        }

        private void setMeetingIdBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.meetingId_ = value.toStringUtf8();
            this.bitField0_ |= 1;
        }

        private void clearMeetingId() {
            this.bitField0_ &= -2;
            this.meetingId_ = getDefaultInstance().getMeetingId();
        }

        public boolean hasMeetingTopic() {
            return (this.bitField0_ & 2) != 0;
        }

        public String getMeetingTopic() {
            return this.meetingTopic_;
        }

        public ByteString getMeetingTopicBytes() {
            return ByteString.copyFromUtf8(this.meetingTopic_);
        }

        private void setMeetingTopic(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 2;
            this.meetingTopic_ = value;
        }

        private void setMeetingTopicBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.meetingTopic_ = value.toStringUtf8();
            this.bitField0_ |= 2;
        }

        private void clearMeetingTopic() {
            this.bitField0_ &= -3;
            this.meetingTopic_ = getDefaultInstance().getMeetingTopic();
        }

        public boolean hasMeetingStartTime() {
            return (this.bitField0_ & 4) != 0;
        }

        public long getMeetingStartTime() {
            return this.meetingStartTime_;
        }

        private void setMeetingStartTime(long value) {
            this.bitField0_ |= 4;
            this.meetingStartTime_ = value;
        }

        private void clearMeetingStartTime() {
            this.bitField0_ &= -5;
            this.meetingStartTime_ = 0;
        }

        public boolean hasMeetingEndTime() {
            return (this.bitField0_ & 8) != 0;
        }

        public long getMeetingEndTime() {
            return this.meetingEndTime_;
        }

        private void setMeetingEndTime(long value) {
            this.bitField0_ |= 8;
            this.meetingEndTime_ = value;
        }

        private void clearMeetingEndTime() {
            this.bitField0_ &= -9;
            this.meetingEndTime_ = 0;
        }

        public boolean hasTotalParticipantCnt() {
            return (this.bitField0_ & 16) != 0;
        }

        public int getTotalParticipantCnt() {
            return this.totalParticipantCnt_;
        }

        private void setTotalParticipantCnt(int value) {
            this.bitField0_ |= 16;
            this.totalParticipantCnt_ = value;
        }

        private void clearTotalParticipantCnt() {
            this.bitField0_ &= -17;
            this.totalParticipantCnt_ = 0;
        }

        public boolean hasTotalMessageCnt() {
            return (this.bitField0_ & 32) != 0;
        }

        public int getTotalMessageCnt() {
            return this.totalMessageCnt_;
        }

        private void setTotalMessageCnt(int value) {
            this.bitField0_ |= 32;
            this.totalMessageCnt_ = value;
        }

        private void clearTotalMessageCnt() {
            this.bitField0_ &= -33;
            this.totalMessageCnt_ = 0;
        }

        public List<MCCParticipantInfo> getInitParticipantsList() {
            return this.initParticipants_;
        }

        public List<? extends MCCParticipantInfoOrBuilder> getInitParticipantsOrBuilderList() {
            return this.initParticipants_;
        }

        public int getInitParticipantsCount() {
            return this.initParticipants_.size();
        }

        public MCCParticipantInfo getInitParticipants(int index) {
            return this.initParticipants_.get(index);
        }

        public MCCParticipantInfoOrBuilder getInitParticipantsOrBuilder(int index) {
            return this.initParticipants_.get(index);
        }

        private void ensureInitParticipantsIsMutable() {
            Internal.ProtobufList<MCCParticipantInfo> tmp = this.initParticipants_;
            if (!tmp.isModifiable()) {
                this.initParticipants_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setInitParticipants(int index, MCCParticipantInfo value) {
            Objects.requireNonNull(value);
            ensureInitParticipantsIsMutable();
            this.initParticipants_.set(index, value);
        }

        private void addInitParticipants(MCCParticipantInfo value) {
            Objects.requireNonNull(value);
            ensureInitParticipantsIsMutable();
            this.initParticipants_.add(value);
        }

        private void addInitParticipants(int index, MCCParticipantInfo value) {
            Objects.requireNonNull(value);
            ensureInitParticipantsIsMutable();
            this.initParticipants_.add(index, value);
        }

        private void addAllInitParticipants(Iterable<? extends MCCParticipantInfo> values) {
            ensureInitParticipantsIsMutable();
            AbstractMessageLite.addAll(values, this.initParticipants_);
        }

        private void clearInitParticipants() {
            this.initParticipants_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeInitParticipants(int index) {
            ensureInitParticipantsIsMutable();
            this.initParticipants_.remove(index);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MCCSummaryInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    // Field names and the encoded field layout for the protobuf runtime
                    Object[] objects = {"bitField0_", "meetingId_", "meetingTopic_", "meetingStartTime_",
                            "meetingEndTime_", "totalParticipantCnt_", "totalMessageCnt_", "initParticipants_",
                            MCCParticipantInfo.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0007\0\u0001\u0001\u0007\u0007\0\u0001\0\u0001\u1208\0\u0002\u1208\u0001\u0003\u1002\u0002\u0004\u1002\u0003\u0005\u1004\u0004\u0006\u1004\u0005\u0007\u001b",
                            objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<MCCSummaryInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (MCCSummaryInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static MCCSummaryInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MCCSummaryInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MCCSummaryInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MCCSummaryInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MCCSummaryInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MCCSummaryInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MCCSummaryInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MCCSummaryInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws
                InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MCCSummaryInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MCCSummaryInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MCCSummaryInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MCCSummaryInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MCCSummaryInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static MCCSummaryInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MCCSummaryInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class MCCSyncParticipantResp extends GeneratedMessageLite<MCCSyncParticipantResp, MCCSyncParticipantResp.Builder> implements MCCSyncParticipantRespOrBuilder {
        public static final int ERRORMSG_FIELD_NUMBER = 3;
        private static final MCCSyncParticipantResp DEFAULT_INSTANCE = new MCCSyncParticipantResp();
        private static volatile Parser<MCCSyncParticipantResp> PARSER = null;
        public static final int REQPARAM_FIELD_NUMBER = 1;
        public static final int RESULT_FIELD_NUMBER = 4;
        public static final int RETURNCODE_FIELD_NUMBER = 2;
        private int bitField0_;
        private String errorMsg_;
        private Internal.ProtobufList<MCCParticipantInfo> result_;
        private int returnCode_;
        private MCCSyncParticipantParam reqParam_;

        static {
            GeneratedMessageLite.registerDefaultInstance(MCCSyncParticipantResp.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MCCSyncParticipantResp, MCCSyncParticipantResp.Builder> implements MCCSyncParticipantRespOrBuilder {
            private Builder() {
                super(MCCSyncParticipantResp.DEFAULT_INSTANCE);
            }

            public MCCSyncParticipantResp.Builder setErrorMsg(String value) {
                copyOnWrite();
                ((MCCSyncParticipantResp) this.instance).setErrorMsg(value);
                return this;
            }

            public MCCSyncParticipantResp.Builder clearErrorMsg() {
                copyOnWrite();
                ((MCCSyncParticipantResp) this.instance).clearErrorMsg();
                return this;
            }

            public boolean hasErrorMsg() {
                return ((MCCSyncParticipantResp) this.instance).hasErrorMsg();
            }

            public String getErrorMsg() {
                return ((MCCSyncParticipantResp) this.instance).getErrorMsg();
            }

            public ByteString getErrorMsgBytes() {
                return ((MCCSyncParticipantResp) this.instance).getErrorMsgBytes();
            }

            public MCCSyncParticipantResp.Builder setErrorMsgBytes(ByteString value) {
                copyOnWrite();
                ((MCCSyncParticipantResp) this.instance).setErrorMsgBytes(value);
                return this;
            }

            public MCCSyncParticipantResp.Builder setReqParam(MCCSyncParticipantParam.Builder builderForValue) {
                copyOnWrite();
                ((MCCSyncParticipantResp) this.instance).setReqParam(builderForValue.build());
                return this;
            }

            public MCCSyncParticipantResp.Builder setReqParam(MCCSyncParticipantParam value) {
                copyOnWrite();
                ((MCCSyncParticipantResp) this.instance).setReqParam(value);
                return this;
            }

            public MCCSyncParticipantResp.Builder mergeReqParam(MCCSyncParticipantParam value) {
                copyOnWrite();
                ((MCCSyncParticipantResp) this.instance).mergeReqParam(value);
                return this;
            }

            public MCCSyncParticipantResp.Builder clearReqParam() {
                copyOnWrite();
                ((MCCSyncParticipantResp) this.instance).clearReqParam();
                return this;
            }

            public boolean hasReqParam() {
                return ((MCCSyncParticipantResp) this.instance).hasReqParam();
            }

            public MCCSyncParticipantParam getReqParam() {
                return ((MCCSyncParticipantResp) this.instance).getReqParam();
            }

            public MCCSyncParticipantResp.Builder setReturnCode(int value) {
                copyOnWrite();
                ((MCCSyncParticipantResp) this.instance).setReturnCode(value);
                return this;
            }

            public MCCSyncParticipantResp.Builder clearReturnCode() {
                copyOnWrite();
                ((MCCSyncParticipantResp) this.instance).clearReturnCode();
                return this;
            }

            public boolean hasReturnCode() {
                return ((MCCSyncParticipantResp) this.instance).hasReturnCode();
            }

            public int getReturnCode() {
                return ((MCCSyncParticipantResp) this.instance).getReturnCode();
            }

            public List<MCCParticipantInfo> getResultList() {
                return Collections.unmodifiableList(((MCCSyncParticipantResp) this.instance).getResultList());
            }

            public int getResultCount() {
                return ((MCCSyncParticipantResp) this.instance).getResultCount();
            }

            public MCCParticipantInfo getResult(int index) {
                return ((MCCSyncParticipantResp) this.instance).getResult(index);
            }

            public MCCSyncParticipantResp.Builder setResult(int index, MCCParticipantInfo value) {
                copyOnWrite();
                ((MCCSyncParticipantResp) this.instance).setResult(index, value);
                return this;
            }

            public MCCSyncParticipantResp.Builder setResult(int index, MCCParticipantInfo.Builder builderForValue) {
                copyOnWrite();
                ((MCCSyncParticipantResp) this.instance).setResult(index, builderForValue.build());
                return this;
            }

            public MCCSyncParticipantResp.Builder addResult(MCCParticipantInfo value) {
                copyOnWrite();
                ((MCCSyncParticipantResp) this.instance).addResult(value);
                return this;
            }

            public MCCSyncParticipantResp.Builder addResult(int index, MCCParticipantInfo value) {
                copyOnWrite();
                ((MCCSyncParticipantResp) this.instance).addResult(index, value);
                return this;
            }

            public MCCSyncParticipantResp.Builder addResult(MCCParticipantInfo.Builder builderForValue) {
                copyOnWrite();
                ((MCCSyncParticipantResp) this.instance).addResult(builderForValue.build());
                return this;
            }

            public MCCSyncParticipantResp.Builder addResult(int index, MCCParticipantInfo.Builder builderForValue) {
                copyOnWrite();
                ((MCCSyncParticipantResp) this.instance).addResult(index, builderForValue.build());
                return this;
            }

            public MCCSyncParticipantResp.Builder addAllResult(Iterable<? extends MCCParticipantInfo> values) {
                copyOnWrite();
                ((MCCSyncParticipantResp) this.instance).addAllResult(values);
                return this;
            }

            public MCCSyncParticipantResp.Builder clearResult() {
                copyOnWrite();
                ((MCCSyncParticipantResp) this.instance).clearResult();
                return this;
            }

            public MCCSyncParticipantResp.Builder removeResult(int index) {
                copyOnWrite();
                ((MCCSyncParticipantResp) this.instance).removeResult(index);
                return this;
            }
        }

        private MCCSyncParticipantResp() {
            this.errorMsg_ = "";
            this.result_ = emptyProtobufList();
        }

        public boolean hasErrorMsg() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getErrorMsg() {
            return this.errorMsg_;
        }

        public ByteString getErrorMsgBytes() {
            return ByteString.copyFromUtf8(this.errorMsg_);
        }

        private void setErrorMsg(String value) {
            if (value == null) {
                throw null;
            }
            this.bitField0_ |= 4;
            this.errorMsg_ = value;
        }

        private void setErrorMsgBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.errorMsg_ = value.toStringUtf8();
            this.bitField0_ |= 4;
        }

        private void clearErrorMsg() {
            this.bitField0_ &= -5;
            this.errorMsg_ = getDefaultInstance().getErrorMsg();
        }

        private void setReqParam(MCCSyncParticipantParam value) {
            if (value == null) {
                throw null;
            }
            this.reqParam_ = value;
            this.bitField0_ |= 1;
        }

        private void mergeReqParam(MCCSyncParticipantParam value) {
            if (value == null) {
                throw null;
            }
            if (this.reqParam_ == null || this.reqParam_ == MCCSyncParticipantParam.getDefaultInstance()) {
                this.reqParam_ = value;
            } else {
                this.reqParam_ = MCCSyncParticipantParam.newBuilder(this.reqParam_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        private void clearReqParam() {
            this.reqParam_ = null;
            this.bitField0_ &= -2;
        }

        public boolean hasReqParam() {
            return (this.bitField0_ & 1) == 1;
        }

        public MCCSyncParticipantParam getReqParam() {
            return this.reqParam_ == null ? MCCSyncParticipantParam.getDefaultInstance() : this.reqParam_;
        }

        private void setReturnCode(int value) {
            this.bitField0_ |= 2;
            this.returnCode_ = value;
        }

        private void clearReturnCode() {
            this.bitField0_ &= -3;
            this.returnCode_ = 0;
        }

        public boolean hasReturnCode() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getReturnCode() {
            return this.returnCode_;
        }

        public List<MCCParticipantInfo> getResultList() {
            return this.result_;
        }

        public List<? extends MCCParticipantInfoOrBuilder> getResultOrBuilderList() {
            return this.result_;
        }

        public int getResultCount() {
            return this.result_.size();
        }

        public MCCParticipantInfo getResult(int index) {
            return this.result_.get(index);
        }

        public MCCParticipantInfoOrBuilder getResultOrBuilder(int index) {
            return this.result_.get(index);
        }

        private void ensureResultIsMutable() {
            Internal.ProtobufList<MCCParticipantInfo> tmp = this.result_;
            if (!tmp.isModifiable()) {
                this.result_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setResult(int index, MCCParticipantInfo value) {
            if (value == null) {
                throw null;
            }
            ensureResultIsMutable();
            this.result_.set(index, value);
        }

        private void addResult(MCCParticipantInfo value) {
            if (value == null) {
                throw null;
            }
            ensureResultIsMutable();
            this.result_.add(value);
        }

        private void addResult(int index, MCCParticipantInfo value) {
            if (value == null) {
                throw null;
            }
            ensureResultIsMutable();
            this.result_.add(index, value);
        }

        private void addAllResult(Iterable<? extends MCCParticipantInfo> values) {
            ensureResultIsMutable();
            AbstractMessageLite.addAll(values, this.result_);
        }

        private void clearResult() {
            this.result_ = emptyProtobufList();
        }

        private void removeResult(int index) {
            ensureResultIsMutable();
            this.result_.remove(index);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MCCSyncParticipantResp();
                case NEW_BUILDER:
                    return new MCCSyncParticipantResp.Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"bitField0_", "reqParam_", "returnCode_", "errorMsg_", "result_",
                            MCCParticipantInfo.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0004\0\u0001\u0001\u0004\u0004\0\u0001\0\u0001\u1009\0\u0002\u1004\u0001\u0003\u1208\u0002\u0004\u001b",
                            objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    // Lazily create the parser with double-checked locking
                    Parser<MCCSyncParticipantResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (MCCSyncParticipantResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static MCCSyncParticipantResp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MCCSyncParticipantResp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MCCSyncParticipantResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MCCSyncParticipantResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MCCSyncParticipantResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MCCSyncParticipantResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MCCSyncParticipantResp parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MCCSyncParticipantResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MCCSyncParticipantResp parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MCCSyncParticipantResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MCCSyncParticipantResp parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MCCSyncParticipantResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MCCSyncParticipantResp.Builder newBuilder() {
            return (MCCSyncParticipantResp.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static MCCSyncParticipantResp.Builder newBuilder(MCCSyncParticipantResp prototype) {
            return (MCCSyncParticipantResp.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static MCCSyncParticipantResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MCCSyncParticipantResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface MCCSyncParticipantRespOrBuilder extends MessageLiteOrBuilder {
        String getErrorMsg();

        ByteString getErrorMsgBytes();

        MCCSyncParticipantParam getReqParam();

        MCCParticipantInfo getResult(int i);

        int getResultCount();

        List<MCCParticipantInfo> getResultList();

        int getReturnCode();

        boolean hasErrorMsg();

        boolean hasReqParam();

        boolean hasReturnCode();
    }

  public static final class MCCParticipantInfo
      extends GeneratedMessageLite<MCCParticipantInfo, MCCParticipantInfo.Builder>
      implements MCCParticipantInfoOrBuilder {
    public static final int DISPLAYNAME_FIELD_NUMBER = 2;
    public static final int JID_FIELD_NUMBER = 1;
    private int bitField0_;
    private String jid_;
    private String displayName_;

    private MCCParticipantInfo() {
      jid_ = "";
      displayName_ = "";
    }

    /**
     * @return Whether the jid field is set.
     */
    @Override
    public boolean hasJid() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * @return The jid.
     */
    @Override
    public java.lang.String getJid() {
      return jid_;
    }

    /**
     * @return The bytes for jid.
     */
    @Override
    public ByteString
        getJidBytes() {
      return ByteString.copyFromUtf8(jid_);
    }

    /**
     * @param value The jid to set.
     */
    private void setJid(
        java.lang.String value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000001;
      jid_ = value;
    }

    private void clearJid() {
      bitField0_ = (bitField0_ & ~0x00000001);
      jid_ = getDefaultInstance().getJid();
    }

    /**
     * @param value The bytes for jid to set.
     */
    private void setJidBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      jid_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    /**
     * @return Whether the displayName field is set.
     */
    @Override
    public boolean hasDisplayName() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * @return The displayName.
     */
    @Override
    public java.lang.String getDisplayName() {
      return displayName_;
    }

    /**
     * @return The bytes for displayName.
     */
    @Override
    public ByteString
        getDisplayNameBytes() {
      return ByteString.copyFromUtf8(displayName_);
    }

    /**
     * @param value The displayName to set.
     */
    private void setDisplayName(
        java.lang.String value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000002;
      displayName_ = value;
    }

    private void clearDisplayName() {
      bitField0_ = (bitField0_ & ~0x00000002);
      displayName_ = getDefaultInstance().getDisplayName();
    }

    /**
     * @param value The bytes for displayName to set.
     */
    private void setDisplayNameBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      displayName_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static MCCParticipantInfo parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MCCParticipantInfo parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MCCParticipantInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MCCParticipantInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MCCParticipantInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MCCParticipantInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MCCParticipantInfo parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MCCParticipantInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MCCParticipantInfo parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MCCParticipantInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MCCParticipantInfo parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MCCParticipantInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MCCParticipantInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          MCCParticipantInfo, Builder> implements
        MCCParticipantInfoOrBuilder {
      // Construct using ChatProtos.MCCParticipantInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * @return Whether the jid field is set.
       */
      @Override
      public boolean hasJid() {
        return instance.hasJid();
      }
      /**
       * @return The jid.
       */
      @Override
      public java.lang.String getJid() {
        return instance.getJid();
      }
      /**
       * @return The bytes for jid.
       */
      @Override
      public ByteString
          getJidBytes() {
        return instance.getJidBytes();
      }
      /**
       * @param value The jid to set.
       * @return This builder for chaining.
       */
      public Builder setJid(
          java.lang.String value) {
        copyOnWrite();
        instance.setJid(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearJid() {
        copyOnWrite();
        instance.clearJid();
        return this;
      }
      /**
       * @param value The bytes for jid to set.
       * @return This builder for chaining.
       */
      public Builder setJidBytes(
          ByteString value) {
        copyOnWrite();
        instance.setJidBytes(value);
        return this;
      }

      /**
       * @return Whether the displayName field is set.
       */
      @Override
      public boolean hasDisplayName() {
        return instance.hasDisplayName();
      }
      /**
       * @return The displayName.
       */
      @Override
      public java.lang.String getDisplayName() {
        return instance.getDisplayName();
      }
      /**
       * @return The bytes for displayName.
       */
      @Override
      public ByteString
          getDisplayNameBytes() {
        return instance.getDisplayNameBytes();
      }
      /**
       * @param value The displayName to set.
       * @return This builder for chaining.
       */
      public Builder setDisplayName(
          java.lang.String value) {
        copyOnWrite();
        instance.setDisplayName(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearDisplayName() {
        copyOnWrite();
        instance.clearDisplayName();
        return this;
      }
      /**
       * @param value The bytes for displayName to set.
       * @return This builder for chaining.
       */
      public Builder setDisplayNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDisplayNameBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MCCParticipantInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "jid_",
              "displayName_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                "\u1208\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<MCCParticipantInfo> parser = PARSER;
          if (parser == null) {
            synchronized (MCCParticipantInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<MCCParticipantInfo>(
                        DEFAULT_INSTANCE);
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


    private static final MCCParticipantInfo DEFAULT_INSTANCE;
    static {
      MCCParticipantInfo defaultInstance = new MCCParticipantInfo();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        MCCParticipantInfo.class, defaultInstance);
    }

    public static MCCParticipantInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MCCParticipantInfo> PARSER;

    public static Parser<MCCParticipantInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MCCParticipantInfoOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return Whether the jid field is set.
     */
    boolean hasJid();
    /**
     * @return The jid.
     */
    java.lang.String getJid();
    /**
     * @return The bytes for jid.
     */
    ByteString
        getJidBytes();

    /**
     * @return Whether the displayName field is set.
     */
    boolean hasDisplayName();
    /**
     * @return The displayName.
     */
    java.lang.String getDisplayName();
    /**
     * @return The bytes for displayName.
     */
    ByteString
        getDisplayNameBytes();
  }

  public static final class MCCParticipantInfoList
      extends GeneratedMessageLite<MCCParticipantInfoList, MCCParticipantInfoList.Builder>
      implements MCCParticipantInfoListOrBuilder {
    private MCCParticipantInfoList() {
      participantInfo_ = emptyProtobufList();
    }

    public static final int PARTICIPANTINFO_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private Internal.ProtobufList<MCCParticipantInfo> participantInfo_;
    @Override
    public List<MCCParticipantInfo> getParticipantInfoList() {
      return participantInfo_;
    }
    public List<? extends MCCParticipantInfoOrBuilder>
        getParticipantInfoOrBuilderList() {
      return participantInfo_;
    }
    @Override
    public int getParticipantInfoCount() {
      return participantInfo_.size();
    }
    @Override
    public MCCParticipantInfo getParticipantInfo(int index) {
      return participantInfo_.get(index);
    }
    public MCCParticipantInfoOrBuilder getParticipantInfoOrBuilder(
        int index) {
      return participantInfo_.get(index);
    }
    private void ensureParticipantInfoIsMutable() {
      Internal.ProtobufList<MCCParticipantInfo> tmp = participantInfo_;
      if (!tmp.isModifiable()) {
        participantInfo_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setParticipantInfo(
        int index, MCCParticipantInfo value) {
      Objects.requireNonNull(value);
      ensureParticipantInfoIsMutable();
      participantInfo_.set(index, value);
    }
    private void addParticipantInfo(MCCParticipantInfo value) {
      Objects.requireNonNull(value);
      ensureParticipantInfoIsMutable();
      participantInfo_.add(value);
    }
    private void addParticipantInfo(
        int index, MCCParticipantInfo value) {
      Objects.requireNonNull(value);
      ensureParticipantInfoIsMutable();
      participantInfo_.add(index, value);
    }
    private void addAllParticipantInfo(
        Iterable<? extends MCCParticipantInfo> values) {
      ensureParticipantInfoIsMutable();
      AbstractMessageLite.addAll(
          values, participantInfo_);
    }
    private void clearParticipantInfo() {
      participantInfo_ = emptyProtobufList();
    }
    private void removeParticipantInfo(int index) {
      ensureParticipantInfoIsMutable();
      participantInfo_.remove(index);
    }

    public static MCCParticipantInfoList parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MCCParticipantInfoList parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MCCParticipantInfoList parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MCCParticipantInfoList parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MCCParticipantInfoList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MCCParticipantInfoList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MCCParticipantInfoList parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MCCParticipantInfoList parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MCCParticipantInfoList parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MCCParticipantInfoList parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MCCParticipantInfoList parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MCCParticipantInfoList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MCCParticipantInfoList prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          MCCParticipantInfoList, Builder> implements
        MCCParticipantInfoListOrBuilder {
      // Construct using ChatProtos.MCCParticipantInfoList.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public List<MCCParticipantInfo> getParticipantInfoList() {
        return Collections.unmodifiableList(
            instance.getParticipantInfoList());
      }
      @Override
      public int getParticipantInfoCount() {
        return instance.getParticipantInfoCount();
      }
      @Override
      public MCCParticipantInfo getParticipantInfo(int index) {
        return instance.getParticipantInfo(index);
      }
      public Builder setParticipantInfo(
          int index, MCCParticipantInfo value) {
        copyOnWrite();
        instance.setParticipantInfo(index, value);
        return this;
      }
      public Builder setParticipantInfo(
          int index, MCCParticipantInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setParticipantInfo(index,
            builderForValue.build());
        return this;
      }
      public Builder addParticipantInfo(MCCParticipantInfo value) {
        copyOnWrite();
        instance.addParticipantInfo(value);
        return this;
      }
      public Builder addParticipantInfo(
          int index, MCCParticipantInfo value) {
        copyOnWrite();
        instance.addParticipantInfo(index, value);
        return this;
      }
      public Builder addParticipantInfo(
          MCCParticipantInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addParticipantInfo(builderForValue.build());
        return this;
      }
      public Builder addParticipantInfo(
          int index, MCCParticipantInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addParticipantInfo(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllParticipantInfo(
          Iterable<? extends MCCParticipantInfo> values) {
        copyOnWrite();
        instance.addAllParticipantInfo(values);
        return this;
      }
      public Builder clearParticipantInfo() {
        copyOnWrite();
        instance.clearParticipantInfo();
        return this;
      }
      public Builder removeParticipantInfo(int index) {
        copyOnWrite();
        instance.removeParticipantInfo(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MCCParticipantInfoList();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "participantInfo_",
              MCCParticipantInfo.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<MCCParticipantInfoList> parser = PARSER;
          if (parser == null) {
            synchronized (MCCParticipantInfoList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<MCCParticipantInfoList>(
                        DEFAULT_INSTANCE);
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


    private static final MCCParticipantInfoList DEFAULT_INSTANCE;
    static {
      MCCParticipantInfoList defaultInstance = new MCCParticipantInfoList();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        MCCParticipantInfoList.class, defaultInstance);
    }

    public static MCCParticipantInfoList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MCCParticipantInfoList> PARSER;

    public static Parser<MCCParticipantInfoList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MCCParticipantInfoListOrBuilder extends MessageLiteOrBuilder {

    List<MCCParticipantInfo> 
        getParticipantInfoList();
    MCCParticipantInfo getParticipantInfo(int index);
    int getParticipantInfoCount();
  }

  public interface MCCSyncParticipantParamOrBuilder extends
      us.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string sessionId = 1;</code>
     */
    boolean hasSessionId();
    /**
     * <code>optional string sessionId = 1;</code>
     */
    java.lang.String getSessionId();
    /**
     * <code>optional string sessionId = 1;</code>
     */
    us.google.protobuf.ByteString
        getSessionIdBytes();

    /**
     * <code>optional string messageId = 2;</code>
     */
    boolean hasMessageId();
    /**
     * <code>optional string messageId = 2;</code>
     */
    java.lang.String getMessageId();
    /**
     * <code>optional string messageId = 2;</code>
     */
    us.google.protobuf.ByteString
        getMessageIdBytes();

    /**
     * <code>optional string meetingID = 3;</code>
     */
    boolean hasMeetingID();
    /**
     * <code>optional string meetingID = 3;</code>
     */
    java.lang.String getMeetingID();
    /**
     * <code>optional string meetingID = 3;</code>
     */
    us.google.protobuf.ByteString
        getMeetingIDBytes();
  }
  public  static final class MCCSyncParticipantParam extends
      us.google.protobuf.GeneratedMessageLite<
          MCCSyncParticipantParam, MCCSyncParticipantParam.Builder> implements
      MCCSyncParticipantParamOrBuilder {
    private MCCSyncParticipantParam() {
      sessionId_ = "";
      messageId_ = "";
      meetingID_ = "";
    }
    private int bitField0_;
    public static final int SESSIONID_FIELD_NUMBER = 1;
    private java.lang.String sessionId_;
    /**
     * <code>optional string sessionId = 1;</code>
     */
    @Override
    public boolean hasSessionId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string sessionId = 1;</code>
     */
    @Override
    public java.lang.String getSessionId() {
      return sessionId_;
    }
    /**
     * <code>optional string sessionId = 1;</code>
     */
    @Override
    public us.google.protobuf.ByteString
        getSessionIdBytes() {
      return us.google.protobuf.ByteString.copyFromUtf8(sessionId_);
    }
    /**
     * <code>optional string sessionId = 1;</code>
     */
    private void setSessionId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      sessionId_ = value;
    }
    /**
     * <code>optional string sessionId = 1;</code>
     */
    private void clearSessionId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      sessionId_ = getDefaultInstance().getSessionId();
    }
    /**
     * <code>optional string sessionId = 1;</code>
     */
    private void setSessionIdBytes(
        us.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      sessionId_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int MESSAGEID_FIELD_NUMBER = 2;
    private java.lang.String messageId_;
    /**
     * <code>optional string messageId = 2;</code>
     */
    @Override
    public boolean hasMessageId() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string messageId = 2;</code>
     */
    @Override
    public java.lang.String getMessageId() {
      return messageId_;
    }
    /**
     * <code>optional string messageId = 2;</code>
     */
    @Override
    public us.google.protobuf.ByteString
        getMessageIdBytes() {
      return us.google.protobuf.ByteString.copyFromUtf8(messageId_);
    }
    /**
     * <code>optional string messageId = 2;</code>
     */
    private void setMessageId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      messageId_ = value;
    }
    /**
     * <code>optional string messageId = 2;</code>
     */
    private void clearMessageId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      messageId_ = getDefaultInstance().getMessageId();
    }
    /**
     * <code>optional string messageId = 2;</code>
     */
    private void setMessageIdBytes(
        us.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      messageId_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int MEETINGID_FIELD_NUMBER = 3;
    private java.lang.String meetingID_;
    /**
     * <code>optional string meetingID = 3;</code>
     */
    @Override
    public boolean hasMeetingID() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string meetingID = 3;</code>
     */
    @Override
    public java.lang.String getMeetingID() {
      return meetingID_;
    }
    /**
     * <code>optional string meetingID = 3;</code>
     */
    @Override
    public us.google.protobuf.ByteString
        getMeetingIDBytes() {
      return us.google.protobuf.ByteString.copyFromUtf8(meetingID_);
    }
    /**
     * <code>optional string meetingID = 3;</code>
     */
    private void setMeetingID(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      meetingID_ = value;
    }
    /**
     * <code>optional string meetingID = 3;</code>
     */
    private void clearMeetingID() {
      bitField0_ = (bitField0_ & ~0x00000004);
      meetingID_ = getDefaultInstance().getMeetingID();
    }
    /**
     * <code>optional string meetingID = 3;</code>
     */
    private void setMeetingIDBytes(
        us.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      meetingID_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static MCCSyncParticipantParam parseFrom(
        java.nio.ByteBuffer data)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MCCSyncParticipantParam parseFrom(
        java.nio.ByteBuffer data,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MCCSyncParticipantParam parseFrom(
        byte[] data, us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MCCSyncParticipantParam parseFrom(us.google.protobuf.ByteString data)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MCCSyncParticipantParam parseFrom(
        us.google.protobuf.ByteString data,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MCCSyncParticipantParam parseFrom(byte[] data)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MCCSyncParticipantParam parseFrom(java.io.InputStream input)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MCCSyncParticipantParam parseFrom(
        java.io.InputStream input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MCCSyncParticipantParam parseDelimitedFrom(java.io.InputStream input)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MCCSyncParticipantParam parseDelimitedFrom(
        java.io.InputStream input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MCCSyncParticipantParam parseFrom(
        us.google.protobuf.CodedInputStream input)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MCCSyncParticipantParam parseFrom(
        us.google.protobuf.CodedInputStream input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MCCSyncParticipantParam prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        us.google.protobuf.GeneratedMessageLite.Builder<
          MCCSyncParticipantParam, Builder> implements
        MCCSyncParticipantParamOrBuilder {
      // Construct using com.belrozo.videobox.ptapp.ChatProtos.MCCSyncParticipantParam.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional string sessionId = 1;</code>
       */
      @Override
      public boolean hasSessionId() {
        return instance.hasSessionId();
      }
      /**
       * <code>optional string sessionId = 1;</code>
       */
      @Override
      public java.lang.String getSessionId() {
        return instance.getSessionId();
      }
      /**
       * <code>optional string sessionId = 1;</code>
       */
      @Override
      public us.google.protobuf.ByteString
          getSessionIdBytes() {
        return instance.getSessionIdBytes();
      }
      /**
       * <code>optional string sessionId = 1;</code>
       */
      public Builder setSessionId(
          java.lang.String value) {
        copyOnWrite();
        instance.setSessionId(value);
        return this;
      }
      /**
       * <code>optional string sessionId = 1;</code>
       */
      public Builder clearSessionId() {
        copyOnWrite();
        instance.clearSessionId();
        return this;
      }
      /**
       * <code>optional string sessionId = 1;</code>
       */
      public Builder setSessionIdBytes(
          us.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSessionIdBytes(value);
        return this;
      }

      /**
       * <code>optional string messageId = 2;</code>
       */
      @Override
      public boolean hasMessageId() {
        return instance.hasMessageId();
      }
      /**
       * <code>optional string messageId = 2;</code>
       */
      @Override
      public java.lang.String getMessageId() {
        return instance.getMessageId();
      }
      /**
       * <code>optional string messageId = 2;</code>
       */
      @Override
      public us.google.protobuf.ByteString
          getMessageIdBytes() {
        return instance.getMessageIdBytes();
      }
      /**
       * <code>optional string messageId = 2;</code>
       */
      public Builder setMessageId(
          java.lang.String value) {
        copyOnWrite();
        instance.setMessageId(value);
        return this;
      }
      /**
       * <code>optional string messageId = 2;</code>
       */
      public Builder clearMessageId() {
        copyOnWrite();
        instance.clearMessageId();
        return this;
      }
      /**
       * <code>optional string messageId = 2;</code>
       */
      public Builder setMessageIdBytes(
          us.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMessageIdBytes(value);
        return this;
      }

      /**
       * <code>optional string meetingID = 3;</code>
       */
      @Override
      public boolean hasMeetingID() {
        return instance.hasMeetingID();
      }
      /**
       * <code>optional string meetingID = 3;</code>
       */
      @Override
      public java.lang.String getMeetingID() {
        return instance.getMeetingID();
      }
      /**
       * <code>optional string meetingID = 3;</code>
       */
      @Override
      public us.google.protobuf.ByteString
          getMeetingIDBytes() {
        return instance.getMeetingIDBytes();
      }
      /**
       * <code>optional string meetingID = 3;</code>
       */
      public Builder setMeetingID(
          java.lang.String value) {
        copyOnWrite();
        instance.setMeetingID(value);
        return this;
      }
      /**
       * <code>optional string meetingID = 3;</code>
       */
      public Builder clearMeetingID() {
        copyOnWrite();
        instance.clearMeetingID();
        return this;
      }
      /**
       * <code>optional string meetingID = 3;</code>
       */
      public Builder setMeetingIDBytes(
          us.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMeetingIDBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        us.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MCCSyncParticipantParam();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "sessionId_",
            "messageId_",
            "meetingID_",
          };
          java.lang.String info =
              "\0\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1208\0\u0002\u1208\u0001\u0003\u1208\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily created once, guarded by double-checked locking.
          us.google.protobuf.Parser<MCCSyncParticipantParam> parser = PARSER;
          if (parser == null) {
            synchronized (MCCSyncParticipantParam.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new us.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<MCCSyncParticipantParam>(
                        DEFAULT_INSTANCE);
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


    private static final MCCSyncParticipantParam DEFAULT_INSTANCE;
    static {
      MCCSyncParticipantParam defaultInstance = new MCCSyncParticipantParam();
      DEFAULT_INSTANCE = defaultInstance;
      us.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        MCCSyncParticipantParam.class, defaultInstance);
    }

    public static MCCSyncParticipantParam getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile us.google.protobuf.Parser<MCCSyncParticipantParam> PARSER;

    public static us.google.protobuf.Parser<MCCSyncParticipantParam> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public static final class MCCSyncMessageResp extends
      GeneratedMessageLite<
          MCCSyncMessageResp, MCCSyncMessageResp.Builder> implements
      MCCSyncMessageRespOrBuilder {
    private MCCSyncMessageResp() {
      errorMsg_ = "";
      result_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int REQPARAM_FIELD_NUMBER = 1;
    private MCCSyncMessageParam reqParam_;
    @java.lang.Override
    public boolean hasReqParam() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @java.lang.Override
    public MCCSyncMessageParam getReqParam() {
      return reqParam_ == null ? MCCSyncMessageParam.getDefaultInstance() : reqParam_;
    }
    private void setReqParam(MCCSyncMessageParam value) {
      value.getClass();
      reqParam_ = value;
      bitField0_ |= 0x00000001;
    }
    private void mergeReqParam(MCCSyncMessageParam value) {
      value.getClass();
      if (reqParam_ != null && reqParam_ != MCCSyncMessageParam.getDefaultInstance()) {
        reqParam_ =
          MCCSyncMessageParam.newBuilder(reqParam_).mergeFrom(value).buildPartial();
      } else {
        reqParam_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    private void clearReqParam() {
      reqParam_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int RETURNCODE_FIELD_NUMBER = 2;
    private int returnCode_;
    @java.lang.Override
    public boolean hasReturnCode() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @java.lang.Override
    public int getReturnCode() {
      return returnCode_;
    }
    private void setReturnCode(int value) {
      bitField0_ |= 0x00000002;
      returnCode_ = value;
    }
    private void clearReturnCode() {
      bitField0_ = (bitField0_ & ~0x00000002);
      returnCode_ = 0;
    }

    public static final int ERRORMSG_FIELD_NUMBER = 3;
    private String errorMsg_;
    @java.lang.Override
    public boolean hasErrorMsg() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @java.lang.Override
    public String getErrorMsg() {
      return errorMsg_;
    }
    @java.lang.Override
    public ByteString
        getErrorMsgBytes() {
      return ByteString.copyFromUtf8(errorMsg_);
    }
    private void setErrorMsg(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000004;
      errorMsg_ = value;
    }
    private void clearErrorMsg() {
      bitField0_ = (bitField0_ & ~0x00000004);
      errorMsg_ = getDefaultInstance().getErrorMsg();
    }
    private void setErrorMsgBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      errorMsg_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int RESULT_FIELD_NUMBER = 4;
    private Internal.ProtobufList<MCCMessageInfo> result_;
    @java.lang.Override
    public List<MCCMessageInfo> getResultList() {
      return result_;
    }
    public List<? extends MCCMessageInfoOrBuilder>
        getResultOrBuilderList() {
      return result_;
    }
    @java.lang.Override
    public int getResultCount() {
      return result_.size();
    }
    @java.lang.Override
    public MCCMessageInfo getResult(int index) {
      return result_.get(index);
    }
    public MCCMessageInfoOrBuilder getResultOrBuilder(
        int index) {
      return result_.get(index);
    }
    private void ensureResultIsMutable() {
      Internal.ProtobufList<MCCMessageInfo> tmp = result_;
      if (!tmp.isModifiable()) {
        result_ =
            GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    private void setResult(
        int index, MCCMessageInfo value) {
      value.getClass();
      ensureResultIsMutable();
      result_.set(index, value);
    }
    private void addResult(MCCMessageInfo value) {
      value.getClass();
      ensureResultIsMutable();
      result_.add(value);
    }
    private void addResult(
        int index, MCCMessageInfo value) {
      value.getClass();
      ensureResultIsMutable();
      result_.add(index, value);
    }
    private void addAllResult(
        Iterable<? extends MCCMessageInfo> values) {
      ensureResultIsMutable();
      AbstractMessageLite.addAll(
          values, result_);
    }
    private void clearResult() {
      result_ = emptyProtobufList();
    }
    private void removeResult(int index) {
      ensureResultIsMutable();
      result_.remove(index);
    }

    public static final int HASMORE_FIELD_NUMBER = 5;
    private boolean hasMore_;
    @java.lang.Override
    public boolean hasHasMore() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    @java.lang.Override
    public boolean getHasMore() {
      return hasMore_;
    }
    private void setHasMore(boolean value) {
      bitField0_ |= 0x00000008;
      hasMore_ = value;
    }
    private void clearHasMore() {
      bitField0_ = (bitField0_ & ~0x00000008);
      hasMore_ = false;
    }

    public static MCCSyncMessageResp parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MCCSyncMessageResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MCCSyncMessageResp parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MCCSyncMessageResp parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MCCSyncMessageResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MCCSyncMessageResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MCCSyncMessageResp parseFrom(
        InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MCCSyncMessageResp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MCCSyncMessageResp parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MCCSyncMessageResp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MCCSyncMessageResp parseDelimitedFrom(
        InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MCCSyncMessageResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MCCSyncMessageResp.Builder newBuilder() {
      return (MCCSyncMessageResp.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static MCCSyncMessageResp.Builder newBuilder(MCCSyncMessageResp prototype) {
      return (MCCSyncMessageResp.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            MCCSyncMessageResp, MCCSyncMessageResp.Builder> implements
        MCCSyncMessageRespOrBuilder {
      private Builder() {
        super(MCCSyncMessageResp.DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public boolean hasReqParam() {
        return instance.hasReqParam();
      }
      @java.lang.Override
      public MCCSyncMessageParam getReqParam() {
        return instance.getReqParam();
      }
      public MCCSyncMessageResp.Builder setReqParam(MCCSyncMessageParam value) {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).setReqParam(value);
        return this;
      }
      public MCCSyncMessageResp.Builder setReqParam(
          MCCSyncMessageParam.Builder builderForValue) {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).setReqParam(builderForValue.build());
        return this;
      }
      public MCCSyncMessageResp.Builder mergeReqParam(MCCSyncMessageParam value) {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).mergeReqParam(value);
        return this;
      }
      public MCCSyncMessageResp.Builder clearReqParam() {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).clearReqParam();
        return this;
      }

      @java.lang.Override
      public boolean hasReturnCode() {
        return instance.hasReturnCode();
      }
      @java.lang.Override
      public int getReturnCode() {
        return instance.getReturnCode();
      }
      public MCCSyncMessageResp.Builder setReturnCode(int value) {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).setReturnCode(value);
        return this;
      }
      public MCCSyncMessageResp.Builder clearReturnCode() {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).clearReturnCode();
        return this;
      }

      @java.lang.Override
      public boolean hasErrorMsg() {
        return instance.hasErrorMsg();
      }
      @java.lang.Override
      public String getErrorMsg() {
        return instance.getErrorMsg();
      }
      @java.lang.Override
      public ByteString
          getErrorMsgBytes() {
        return instance.getErrorMsgBytes();
      }
      public MCCSyncMessageResp.Builder setErrorMsg(
          String value) {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).setErrorMsg(value);
        return this;
      }
      public MCCSyncMessageResp.Builder clearErrorMsg() {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).clearErrorMsg();
        return this;
      }
      public MCCSyncMessageResp.Builder setErrorMsgBytes(
          ByteString value) {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).setErrorMsgBytes(value);
        return this;
      }

      @java.lang.Override
      public List<MCCMessageInfo> getResultList() {
        return Collections.unmodifiableList(
            ((MCCSyncMessageResp) instance).getResultList());
      }
      @java.lang.Override
      public int getResultCount() {
        return instance.getResultCount();
      }
      @java.lang.Override
      public MCCMessageInfo getResult(int index) {
        return instance.getResult(index);
      }
      public MCCSyncMessageResp.Builder setResult(
          int index, MCCMessageInfo value) {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).setResult(index, value);
        return this;
      }
      public MCCSyncMessageResp.Builder setResult(
          int index, MCCMessageInfo.Builder builderForValue) {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).setResult(index,
            builderForValue.build());
        return this;
      }
      public MCCSyncMessageResp.Builder addResult(MCCMessageInfo value) {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).addResult(value);
        return this;
      }
      public MCCSyncMessageResp.Builder addResult(
          int index, MCCMessageInfo value) {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).addResult(index, value);
        return this;
      }
      public MCCSyncMessageResp.Builder addResult(
          MCCMessageInfo.Builder builderForValue) {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).addResult(builderForValue.build());
        return this;
      }
      public MCCSyncMessageResp.Builder addResult(
          int index, MCCMessageInfo.Builder builderForValue) {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).addResult(index,
            builderForValue.build());
        return this;
      }
      public MCCSyncMessageResp.Builder addAllResult(
          Iterable<? extends MCCMessageInfo> values) {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).addAllResult(values);
        return this;
      }
      public MCCSyncMessageResp.Builder clearResult() {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).clearResult();
        return this;
      }
      public MCCSyncMessageResp.Builder removeResult(int index) {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).removeResult(index);
        return this;
      }

      @java.lang.Override
      public boolean hasHasMore() {
        return instance.hasHasMore();
      }
      @java.lang.Override
      public boolean getHasMore() {
        return instance.getHasMore();
      }
      public MCCSyncMessageResp.Builder setHasMore(boolean value) {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).setHasMore(value);
        return this;
      }
      public MCCSyncMessageResp.Builder clearHasMore() {
        copyOnWrite();
        ((MCCSyncMessageResp) instance).clearHasMore();
        return this;
      }
    }

    @java.lang.Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new MCCSyncMessageResp();
        case NEW_BUILDER:
          return new MCCSyncMessageResp.Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = {"bitField0_", "reqParam_", "returnCode_", "errorMsg_", "result_",
              MCCMessageInfo.class, "hasMore_"};
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
              "\0\u0005\0\u0001\u0001\u0005\u0005\0\u0001\0\u0001\u1009\0\u0002\u1004\u0001\u0003\u1208\u0002\u0004\u001b\u0005\u1007\u0003",
              objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (MCCSyncMessageResp.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static final MCCSyncMessageResp DEFAULT_INSTANCE;
    static {
      MCCSyncMessageResp defaultInstance = new MCCSyncMessageResp();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        MCCSyncMessageResp.class, defaultInstance);
    }

    public static MCCSyncMessageResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MCCSyncMessageResp> PARSER;

    public static Parser<MCCSyncMessageResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MCCSyncMessageRespOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasReqParam();
    MCCSyncMessageParam getReqParam();

    boolean hasReturnCode();
    int getReturnCode();

    boolean hasErrorMsg();
    String getErrorMsg();
    ByteString
        getErrorMsgBytes();

    List<MCCMessageInfo>
        getResultList();
    MCCMessageInfo getResult(int index);
    int getResultCount();

    boolean hasHasMore();
    boolean getHasMore();
  }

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

    public interface MCCMessageInfoListOrBuilder extends
        MessageLiteOrBuilder {

      java.util.List<MCCMessageInfo>
          getMessageInfoList();

      MCCMessageInfo getMessageInfo(int index);

      int getMessageInfoCount();
    }

    public static final class MCCMessageInfoList extends
        GeneratedMessageLite<
            MCCMessageInfoList, MCCMessageInfoList.Builder> implements
        MCCMessageInfoListOrBuilder {
      public static final int MESSAGEINFO_FIELD_NUMBER = 1;
      private Internal.ProtobufList<MCCMessageInfo> messageInfo_ = GeneratedMessageLite.emptyProtobufList();

      private MCCMessageInfoList() {}

      @Override
      public java.util.List<MCCMessageInfo> getMessageInfoList() {
        return messageInfo_;
      }

      public List<? extends MCCMessageInfoOrBuilder> getMessageInfoOrBuilderList() {
        return messageInfo_;
      }

      @Override
      public MCCMessageInfo getMessageInfo(int index) {
        return messageInfo_.get(index);
      }

      public MCCMessageInfoOrBuilder getMessageInfoOrBuilder(int index) {
        return messageInfo_.get(index);
      }

      @Override
      public int getMessageInfoCount() {
        return messageInfo_.size();
      }

      private void ensureMessageInfoIsMutable() {
        Internal.ProtobufList<MCCMessageInfo> tmp = messageInfo_;
        if (!tmp.isModifiable()) {
          messageInfo_ =
              GeneratedMessageLite.mutableCopy(tmp);
         }
      }

      private void setMessageInfo(int index, MCCMessageInfo info) {
        Objects.requireNonNull(info);
        ensureMessageInfoIsMutable();
        messageInfo_.set(index, info);
      }

      private void addMessageInfo(MCCMessageInfo info) {
        Objects.requireNonNull(info);
        ensureMessageInfoIsMutable();
        messageInfo_.add(info);
      }

      private void addMessageInfo(int index, MCCMessageInfo info) {
        Objects.requireNonNull(info);
        ensureMessageInfoIsMutable();
        messageInfo_.add(index, info);
      }

      private void addAllMessageInfo(Iterable<? extends MCCMessageInfo> values) {
        ensureMessageInfoIsMutable();
        AbstractMessageLite.addAll(values, messageInfo_);
      }

      private void clearMessageInfo() {
        messageInfo_ = GeneratedMessageLite.emptyProtobufList();
      }

      private void removeMessageInfo(int index) {
        ensureMessageInfoIsMutable();
        messageInfo_.remove(index);
      }

      public static MCCMessageInfoList parseFrom(ByteBuffer data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static MCCMessageInfoList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static MCCMessageInfoList parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static MCCMessageInfoList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static MCCMessageInfoList parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static MCCMessageInfoList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static MCCMessageInfoList parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static MCCMessageInfoList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static MCCMessageInfoList parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static MCCMessageInfoList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static MCCMessageInfoList parseFrom(CodedInputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static MCCMessageInfoList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }

      public static Builder newBuilder(MCCMessageInfoList prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
              MCCMessageInfoList, Builder> implements
          MCCMessageInfoListOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        @Override
        public java.util.List<MCCMessageInfo> getMessageInfoList() {
          return Collections.unmodifiableList(
              instance.getMessageInfoList());
        }

        @Override
        public int getMessageInfoCount() {
          return instance.getMessageInfoCount();
        }

        @Override
        public MCCMessageInfo getMessageInfo(int index) {
          return instance.getMessageInfo(index);
        }

        public Builder setMessageInfo(int index, MCCMessageInfo info) {
          copyOnWrite();
          instance.setMessageInfo(index, info);
          return this;
        }

        public Builder setMessageInfo(int index, MCCMessageInfo.Builder builderForValue) {
          copyOnWrite();
          instance.setMessageInfo(index, builderForValue.build());
          return this;
        }

        public Builder addMessageInfo(MCCMessageInfo info) {
          copyOnWrite();
          instance.addMessageInfo(info);
          return this;
        }

        public Builder addMessageInfo(int index, MCCMessageInfo info) {
          copyOnWrite();
          instance.addMessageInfo(index, info);
          return this;
        }

        public Builder addMessageInfo(MCCMessageInfo.Builder builderForValue) {
          copyOnWrite();
          instance.addMessageInfo(builderForValue.build());
          return this;
        }

        public Builder addMessageInfo(int index, MCCMessageInfo.Builder builderForValue) {
          copyOnWrite();
          instance.addMessageInfo(index, builderForValue.build());
          return this;
        }

        public Builder addAllMessageInfo(Iterable<? extends MCCMessageInfo> values) {
          copyOnWrite();
          instance.addAllMessageInfo(values);
          return this;
        }

        public Builder clearMessageInfo() {
          copyOnWrite();
          instance.clearMessageInfo();
          return this;
        }

        public Builder removeMessageInfo(int index) {
          copyOnWrite();
          instance.removeMessageInfo(index);
          return this;
        }
      }

      @Override
      @SuppressWarnings({"unchecked"})
      public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new MCCMessageInfoList();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "messageInfo_",
                MCCMessageInfo.class,
              };
              String info =
                  "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000"
                  + "\u0001\u001b";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<MCCMessageInfoList> parser = PARSER;
            if (parser == null) {
              synchronized (MCCMessageInfoList.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<MCCMessageInfoList>(
                          DEFAULT_INSTANCE);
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

      private static final MCCMessageInfoList DEFAULT_INSTANCE;

      static {
        MCCMessageInfoList defaultInstance = new MCCMessageInfoList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          MCCMessageInfoList.class, defaultInstance);
      }

      public static MCCMessageInfoList getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<MCCMessageInfoList> PARSER;

      public static Parser<MCCMessageInfoList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

  public interface MCCSyncMessageParamOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional string sessionId = 1;</code>
     * @return Whether the sessionId field is set.
     */
    boolean hasSessionId();

    /**
     * <code>optional string sessionId = 1;</code>
     * @return The sessionId.
     */
    String getSessionId();

    /**
     * <code>optional string sessionId = 1;</code>
     * @return The bytes for sessionId.
     */
    ByteString
        getSessionIdBytes();

    /**
     * <code>optional string messageId = 2;</code>
     * @return Whether the messageId field is set.
     */
    boolean hasMessageId();

    /**
     * <code>optional string messageId = 2;</code>
     * @return The messageId.
     */
    String getMessageId();

    /**
     * <code>optional string messageId = 2;</code>
     * @return The bytes for messageId.
     */
    ByteString
        getMessageIdBytes();

    /**
     * <code>optional int32 pageSize = 3;</code>
     * @return Whether the pageSize field is set.
     */
    boolean hasPageSize();

    /**
     * <code>optional int32 pageSize = 3;</code>
     * @return The pageSize.
     */
    int getPageSize();

    /**
     * <code>optional string lastValue = 4;</code>
     * @return Whether the lastValue field is set.
     */
    boolean hasLastValue();

    /**
     * <code>optional string lastValue = 4;</code>
     * @return The lastValue.
     */
    String getLastValue();

    /**
     * <code>optional string lastValue = 4;</code>
     * @return The bytes for lastValue.
     */
    ByteString
        getLastValueBytes();

    /**
     * <code>optional string meetingId = 5;</code>
     * @return Whether the meetingId field is set.
     */
    boolean hasMeetingId();

    /**
     * <code>optional string meetingId = 5;</code>
     * @return The meetingId.
     */
    String getMeetingId();

    /**
     * <code>optional string meetingId = 5;</code>
     * @return The bytes for meetingId.
     */
    ByteString
        getMeetingIdBytes();
  }
  /**
   * Protobuf type {@code MCCSyncMessageParam}
   */
  public static final class MCCSyncMessageParam extends
      GeneratedMessageLite<
          MCCSyncMessageParam, MCCSyncMessageParam.Builder> implements
      MCCSyncMessageParamOrBuilder {
    private MCCSyncMessageParam() {
      sessionId_ = "";
      messageId_ = "";
      lastValue_ = "";
      meetingId_ = "";
    }
    private int bitField0_;
    public static final int SESSIONID_FIELD_NUMBER = 1;
    private String sessionId_;
    /**
     * <code>optional string sessionId = 1;</code>
     * @return Whether the sessionId field is set.
     */
    @Override
    public boolean hasSessionId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string sessionId = 1;</code>
     * @return The sessionId.
     */
    @Override
    public String getSessionId() {
      return sessionId_;
    }
    /**
     * <code>optional string sessionId = 1;</code>
     * @return The bytes for sessionId.
     */
    @Override
    public ByteString
        getSessionIdBytes() {
      return ByteString.copyFromUtf8(sessionId_);
    }
    /**
     * <code>optional string sessionId = 1;</code>
     * @param value The sessionId to set.
     */
    private void setSessionId(
        String value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000001;
      sessionId_ = value;
    }
    /**
     * <code>optional string sessionId = 1;</code>
     */
    private void clearSessionId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      sessionId_ = getDefaultInstance().getSessionId();
    }
    /**
     * <code>optional string sessionId = 1;</code>
     * @param value The bytes for sessionId to set.
     */
    private void setSessionIdBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      sessionId_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int MESSAGEID_FIELD_NUMBER = 2;
    private String messageId_;
    /**
     * <code>optional string messageId = 2;</code>
     * @return Whether the messageId field is set.
     */
    @Override
    public boolean hasMessageId() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string messageId = 2;</code>
     * @return The messageId.
     */
    @Override
    public String getMessageId() {
      return messageId_;
    }
    /**
     * <code>optional string messageId = 2;</code>
     * @return The bytes for messageId.
     */
    @Override
    public ByteString
        getMessageIdBytes() {
      return ByteString.copyFromUtf8(messageId_);
    }
    /**
     * <code>optional string messageId = 2;</code>
     * @param value The messageId to set.
     */
    private void setMessageId(
        String value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000002;
      messageId_ = value;
    }
    /**
     * <code>optional string messageId = 2;</code>
     */
    private void clearMessageId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      messageId_ = getDefaultInstance().getMessageId();
    }
    /**
     * <code>optional string messageId = 2;</code>
     * @param value The bytes for messageId to set.
     */
    private void setMessageIdBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      messageId_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int PAGESIZE_FIELD_NUMBER = 3;
    private int pageSize_;
    /**
     * <code>optional int32 pageSize = 3;</code>
     * @return Whether the pageSize field is set.
     */
    @Override
    public boolean hasPageSize() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional int32 pageSize = 3;</code>
     * @return The pageSize.
     */
    @Override
    public int getPageSize() {
      return pageSize_;
    }
    /**
     * <code>optional int32 pageSize = 3;</code>
     * @param value The pageSize to set.
     */
    private void setPageSize(int value) {
      bitField0_ |= 0x00000004;
      pageSize_ = value;
    }
    /**
     * <code>optional int32 pageSize = 3;</code>
     */
    private void clearPageSize() {
      bitField0_ = (bitField0_ & ~0x00000004);
      pageSize_ = 0;
    }

    public static final int LASTVALUE_FIELD_NUMBER = 4;
    private String lastValue_;
    /**
     * <code>optional string lastValue = 4;</code>
     * @return Whether the lastValue field is set.
     */
    @Override
    public boolean hasLastValue() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string lastValue = 4;</code>
     * @return The lastValue.
     */
    @Override
    public String getLastValue() {
      return lastValue_;
    }
    /**
     * <code>optional string lastValue = 4;</code>
     * @return The bytes for lastValue.
     */
    @Override
    public ByteString
        getLastValueBytes() {
      return ByteString.copyFromUtf8(lastValue_);
    }
    /**
     * <code>optional string lastValue = 4;</code>
     * @param value The lastValue to set.
     */
    private void setLastValue(
        String value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000008;
      lastValue_ = value;
    }
    /**
     * <code>optional string lastValue = 4;</code>
     */
    private void clearLastValue() {
      bitField0_ = (bitField0_ & ~0x00000008);
      lastValue_ = getDefaultInstance().getLastValue();
    }
    /**
     * <code>optional string lastValue = 4;</code>
     * @param value The bytes for lastValue to set.
     */
    private void setLastValueBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      lastValue_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static final int MEETINGID_FIELD_NUMBER = 5;
    private String meetingId_;
    /**
     * <code>optional string meetingId = 5;</code>
     * @return Whether the meetingId field is set.
     */
    @Override
    public boolean hasMeetingId() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional string meetingId = 5;</code>
     * @return The meetingId.
     */
    @Override
    public String getMeetingId() {
      return meetingId_;
    }
    /**
     * <code>optional string meetingId = 5;</code>
     * @return The bytes for meetingId.
     */
    @Override
    public ByteString
        getMeetingIdBytes() {
      return ByteString.copyFromUtf8(meetingId_);
    }
    /**
     * <code>optional string meetingId = 5;</code>
     * @param value The meetingId to set.
     */
    private void setMeetingId(
        String value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000010;
      meetingId_ = value;
    }
    /**
     * <code>optional string meetingId = 5;</code>
     */
    private void clearMeetingId() {
      bitField0_ = (bitField0_ & ~0x00000010);
      meetingId_ = getDefaultInstance().getMeetingId();
    }
    /**
     * <code>optional string meetingId = 5;</code>
     * @param value The bytes for meetingId to set.
     */
    private void setMeetingIdBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      meetingId_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }

    public static MCCSyncMessageParam parseFrom(
        ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MCCSyncMessageParam parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MCCSyncMessageParam parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MCCSyncMessageParam parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MCCSyncMessageParam parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MCCSyncMessageParam parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MCCSyncMessageParam parseFrom(
        InputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MCCSyncMessageParam parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MCCSyncMessageParam parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MCCSyncMessageParam parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MCCSyncMessageParam parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MCCSyncMessageParam parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MCCSyncMessageParam prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code MCCSyncMessageParam}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          MCCSyncMessageParam, Builder>
        implements
        MCCSyncMessageParamOrBuilder {
      // Construct using com.belrozo.videobox.ptapp.ChatProtos.MCCSyncMessageParam.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional string sessionId = 1;</code>
       * @return Whether the sessionId field is set.
       */
      public boolean hasSessionId() {
        return instance.hasSessionId();
      }
      /**
       * <code>optional string sessionId = 1;</code>
       * @return The sessionId.
       */
      public String getSessionId() {
        return instance.getSessionId();
      }
      /**
       * <code>optional string sessionId = 1;</code>
       * @return The bytes for sessionId.
       */
      public ByteString
          getSessionIdBytes() {
        return instance.getSessionIdBytes();
      }
      /**
       * <code>optional string sessionId = 1;</code>
       * @param value The sessionId to set.
       * @return This builder for chaining.
       */
      public Builder setSessionId(
          String value) {
        copyOnWrite();
        instance.setSessionId(value);
        return this;
      }
      /**
       * <code>optional string sessionId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSessionId() {
        copyOnWrite();
        instance.clearSessionId();
        return this;
      }
      /**
       * <code>optional string sessionId = 1;</code>
       * @param value The bytes for sessionId to set.
       * @return This builder for chaining.
       */
      public Builder setSessionIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSessionIdBytes(value);
        return this;
      }

      /**
       * <code>optional string messageId = 2;</code>
       * @return Whether the messageId field is set.
       */
      public boolean hasMessageId() {
        return instance.hasMessageId();
      }
      /**
       * <code>optional string messageId = 2;</code>
       * @return The messageId.
       */
      public String getMessageId() {
        return instance.getMessageId();
      }
      /**
       * <code>optional string messageId = 2;</code>
       * @return The bytes for messageId.
       */
      public ByteString
          getMessageIdBytes() {
        return instance.getMessageIdBytes();
      }
      /**
       * <code>optional string messageId = 2;</code>
       * @param value The messageId to set.
       * @return This builder for chaining.
       */
      public Builder setMessageId(
          String value) {
        copyOnWrite();
        instance.setMessageId(value);
        return this;
      }
      /**
       * <code>optional string messageId = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearMessageId() {
        copyOnWrite();
        instance.clearMessageId();
        return this;
      }
      /**
       * <code>optional string messageId = 2;</code>
       * @param value The bytes for messageId to set.
       * @return This builder for chaining.
       */
      public Builder setMessageIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setMessageIdBytes(value);
        return this;
      }

      /**
       * <code>optional int32 pageSize = 3;</code>
       * @return Whether the pageSize field is set.
       */
      public boolean hasPageSize() {
        return instance.hasPageSize();
      }
      /**
       * <code>optional int32 pageSize = 3;</code>
       * @return The pageSize.
       */
      public int getPageSize() {
        return instance.getPageSize();
      }
      /**
       * <code>optional int32 pageSize = 3;</code>
       * @param value The pageSize to set.
       * @return This builder for chaining.
       */
      public Builder setPageSize(int value) {
        copyOnWrite();
        instance.setPageSize(value);
        return this;
      }
      /**
       * <code>optional int32 pageSize = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearPageSize() {
        copyOnWrite();
        instance.clearPageSize();
        return this;
      }

      /**
       * <code>optional string lastValue = 4;</code>
       * @return Whether the lastValue field is set.
       */
      public boolean hasLastValue() {
        return instance.hasLastValue();
      }
      /**
       * <code>optional string lastValue = 4;</code>
       * @return The lastValue.
       */
      public String getLastValue() {
        return instance.getLastValue();
      }
      /**
       * <code>optional string lastValue = 4;</code>
       * @return The bytes for lastValue.
       */
      public ByteString
          getLastValueBytes() {
        return instance.getLastValueBytes();
      }
      /**
       * <code>optional string lastValue = 4;</code>
       * @param value The lastValue to set.
       * @return This builder for chaining.
       */
      public Builder setLastValue(
          String value) {
        copyOnWrite();
        instance.setLastValue(value);
        return this;
      }
      /**
       * <code>optional string lastValue = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearLastValue() {
        copyOnWrite();
        instance.clearLastValue();
        return this;
      }
      /**
       * <code>optional string lastValue = 4;</code>
       * @param value The bytes for lastValue to set.
       * @return This builder for chaining.
       */
      public Builder setLastValueBytes(
          ByteString value) {
        copyOnWrite();
        instance.setLastValueBytes(value);
        return this;
      }

      /**
       * <code>optional string meetingId = 5;</code>
       * @return Whether the meetingId field is set.
       */
      public boolean hasMeetingId() {
        return instance.hasMeetingId();
      }
      /**
       * <code>optional string meetingId = 5;</code>
       * @return The meetingId.
       */
      public String getMeetingId() {
        return instance.getMeetingId();
      }
      /**
       * <code>optional string meetingId = 5;</code>
       * @return The bytes for meetingId.
       */
      public ByteString
          getMeetingIdBytes() {
        return instance.getMeetingIdBytes();
      }
      /**
       * <code>optional string meetingId = 5;</code>
       * @param value The meetingId to set.
       * @return This builder for chaining.
       */
      public Builder setMeetingId(
          String value) {
        copyOnWrite();
        instance.setMeetingId(value);
        return this;
      }
      /**
       * <code>optional string meetingId = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearMeetingId() {
        copyOnWrite();
        instance.clearMeetingId();
        return this;
      }
      /**
       * <code>optional string meetingId = 5;</code>
       * @param value The bytes for meetingId to set.
       * @return This builder for chaining.
       */
      public Builder setMeetingIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setMeetingIdBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MCCSyncMessageParam();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "sessionId_",
              "messageId_",
              "pageSize_",
              "lastValue_",
              "meetingId_",
            };
            String info =
                "\0\u0005\0\u0001\u0001\u0005\u0005\0\0\0\u0001\u1208\0\u0002\u1208\u0001\u0003\u1004\u0002\u0004\u1208\u0003\u0005\u1208\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<MCCSyncMessageParam> parser = PARSER;
          if (parser == null) {            synchronized (MCCSyncMessageParam.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<MCCSyncMessageParam>(
                        DEFAULT_INSTANCE);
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


    private static final MCCSyncMessageParam DEFAULT_INSTANCE;
    static {
      MCCSyncMessageParam defaultInstance = new MCCSyncMessageParam();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        MCCSyncMessageParam.class, defaultInstance);
    }

    public static MCCSyncMessageParam getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MCCSyncMessageParam> PARSER;

    public static Parser<MCCSyncMessageParam> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

    public interface MCCSyncContextOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional int32 state = 1;</code>
         */
        boolean hasState();
        /**
         * <code>optional int32 state = 1;</code>
         */
        int getState();

        /**
         * <code>optional int32 failedCnt = 2;</code>
         */
        boolean hasFailedCnt();
        /**
         * <code>optional int32 failedCnt = 2;</code>
         */
        int getFailedCnt();

        /**
         * <code>optional bool hasMore = 3;</code>
         */
        boolean hasHasMore();
        /**
         * <code>optional bool hasMore = 3;</code>
         */
        boolean getHasMore();

        /**
         * <code>optional int32 pageSize = 4;</code>
         */
        boolean hasPageSize();
        /**
         * <code>optional int32 pageSize = 4;</code>
         */
        int getPageSize();

        /**
         * <code>optional string lastValue = 5;</code>
         */
        boolean hasLastValue();
        /**
         * <code>optional string lastValue = 5;</code>
         */
        String getLastValue();
        /**
         * <code>optional string lastValue = 5;</code>
         */
        ByteString
                getLastValueBytes();
    }
    public static final class MCCSyncContext extends
            GeneratedMessageLite<
                    MCCSyncContext, MCCSyncContext.Builder> implements
            MCCSyncContextOrBuilder {
        private MCCSyncContext() {
            lastValue_ = "";
        }
        private int bitField0_;
        public static final int STATE_FIELD_NUMBER = 1;
        private int state_;
        /**
         * <code>optional int32 state = 1;</code>
         */
        @Override
        public boolean hasState() {
            return ((bitField0_ & 1) != 0);
        }
        /**
         * <code>optional int32 state = 1;</code>
         */
        @Override
        public int getState() {
            return state_;
        }
        /**
         * <code>optional int32 state = 1;</code>
         */
        private void setState(int value) {
            bitField0_ |= 1;
            state_ = value;
        }
        /**
         * <code>optional int32 state = 1;</code>
         */
        private void clearState() {
            bitField0_ = (bitField0_ & ~1);
            state_ = 0;
        }

        public static final int FAILEDCNT_FIELD_NUMBER = 2;
        private int failedCnt_;
        /**
         * <code>optional int32 failedCnt = 2;</code>
         */
        @Override
        public boolean hasFailedCnt() {
            return ((bitField0_ & 2) != 0);
        }
        /**
         * <code>optional int32 failedCnt = 2;</code>
         */
        @Override
        public int getFailedCnt() {
            return failedCnt_;
        }
        /**
         * <code>optional int32 failedCnt = 2;</code>
         */
        private void setFailedCnt(int value) {
            bitField0_ |= 2;
            failedCnt_ = value;
        }
        /**
         * <code>optional int32 failedCnt = 2;</code>
         */
        private void clearFailedCnt() {
            bitField0_ = (bitField0_ & ~2);
            failedCnt_ = 0;
        }

        public static final int HASMORE_FIELD_NUMBER = 3;
        private boolean hasMore_;
        /**
         * <code>optional bool hasMore = 3;</code>
         */
        @Override
        public boolean hasHasMore() {
            return ((bitField0_ & 4) != 0);
        }
        /**
         * <code>optional bool hasMore = 3;</code>
         */
        @Override
        public boolean getHasMore() {
            return hasMore_;
        }
        /**
         * <code>optional bool hasMore = 3;</code>
         */
        private void setHasMore(boolean value) {
            bitField0_ |= 4;
            hasMore_ = value;
        }
        /**
         * <code>optional bool hasMore = 3;</code>
         */
        private void clearHasMore() {
            bitField0_ = (bitField0_ & ~4);
            hasMore_ = false;
        }

        public static final int PAGESIZE_FIELD_NUMBER = 4;
        private int pageSize_;
        /**
         * <code>optional int32 pageSize = 4;</code>
         */
        @Override
        public boolean hasPageSize() {
            return ((bitField0_ & 8) != 0);
        }
        /**
         * <code>optional int32 pageSize = 4;</code>
         */
        @Override
        public int getPageSize() {
            return pageSize_;
        }
        /**
         * <code>optional int32 pageSize = 4;</code>
         */
        private void setPageSize(int value) {
            bitField0_ |= 8;
            pageSize_ = value;
        }
        /**
         * <code>optional int32 pageSize = 4;</code>
         */
        private void clearPageSize() {
            bitField0_ = (bitField0_ & ~8);
            pageSize_ = 0;
        }

        public static final int LASTVALUE_FIELD_NUMBER = 5;
        private String lastValue_;
        /**
         * <code>optional string lastValue = 5;</code>
         */
        @Override
        public boolean hasLastValue() {
            return ((bitField0_ & 16) != 0);
        }
        /**
         * <code>optional string lastValue = 5;</code>
         */
        @Override
        public String getLastValue() {
            return lastValue_;
        }
        /**
         * <code>optional string lastValue = 5;</code>
         */
        @Override
        public ByteString
                getLastValueBytes() {
            return ByteString.copyFromUtf8(lastValue_);
        }
        /**
         * <code>optional string lastValue = 5;</code>
         */
        private void setLastValue(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 16;
            lastValue_ = value;
        }
        /**
         * <code>optional string lastValue = 5;</code>
         */
        private void clearLastValue() {
            bitField0_ = (bitField0_ & ~16);
            lastValue_ = getDefaultInstance().getLastValue();
        }
        /**
         * <code>optional string lastValue = 5;</code>
         */
        private void setLastValueBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            lastValue_ = value.toStringUtf8();
            bitField0_ |= 16;
        }

        public static MCCSyncContext parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MCCSyncContext parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MCCSyncContext parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MCCSyncContext parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MCCSyncContext parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MCCSyncContext parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MCCSyncContext parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static MCCSyncContext parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MCCSyncContext parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static MCCSyncContext parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MCCSyncContext parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static MCCSyncContext parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(MCCSyncContext prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code MCCSyncContext}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        MCCSyncContext, Builder> implements
                MCCSyncContextOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>optional int32 state = 1;</code>
             */
            @Override
            public boolean hasState() {
                return instance.hasState();
            }
            /**
             * <code>optional int32 state = 1;</code>
             */
            @Override
            public int getState() {
                return instance.getState();
            }
            /**
             * <code>optional int32 state = 1;</code>
             */
            public Builder setState(int value) {
                copyOnWrite();
                instance.setState(value);
                return this;
            }
            /**
             * <code>optional int32 state = 1;</code>
             */
            public Builder clearState() {
                copyOnWrite();
                instance.clearState();
                return this;
            }

            /**
             * <code>optional int32 failedCnt = 2;</code>
             */
            @Override
            public boolean hasFailedCnt() {
                return instance.hasFailedCnt();
            }
            /**
             * <code>optional int32 failedCnt = 2;</code>
             */
            @Override
            public int getFailedCnt() {
                return instance.getFailedCnt();
            }
            /**
             * <code>optional int32 failedCnt = 2;</code>
             */
            public Builder setFailedCnt(int value) {
                copyOnWrite();
                instance.setFailedCnt(value);
                return this;
            }
            /**
             * <code>optional int32 failedCnt = 2;</code>
             */
            public Builder clearFailedCnt() {
                copyOnWrite();
                instance.clearFailedCnt();
                return this;
            }

            /**
             * <code>optional bool hasMore = 3;</code>
             */
            @Override
            public boolean hasHasMore() {
                return instance.hasHasMore();
            }
            /**
             * <code>optional bool hasMore = 3;</code>
             */
            @Override
            public boolean getHasMore() {
                return instance.getHasMore();
            }
            /**
             * <code>optional bool hasMore = 3;</code>
             */
            public Builder setHasMore(boolean value) {
                copyOnWrite();
                instance.setHasMore(value);
                return this;
            }
            /**
             * <code>optional bool hasMore = 3;</code>
             */
            public Builder clearHasMore() {
                copyOnWrite();
                instance.clearHasMore();
                return this;
            }

            /**
             * <code>optional int32 pageSize = 4;</code>
             */
            @Override
            public boolean hasPageSize() {
                return instance.hasPageSize();
            }
            /**
             * <code>optional int32 pageSize = 4;</code>
             */
            @Override
            public int getPageSize() {
                return instance.getPageSize();
            }
            /**
             * <code>optional int32 pageSize = 4;</code>
             */
            public Builder setPageSize(int value) {
                copyOnWrite();
                instance.setPageSize(value);
                return this;
            }
            /**
             * <code>optional int32 pageSize = 4;</code>
             */
            public Builder clearPageSize() {
                copyOnWrite();
                instance.clearPageSize();
                return this;
            }

            /**
             * <code>optional string lastValue = 5;</code>
             */
            @Override
            public boolean hasLastValue() {
                return instance.hasLastValue();
            }
            /**
             * <code>optional string lastValue = 5;</code>
             */
            @Override
            public String getLastValue() {
                return instance.getLastValue();
            }
            /**
             * <code>optional string lastValue = 5;</code>
             */
            @Override
            public ByteString
                    getLastValueBytes() {
                return instance.getLastValueBytes();
            }
            /**
             * <code>optional string lastValue = 5;</code>
             */
            public Builder setLastValue(
                    String value) {
                copyOnWrite();
                instance.setLastValue(value);
                return this;
            }
            /**
             * <code>optional string lastValue = 5;</code>
             */
            public Builder clearLastValue() {
                copyOnWrite();
                instance.clearLastValue();
                return this;
            }
            /**
             * <code>optional string lastValue = 5;</code>
             */
            public Builder setLastValueBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLastValueBytes(value);
                return this;
            }
        }
        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MCCSyncContext();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "state_",
                            "failedCnt_",
                            "hasMore_",
                            "pageSize_",
                            "lastValue_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1004\u0000"
                                    + "\u0002\u1004\u0001\u0003\u1007\u0002\u0004\u1004\u0003\u0005\u1208\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<MCCSyncContext> parser = PARSER;
                    if (parser == null) {
                        synchronized (MCCSyncContext.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


        private static final MCCSyncContext DEFAULT_INSTANCE;
        static {
            MCCSyncContext defaultInstance = new MCCSyncContext();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    MCCSyncContext.class, defaultInstance);
        }

        public static MCCSyncContext getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<MCCSyncContext> PARSER;

        public static Parser<MCCSyncContext> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface DraftItemOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional string draft = 1;</code>
         */
        boolean hasDraft();
        /**
         * <code>optional string draft = 1;</code>
         */
        String getDraft();
        /**
         * <code>optional string draft = 1;</code>
         */
        ByteString
                getDraftBytes();

        /**
         * <code>optional int64 time = 2;</code>
         */
        boolean hasTime();
        /**
         * <code>optional int64 time = 2;</code>
         */
        long getTime();

        /**
         * <code>optional FontStyle offset = 3;</code>
         */
        boolean hasOffset();
        /**
         * <code>optional FontStyle offset = 3;</code>
         */
        FontStyle getOffset();

        /**
         * <code>optional string thr = 4;</code>
         */
        boolean hasThr();
        /**
         * <code>optional string thr = 4;</code>
         */
        String getThr();
        /**
         * <code>optional string thr = 4;</code>
         */
        ByteString
                getThrBytes();
    }

    /**
     * Protobuf type {@code DraftItem}
     */
    public static final class DraftItem extends
            GeneratedMessageLite<
                    DraftItem, DraftItem.Builder> implements
            DraftItemOrBuilder {
        private DraftItem() {
            draft_ = "";
            thr_ = "";
        }
        private int bitField0_;
        public static final int DRAFT_FIELD_NUMBER = 1;
        private String draft_;
        /**
         * <code>optional string draft = 1;</code>
         */
        @Override
        public boolean hasDraft() {
            return ((bitField0_ & 1) != 0);
        }
        /**
         * <code>optional string draft = 1;</code>
         */
        @Override
        public String getDraft() {
            return draft_;
        }
        /**
         * <code>optional string draft = 1;</code>
         */
        @Override
        public ByteString
                getDraftBytes() {
            return ByteString.copyFromUtf8(draft_);
        }
        /**
         * <code>optional string draft = 1;</code>
         */
        private void setDraft(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 1;
            draft_ = value;
        }
        /**
         * <code>optional string draft = 1;</code>
         */
        private void clearDraft() {
            bitField0_ = (bitField0_ & ~1);
            draft_ = getDefaultInstance().getDraft();
        }
        /**
         * <code>optional string draft = 1;</code>
         */
        private void setDraftBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            draft_ = value.toStringUtf8();
            bitField0_ |= 1;
        }

        public static final int TIME_FIELD_NUMBER = 2;
        private long time_;
        /**
         * <code>optional int64 time = 2;</code>
         */
        @Override
        public boolean hasTime() {
            return ((bitField0_ & 2) != 0);
        }
        /**
         * <code>optional int64 time = 2;</code>
         */
        @Override
        public long getTime() {
            return time_;
        }
        /**
         * <code>optional int64 time = 2;</code>
         */
        private void setTime(long value) {
            bitField0_ |= 2;
            time_ = value;
        }
        /**
         * <code>optional int64 time = 2;</code>
         */
        private void clearTime() {
            bitField0_ = (bitField0_ & ~2);
            time_ = 0L;
        }

        public static final int OFFSET_FIELD_NUMBER = 3;
        private FontStyle offset_;
        /**
         * <code>optional FontStyle offset = 3;</code>
         */
        @Override
        public boolean hasOffset() {
            return ((bitField0_ & 4) != 0);
        }
        /**
         * <code>optional FontStyle offset = 3;</code>
         */
        @Override
        public FontStyle getOffset() {
            return offset_ == null ? FontStyle.getDefaultInstance() : offset_;
        }
        /**
         * <code>optional FontStyle offset = 3;</code>
         */
        private void setOffset(FontStyle value) {
            Objects.requireNonNull(value);
            offset_ = value;
            bitField0_ |= 4;
        }
        /**
         * <code>optional FontStyle offset = 3;</code>
         */
        private void mergeOffset(FontStyle value) {
            Objects.requireNonNull(value);
            if (offset_ != null &&
                    offset_ != FontStyle.getDefaultInstance()) {
                offset_ =
                        FontStyle.newBuilder(offset_).mergeFrom(value).buildPartial();
            } else {
                offset_ = value;
            }
            bitField0_ |= 4;
        }
        /**
         * <code>optional FontStyle offset = 3;</code>
         */
        private void clearOffset() {
            offset_ = null;
            bitField0_ = (bitField0_ & ~4);
        }

        public static final int THR_FIELD_NUMBER = 4;
        private String thr_;
        /**
         * <code>optional string thr = 4;</code>
         */
        @Override
        public boolean hasThr() {
            return ((bitField0_ & 8) != 0);
        }
        /**
         * <code>optional string thr = 4;</code>
         */
        @Override
        public String getThr() {
            return thr_;
        }
        /**
         * <code>optional string thr = 4;</code>
         */
        @Override
        public ByteString
                getThrBytes() {
            return ByteString.copyFromUtf8(thr_);
        }
        /**
         * <code>optional string thr = 4;</code>
         */
        private void setThr(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 8;
            thr_ = value;
        }
        /**
         * <code>optional string thr = 4;</code>
         */
        private void clearThr() {
            bitField0_ = (bitField0_ & ~8);
            thr_ = getDefaultInstance().getThr();
        }
        /**
         * <code>optional string thr = 4;</code>
         */
        private void setThrBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            thr_ = value.toStringUtf8();
            bitField0_ |= 8;
        }

        public static DraftItem parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DraftItem parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DraftItem parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DraftItem parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DraftItem parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DraftItem parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DraftItem parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DraftItem parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DraftItem parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static DraftItem parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DraftItem parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DraftItem parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DraftItem prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code DraftItem}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DraftItem, Builder> implements
                DraftItemOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>optional string draft = 1;</code>
             */
            @Override
            public boolean hasDraft() {
                return instance.hasDraft();
            }
            /**
             * <code>optional string draft = 1;</code>
             */
            @Override
            public String getDraft() {
                return instance.getDraft();
            }
            /**
             * <code>optional string draft = 1;</code>
             */
            @Override
            public ByteString
                    getDraftBytes() {
                return instance.getDraftBytes();
            }
            /**
             * <code>optional string draft = 1;</code>
             */
            public Builder setDraft(
                    String value) {
                copyOnWrite();
                instance.setDraft(value);
                return this;
            }
            /**
             * <code>optional string draft = 1;</code>
             */
            public Builder clearDraft() {
                copyOnWrite();
                instance.clearDraft();
                return this;
            }
            /**
             * <code>optional string draft = 1;</code>
             */
            public Builder setDraftBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDraftBytes(value);
                return this;
            }

            /**
             * <code>optional int64 time = 2;</code>
             */
            @Override
            public boolean hasTime() {
                return instance.hasTime();
            }
            /**
             * <code>optional int64 time = 2;</code>
             */
            @Override
            public long getTime() {
                return instance.getTime();
            }
            /**
             * <code>optional int64 time = 2;</code>
             */
            public Builder setTime(long value) {
                copyOnWrite();
                instance.setTime(value);
                return this;
            }
            /**
             * <code>optional int64 time = 2;</code>
             */
            public Builder clearTime() {
                copyOnWrite();
                instance.clearTime();
                return this;
            }

            /**
             * <code>optional FontStyle offset = 3;</code>
             */
            @Override
            public boolean hasOffset() {
                return instance.hasOffset();
            }
            /**
             * <code>optional FontStyle offset = 3;</code>
             */
            @Override
            public FontStyle getOffset() {
                return instance.getOffset();
            }
            /**
             * <code>optional FontStyle offset = 3;</code>
             */
            public Builder setOffset(FontStyle value) {
                copyOnWrite();
                instance.setOffset(value);
                return this;
            }
            /**
             * <code>optional FontStyle offset = 3;</code>
             */
            public Builder setOffset(
                    FontStyle.Builder builderForValue) {
                copyOnWrite();
                instance.setOffset(builderForValue.build());
                return this;
            }
            /**
             * <code>optional FontStyle offset = 3;</code>
             */
            public Builder mergeOffset(FontStyle value) {
                copyOnWrite();
                instance.mergeOffset(value);
                return this;
            }
            /**
             * <code>optional FontStyle offset = 3;</code>
             */
            public Builder clearOffset() {
                copyOnWrite();
                instance.clearOffset();
                return this;
            }

            /**
             * <code>optional string thr = 4;</code>
             */
            @Override
            public boolean hasThr() {
                return instance.hasThr();
            }
            /**
             * <code>optional string thr = 4;</code>
             */
            @Override
            public String getThr() {
                return instance.getThr();
            }
            /**
             * <code>optional string thr = 4;</code>
             */
            @Override
            public ByteString
                    getThrBytes() {
                return instance.getThrBytes();
            }
            /**
             * <code>optional string thr = 4;</code>
             */
            public Builder setThr(
                    String value) {
                copyOnWrite();
                instance.setThr(value);
                return this;
            }
            /**
             * <code>optional string thr = 4;</code>
             */
            public Builder clearThr() {
                copyOnWrite();
                instance.clearThr();
                return this;
            }
            /**
             * <code>optional string thr = 4;</code>
             */
            public Builder setThrBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setThrBytes(value);
                return this;
            }
        }
        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DraftItem();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "draft_",
                            "time_",
                            "offset_",
                            "thr_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1208\u0000"
                                    + "\u0002\u1002\u0001\u0003\u1009\u0002\u0004\u1208\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DraftItem> parser = PARSER;
                    if (parser == null) {
                        synchronized (DraftItem.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


        private static final DraftItem DEFAULT_INSTANCE;
        static {
            DraftItem defaultInstance = new DraftItem();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    DraftItem.class, defaultInstance);
        }

        public static DraftItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<DraftItem> PARSER;

        public static Parser<DraftItem> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface DraftItemListOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        List<DraftItem>
        getDraftItemList();
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        DraftItem getDraftItem(int index);
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        int getDraftItemCount();
    }
    /**
     * Protobuf type {@code DraftItemList}
     */
    public static final class DraftItemList extends
            GeneratedMessageLite<
                    DraftItemList, DraftItemList.Builder> implements
            DraftItemListOrBuilder {
        private DraftItemList() {
        }
        public static final int DRAFTITEM_FIELD_NUMBER = 1;
        private Internal.ProtobufList<DraftItem> draftItem_ =
                emptyProtobufList();
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        @Override
        public List<DraftItem> getDraftItemList() {
            return draftItem_;
        }
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        public List<? extends DraftItemOrBuilder>
        getDraftItemOrBuilderList() {
            return draftItem_;
        }
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        @Override
        public int getDraftItemCount() {
            return draftItem_.size();
        }
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        @Override
        public DraftItem getDraftItem(int index) {
            return draftItem_.get(index);
        }
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        public DraftItemOrBuilder getDraftItemOrBuilder(
                int index) {
            return draftItem_.get(index);
        }
        private void ensureDraftItemIsMutable() {
            Internal.ProtobufList<DraftItem> tmp = draftItem_;
            if (!tmp.isModifiable()) {
                draftItem_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        private void setDraftItem(
                int index, DraftItem value) {
            value.getClass();
            ensureDraftItemIsMutable();
            draftItem_.set(index, value);
        }
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        private void addDraftItem(DraftItem value) {
            value.getClass();
            ensureDraftItemIsMutable();
            draftItem_.add(value);
        }
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        private void addDraftItem(
                int index, DraftItem value) {
            value.getClass();
            ensureDraftItemIsMutable();
            draftItem_.add(index, value);
        }
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        private void addAllDraftItem(
                Iterable<? extends DraftItem> values) {
            ensureDraftItemIsMutable();
            AbstractMessageLite.addAll(
                    values, draftItem_);
        }
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        private void clearDraftItem() {
            draftItem_ = emptyProtobufList();
        }
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        private void removeDraftItem(int index) {
            ensureDraftItemIsMutable();
            draftItem_.remove(index);
        }

        public static DraftItemList parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DraftItemList parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DraftItemList parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DraftItemList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DraftItemList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DraftItemList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DraftItemList parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DraftItemList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DraftItemList parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static DraftItemList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DraftItemList parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DraftItemList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DraftItemList prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code DraftItemList}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DraftItemList, Builder> implements
                DraftItemListOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            @Override
            public List<DraftItem> getDraftItemList() {
                return Collections.unmodifiableList(
                        instance.getDraftItemList());
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            @Override
            public int getDraftItemCount() {
                return instance.getDraftItemCount();
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            @Override
            public DraftItem getDraftItem(int index) {
                return instance.getDraftItem(index);
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            public Builder setDraftItem(
                    int index, DraftItem value) {
                copyOnWrite();
                instance.setDraftItem(index, value);
                return this;
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            public Builder setDraftItem(
                    int index, DraftItem.Builder builderForValue) {
                copyOnWrite();
                instance.setDraftItem(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            public Builder addDraftItem(DraftItem value) {
                copyOnWrite();
                instance.addDraftItem(value);
                return this;
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            public Builder addDraftItem(
                    int index, DraftItem value) {
                copyOnWrite();
                instance.addDraftItem(index, value);
                return this;
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            public Builder addDraftItem(
                    DraftItem.Builder builderForValue) {
                copyOnWrite();
                instance.addDraftItem(builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            public Builder addDraftItem(
                    int index, DraftItem.Builder builderForValue) {
                copyOnWrite();
                instance.addDraftItem(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            public Builder addAllDraftItem(
                    Iterable<? extends DraftItem> values) {
                copyOnWrite();
                instance.addAllDraftItem(values);
                return this;
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            public Builder clearDraftItem() {
                copyOnWrite();
                instance.clearDraftItem();
                return this;
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            public Builder removeDraftItem(int index) {
                copyOnWrite();
                instance.removeDraftItem(index);
                return this;
            }
        }
        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DraftItemList();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "draftItem_",
                            DraftItem.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DraftItemList> parser = PARSER;
                    if (parser == null) {
                        synchronized (DraftItemList.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


        private static final DraftItemList DEFAULT_INSTANCE;
        static {
            DraftItemList defaultInstance = new DraftItemList();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    DraftItemList.class, defaultInstance);
        }

        public static DraftItemList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<DraftItemList> PARSER;

        public static Parser<DraftItemList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Immutable once built. Changes go through MessageInput.Builder, which edits a private working
     * copy and hands out snapshots through build().
     */
    public static final class MessageInput extends GeneratedMessageLite<MessageInput, MessageInput.Builder> implements MessageInputOrBuilder {
        /**
         * One shared instance with every field unset. Builders start from it, so nothing may ever
         * write to it directly. The builders' copyOnWrite calls keep it untouched.
         */
        private static final MessageInput DEFAULT_INSTANCE = new MessageInput();

        /**
         * Every accessor forwards to the wrapped MessageInput in this.instance. Every mutator
         * calls copyOnWrite first, so a message already returned by build() is never changed
         * afterwards.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<MessageInput, Builder> implements MessageInputOrBuilder {
            /**
             * Private, so builders can only be obtained through the message class.
             */
            private Builder() {
                // Starts out pointing at the shared default instance. The first mutator's
                // copyOnWrite replaces it with a private copy before any field is written.
                super(MessageInput.DEFAULT_INSTANCE);
            }

            @Override
            public String getSessionID() {
                // Reads go straight to the current instance without copyOnWrite, so getters never
                // trigger a copy.
                return ((MessageInput) this.instance).getSessionID();
            }

            @Override
            public ByteString getSessionIDBytes() {
                // UTF-8 encoding of the same field as getSessionID(). It is useful when the raw
                // bytes are needed without a String round trip.
                return ((MessageInput) this.instance).getSessionIDBytes();
            }

            @Override
            public boolean hasSessionID() {
                // Presence is tracked separately from the value. An unset field still reads back
                // as its default, so only this method tells "never set" apart from "set to the
                // default".
                return ((MessageInput) this.instance).hasSessionID();
            }

            public Builder setSessionID(String str) {
                // copyOnWrite has to come before the write. If the order were swapped, the write
                // would land on the shared default instance or on a message a caller already holds
                // from build().
                copyOnWrite();
                ((MessageInput) this.instance).setSessionID(str);
                // Returning this lets setters be chained, as in setSessionID(id).setMsgType(t).
                return this;
            }

            /**
             * Stores the session id from already encoded bytes. The String getter decodes these
             * bytes as UTF-8.
             */
            public Builder setSessionIDBytes(ByteString byteString) {
                copyOnWrite();
                ((MessageInput) this.instance).setSessionIDBytes(byteString);
                return this;
            }

            public Builder clearSessionID() {
                // Clearing resets both the value and its presence, so hasSessionID() returns false
                // afterwards.
                copyOnWrite();
                ((MessageInput) this.instance).clearSessionID();
                return this;
            }

            @Override
            public int getMsgSubType() {
                // An unset sub type reads as 0. Check hasMsgSubType() when 0 and "absent" must be
                // handled differently.
                return ((MessageInput) this.instance).getMsgSubType();
            }

            @Override
            public boolean hasMsgSubType() {
                return ((MessageInput) this.instance).hasMsgSubType();
            }

            public Builder setMsgSubType(int i) {
                copyOnWrite();
                ((MessageInput) this.instance).setMsgSubType(i);
                return this;
            }

            public Builder clearMsgSubType() {
                copyOnWrite();
                ((MessageInput) this.instance).clearMsgSubType();
                return this;
            }

            @Override
            public int getMsgType() {
                return ((MessageInput) this.instance).getMsgType();
            }

            @Override
            public boolean hasMsgType() {
                return ((MessageInput) this.instance).hasMsgType();
            }

            public Builder setMsgType(int i) {
                copyOnWrite();
                ((MessageInput) this.instance).setMsgType(i);
                return this;
            }

            public Builder clearMsgType() {
                copyOnWrite();
                ((MessageInput) this.instance).clearMsgType();
                return this;
            }

            @Override
            public String getLocalFilePath() {
                return ((MessageInput) this.instance).getLocalFilePath();
            }

            @Override
            public ByteString getLocalFilePathBytes() {
                return ((MessageInput) this.instance).getLocalFilePathBytes();
            }

            @Override
            public boolean hasLocalFilePath() {
                return ((MessageInput) this.instance).hasLocalFilePath();
            }

            public Builder setLocalFilePath(String str) {
                copyOnWrite();
                ((MessageInput) this.instance).setLocalFilePath(str);
                return this;
            }

            public Builder setLocalFilePathBytes(ByteString byteString) {
                copyOnWrite();
                ((MessageInput) this.instance).setLocalFilePathBytes(byteString);
                return this;
            }

            public Builder clearLocalFilePath() {
                copyOnWrite();
                ((MessageInput) this.instance).clearLocalFilePath();
                return this;
            }

            @Override
            public String getBody() {
                return ((MessageInput) this.instance).getBody();
            }

            @Override
            public ByteString getBodyBytes() {
                return ((MessageInput) this.instance).getBodyBytes();
            }

            @Override
            public boolean hasBody() {
                return ((MessageInput) this.instance).hasBody();
            }

            public Builder setBody(String str) {
                copyOnWrite();
                ((MessageInput) this.instance).setBody(str);
                return this;
            }

            public Builder setBodyBytes(ByteString byteString) {
                copyOnWrite();
                ((MessageInput) this.instance).setBodyBytes(byteString);
                return this;
            }

            public Builder clearBody() {
                copyOnWrite();
                ((MessageInput) this.instance).clearBody();
                return this;
            }

            @Override
            public List<String> getVecMessageAtListList() {
                // The list is wrapped read-only so that callers cannot add entries around the
                // builder. Every change then has to pass through the methods below, which call
                // copyOnWrite first.
                return Collections.unmodifiableList(((MessageInput) this.instance).getVecMessageAtListList());
            }

            @Override
            public int getVecMessageAtListCount() {
                // Valid indexes for getVecMessageAtList and setVecMessageAtList run from 0 to this
                // count minus 1.
                return ((MessageInput) this.instance).getVecMessageAtListCount();
            }

            @Override
            public String getVecMessageAtList(int i) {
                // An index outside 0 to getVecMessageAtListCount() minus 1 fails with an exception
                // from the list instead of returning a default.
                return ((MessageInput) this.instance).getVecMessageAtList(i);
            }

            @Override
            public ByteString getVecMessageAtListBytes(int i) {
                return ((MessageInput) this.instance).getVecMessageAtListBytes(i);
            }

            public Builder setVecMessageAtList(int i, String str) {
                // Overwrites an entry that already exists. It never grows the list, so an index
                // equal to the count is out of range; use addVecMessageAtList to append.
                copyOnWrite();
                ((MessageInput) this.instance).setVecMessageAtList(i, str);
                return this;
            }

            public Builder addVecMessageAtList(String str) {
                // Appends at the end. The same string added twice appears twice, because
                // duplicates are not filtered.
                copyOnWrite();
                ((MessageInput) this.instance).addVecMessageAtList(str);
                return this;
            }

            public Builder addAllVecMessageAtList(Iterable<String> iterable) {
                // Appends every element in the iterable's order after the existing entries. It
                // does not replace them; call clearVecMessageAtList first for that.
                copyOnWrite();
                ((MessageInput) this.instance).addAllVecMessageAtList(iterable);
                return this;
            }

            public Builder clearVecMessageAtList() {
                // Empties the list. The count afterwards is 0.
                copyOnWrite();
                ((MessageInput) this.instance).clearVecMessageAtList();
                return this;
            }

            public Builder addVecMessageAtListBytes(ByteString byteString) {
                // Appends one already encoded entry. It is read back as a String through UTF-8
                // decoding.
                copyOnWrite();
                ((MessageInput) this.instance).addVecMessageAtListBytes(byteString);
                return this;
            }

            @Override
            public boolean getIsMyNote() {
                // An unset flag reads as false, the same as an explicit false. Use hasIsMyNote()
                // to tell them apart.
                return ((MessageInput) this.instance).getIsMyNote();
            }

            @Override
            public boolean hasIsMyNote() {
                return ((MessageInput) this.instance).hasIsMyNote();
            }

            public Builder setIsMyNote(boolean z) {
                copyOnWrite();
                ((MessageInput) this.instance).setIsMyNote(z);
                return this;
            }

            public Builder clearIsMyNote() {
                copyOnWrite();
                ((MessageInput) this.instance).clearIsMyNote();
                return this;
            }

            @Override
            public boolean getIsAtAllGroupMembers() {
                return ((MessageInput) this.instance).getIsAtAllGroupMembers();
            }

            @Override
            public boolean hasIsAtAllGroupMembers() {
                return ((MessageInput) this.instance).hasIsAtAllGroupMembers();
            }

            public Builder setIsAtAllGroupMembers(boolean z) {
                copyOnWrite();
                ((MessageInput) this.instance).setIsAtAllGroupMembers(z);
                return this;
            }

            public Builder clearIsAtAllGroupMembers() {
                copyOnWrite();
                ((MessageInput) this.instance).clearIsAtAllGroupMembers();
                return this;
            }

            @Override
            public AtInfoList getAtInfoList() {
                // When the field is unset this returns AtInfoList's default instance, not null.
                // hasAtInfoList() is the presence check.
                return ((MessageInput) this.instance).getAtInfoList();
            }

            @Override
            public boolean hasAtInfoList() {
                return ((MessageInput) this.instance).hasAtInfoList();
            }

            public Builder setAtInfoList(AtInfoList atInfoList) {
                copyOnWrite();
                ((MessageInput) this.instance).setAtInfoList(atInfoList);
                return this;
            }

            public Builder setAtInfoList(AtInfoList.Builder builder) {
                // The builder is built at this point, so the field holds a snapshot. Later changes
                // to the passed builder do not reach this message unless it is set again.
                copyOnWrite();
                ((MessageInput) this.instance).setAtInfoList(builder.build());
                return this;
            }

            public Builder mergeAtInfoList(AtInfoList atInfoList) {
                // Merges the given fields into the current AtInfoList. Fields set in the argument
                // win, and fields only set in the current value are kept. Use setAtInfoList to
                // replace the whole value instead.
                copyOnWrite();
                ((MessageInput) this.instance).mergeAtInfoList(atInfoList);
                return this;
            }

            public Builder clearAtInfoList() {
                // Removes the whole sub-message. getAtInfoList() then returns the default instance
                // again.
                copyOnWrite();
                ((MessageInput) this.instance).clearAtInfoList();
                return this;
            }

            @Override
            public CommentInfo getCommentInfo() {
                return ((MessageInput) this.instance).getCommentInfo();
            }

            @Override
            public boolean hasCommentInfo() {
                return ((MessageInput) this.instance).hasCommentInfo();
            }

            public Builder setCommentInfo(CommentInfo commentInfo) {
                copyOnWrite();
                ((MessageInput) this.instance).setCommentInfo(commentInfo);
                return this;
            }

            public Builder setCommentInfo(CommentInfo.Builder builder) {
                // Built here as well, so later edits to the passed builder are not picked up.
                copyOnWrite();
                ((MessageInput) this.instance).setCommentInfo(builder.build());
                return this;
            }

            public Builder mergeCommentInfo(CommentInfo commentInfo) {
                // Combines with the current CommentInfo instead of replacing it. setCommentInfo
                // discards what was there.
                copyOnWrite();
                ((MessageInput) this.instance).mergeCommentInfo(commentInfo);
                return this;
            }

            public Builder clearCommentInfo() {
                copyOnWrite();
                ((MessageInput) this.instance).clearCommentInfo();
                return this;
            }

            @Override
            public int getLenInSeconds() {
                // An unset length reads as 0, the same as an explicit 0 seconds. hasLenInSeconds()
                // is the only way to tell them apart.
                return ((MessageInput) this.instance).getLenInSeconds();
            }

            @Override
            public boolean hasLenInSeconds() {
                return ((MessageInput) this.instance).hasLenInSeconds();
            }

            public Builder setLenInSeconds(int i) {
                copyOnWrite();
                ((MessageInput) this.instance).setLenInSeconds(i);
                return this;
            }

            public Builder clearLenInSeconds() {
                copyOnWrite();
                ((MessageInput) this.instance).clearLenInSeconds();
                return this;
            }

            @Override
            public boolean getIsDelWbFromMsg() {
                return ((MessageInput) this.instance).getIsDelWbFromMsg();
            }

            @Override
            public boolean hasIsDelWbFromMsg() {
                return ((MessageInput) this.instance).hasIsDelWbFromMsg();
            }

            public Builder setIsDelWbFromMsg(boolean z) {
                copyOnWrite();
                ((MessageInput) this.instance).setIsDelWbFromMsg(z);
                return this;
            }

            public Builder clearIsDelWbFromMsg() {
                copyOnWrite();
                ((MessageInput) this.instance).clearIsDelWbFromMsg();
                return this;
            }

            @Override
            public FileShareInfoPart getFileShareInfo() {
                return ((MessageInput) this.instance).getFileShareInfo();
            }

            @Override
            public boolean hasFileShareInfo() {
                return ((MessageInput) this.instance).hasFileShareInfo();
            }

            public Builder setFileShareInfo(FileShareInfoPart fileShareInfoPart) {
                copyOnWrite();
                ((MessageInput) this.instance).setFileShareInfo(fileShareInfoPart);
                return this;
            }

            public Builder setFileShareInfo(FileShareInfoPart.Builder builder) {
                // Takes a snapshot of the builder now; the caller's builder can keep changing
                // without affecting this message.
                copyOnWrite();
                ((MessageInput) this.instance).setFileShareInfo(builder.build());
                return this;
            }

            public Builder mergeFileShareInfo(FileShareInfoPart fileShareInfoPart) {
                // Merges field by field into the current FileShareInfoPart. It does not replace
                // the value.
                copyOnWrite();
                ((MessageInput) this.instance).mergeFileShareInfo(fileShareInfoPart);
                return this;
            }

            public Builder clearFileShareInfo() {
                copyOnWrite();
                ((MessageInput) this.instance).clearFileShareInfo();
                return this;
            }

            @Override
            public boolean getIsPlayableVideo() {
                return ((MessageInput) this.instance).getIsPlayableVideo();
            }

            @Override
            public boolean hasIsPlayableVideo() {
                return ((MessageInput) this.instance).hasIsPlayableVideo();
            }

            public Builder setIsPlayableVideo(boolean z) {
                copyOnWrite();
                ((MessageInput) this.instance).setIsPlayableVideo(z);
                return this;
            }

            public Builder clearIsPlayableVideo() {
                copyOnWrite();
                ((MessageInput) this.instance).clearIsPlayableVideo();
                return this;
            }

            @Override
            public PreviewDimension getPreviewDimension() {
                return ((MessageInput) this.instance).getPreviewDimension();
            }

            @Override
            public boolean hasPreviewDimension() {
                return ((MessageInput) this.instance).hasPreviewDimension();
            }

            public Builder setPreviewDimension(PreviewDimension previewDimension) {
                copyOnWrite();
                ((MessageInput) this.instance).setPreviewDimension(previewDimension);
                return this;
            }

            public Builder setPreviewDimension(PreviewDimension.Builder builder) {
                // The builder is built immediately, so the stored preview dimension is fixed at
                // this call.
                copyOnWrite();
                ((MessageInput) this.instance).setPreviewDimension(builder.build());
                return this;
            }

            public Builder mergePreviewDimension(PreviewDimension previewDimension) {
                // Fields set in the argument overwrite the current PreviewDimension. Fields unset
                // there keep their current values.
                copyOnWrite();
                ((MessageInput) this.instance).mergePreviewDimension(previewDimension);
                return this;
            }

            public Builder clearPreviewDimension() {
                copyOnWrite();
                ((MessageInput) this.instance).clearPreviewDimension();
                return this;
            }

            @Override
            public FontStyle getFontStyte() {
                // The name is spelled getFontStyte throughout the message and the interface.
                // Renaming it in one place alone would break the @Override link.
                return ((MessageInput) this.instance).getFontStyte();
            }

            @Override
            public boolean hasFontStyte() {
                return ((MessageInput) this.instance).hasFontStyte();
            }

            public Builder setFontStyte(FontStyle fontStyle) {
                copyOnWrite();
                ((MessageInput) this.instance).setFontStyte(fontStyle);
                return this;
            }

            public Builder setFontStyte(FontStyle.Builder builder) {
                // Snapshot of the passed builder, taken at this call.
                copyOnWrite();
                ((MessageInput) this.instance).setFontStyte(builder.build());
                return this;
            }

            public Builder mergeFontStyte(FontStyle fontStyle) {
                copyOnWrite();
                ((MessageInput) this.instance).mergeFontStyte(fontStyle);
                return this;
            }

            public Builder clearFontStyte() {
                copyOnWrite();
                ((MessageInput) this.instance).clearFontStyte();
                return this;
            }

            @Override
            public FileIntegrationShareInfo getFileIntegration() {
                return ((MessageInput) this.instance).getFileIntegration();
            }

            @Override
            public boolean hasFileIntegration() {
                return ((MessageInput) this.instance).hasFileIntegration();
            }

            public Builder setFileIntegration(FileIntegrationShareInfo fileIntegrationShareInfo) {
                copyOnWrite();
                ((MessageInput) this.instance).setFileIntegration(fileIntegrationShareInfo);
                return this;
            }

            public Builder setFileIntegration(FileIntegrationShareInfo.Builder builder) {
                // Snapshot of the passed builder, taken at this call.
                copyOnWrite();
                ((MessageInput) this.instance).setFileIntegration(builder.build());
                return this;
            }

            public Builder mergeFileIntegration(FileIntegrationShareInfo fileIntegrationShareInfo) {
                // Merges into the current FileIntegrationShareInfo. It does not overwrite the
                // value wholesale.
                copyOnWrite();
                ((MessageInput) this.instance).mergeFileIntegration(fileIntegrationShareInfo);
                return this;
            }

            public Builder clearFileIntegration() {
                copyOnWrite();
                ((MessageInput) this.instance).clearFileIntegration();
                return this;
            }

            @Override
            public EmojiList getEmojiList() {
                return ((MessageInput) this.instance).getEmojiList();
            }

            @Override
            public boolean hasEmojiList() {
                return ((MessageInput) this.instance).hasEmojiList();
            }

            public Builder setEmojiList(EmojiList emojiList) {
                copyOnWrite();
                ((MessageInput) this.instance).setEmojiList(emojiList);
                return this;
            }

            public Builder setEmojiList(EmojiList.Builder builder) {
                // Snapshot of the passed builder, taken at this call.
                copyOnWrite();
                ((MessageInput) this.instance).setEmojiList(builder.build());
                return this;
            }

            public Builder mergeEmojiList(EmojiList emojiList) {
                // Merges into the current EmojiList. It does not replace it.
                copyOnWrite();
                ((MessageInput) this.instance).mergeEmojiList(emojiList);
                return this;
            }

            public Builder clearEmojiList() {
                copyOnWrite();
                ((MessageInput) this.instance).clearEmojiList();
                return this;
            }

            @Override
            public boolean getIsE2EMessage() {
                return ((MessageInput) this.instance).getIsE2EMessage();
            }

            @Override
            public boolean hasIsE2EMessage() {
                return ((MessageInput) this.instance).hasIsE2EMessage();
            }

            public Builder setIsE2EMessage(boolean z) {
                copyOnWrite();
                ((MessageInput) this.instance).setIsE2EMessage(z);
                return this;
            }

            public Builder clearIsE2EMessage() {
                copyOnWrite();
                ((MessageInput) this.instance).clearIsE2EMessage();
                return this;
            }

            @Override
            public String getPreviewPath() {
                return ((MessageInput) this.instance).getPreviewPath();
            }

            @Override
            public ByteString getPreviewPathBytes() {
                return ((MessageInput) this.instance).getPreviewPathBytes();
            }

            @Override
            public boolean hasPreviewPath() {
                return ((MessageInput) this.instance).hasPreviewPath();
            }

            public Builder setPreviewPath(String str) {
                copyOnWrite();
                ((MessageInput) this.instance).setPreviewPath(str);
                return this;
            }

            public Builder setPreviewPathBytes(ByteString byteString) {
                copyOnWrite();
                ((MessageInput) this.instance).setPreviewPathBytes(byteString);
                return this;
            }

            public Builder clearPreviewPath() {
                copyOnWrite();
                ((MessageInput) this.instance).clearPreviewPath();
                return this;
            }

            @Override
            public String getGiphyID() {
                return ((MessageInput) this.instance).getGiphyID();
            }

            @Override
            public ByteString getGiphyIDBytes() {
                return ((MessageInput) this.instance).getGiphyIDBytes();
            }

            @Override
            public boolean hasGiphyID() {
                return ((MessageInput) this.instance).hasGiphyID();
            }

            public Builder setGiphyID(String str) {
                copyOnWrite();
                ((MessageInput) this.instance).setGiphyID(str);
                return this;
            }

            public Builder setGiphyIDBytes(ByteString byteString) {
                copyOnWrite();
                ((MessageInput) this.instance).setGiphyIDBytes(byteString);
                return this;
            }

            public Builder clearGiphyID() {
                copyOnWrite();
                ((MessageInput) this.instance).clearGiphyID();
                return this;
            }

            @Override
            public boolean getIsE2EInvitation() {
                return ((MessageInput) this.instance).getIsE2EInvitation();
            }

            @Override
            public boolean hasIsE2EInvitation() {
                return ((MessageInput) this.instance).hasIsE2EInvitation();
            }

            public Builder setIsE2EInvitation(boolean z) {
                copyOnWrite();
                ((MessageInput) this.instance).setIsE2EInvitation(z);
                return this;
            }

            public Builder clearIsE2EInvitation() {
                copyOnWrite();
                ((MessageInput) this.instance).clearIsE2EInvitation();
                return this;
            }

            @Override
            public String getE2EMessageFakeBody() {
                // Reads as an empty string when unset. hasE2EMessageFakeBody() separates "unset"
                // from "set to empty".
                return ((MessageInput) this.instance).getE2EMessageFakeBody();
            }

            @Override
            public ByteString getE2EMessageFakeBodyBytes() {
                return ((MessageInput) this.instance).getE2EMessageFakeBodyBytes();
            }

            @Override
            public boolean hasE2EMessageFakeBody() {
                return ((MessageInput) this.instance).hasE2EMessageFakeBody();
            }

            public Builder setE2EMessageFakeBody(String str) {
                copyOnWrite();
                ((MessageInput) this.instance).setE2EMessageFakeBody(str);
                return this;
            }

            public Builder setE2EMessageFakeBodyBytes(ByteString byteString) {
                copyOnWrite();
                ((MessageInput) this.instance).setE2EMessageFakeBodyBytes(byteString);
                return this;
            }

            public Builder clearE2EMessageFakeBody() {
                copyOnWrite();
                ((MessageInput) this.instance).clearE2EMessageFakeBody();
                return this;
            }

            @Override
            public boolean getIsFirstE2EP2PMsg() {
                return ((MessageInput) this.instance).getIsFirstE2EP2PMsg();
            }

            @Override
            public boolean hasIsFirstE2EP2PMsg() {
                return ((MessageInput) this.instance).hasIsFirstE2EP2PMsg();
            }

            public Builder setIsFirstE2EP2PMsg(boolean z) {
                copyOnWrite();
                ((MessageInput) this.instance).setIsFirstE2EP2PMsg(z);
                return this;
            }

            public Builder clearIsFirstE2EP2PMsg() {
                copyOnWrite();
                ((MessageInput) this.instance).clearIsFirstE2EP2PMsg();
                return this;
            }
        }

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

        private static volatile Parser<MessageInput> PARSER;

        public static MessageInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MessageInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(MessageInput.class, DEFAULT_INSTANCE);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        private void clearMsgType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            msgType_ = 0;
        }

        private void clearSessionID() {
            bitField0_ = (bitField0_ & ~0x00000002);
            sessionID_ = getDefaultInstance().getSessionID();
        }

        private void clearIsE2EMessage() {
            bitField0_ = (bitField0_ & ~0x00000004);
            isE2EMessage_ = false;
        }

        private void clearBody() {
            bitField0_ = (bitField0_ & ~0x00000008);
            body_ = getDefaultInstance().getBody();
        }

        private void ensureVecMessageAtListIsMutable() {
            Internal.ProtobufList<String> tmp = vecMessageAtList_;
            if (!tmp.isModifiable()) {
                vecMessageAtList_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void addVecMessageAtList(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureVecMessageAtListIsMutable();
            vecMessageAtList_.add(value);
        }

        private void addAllVecMessageAtList(Iterable<String> values) {
            ensureVecMessageAtListIsMutable();
            AbstractMessageLite.addAll(values, vecMessageAtList_);
        }

        private void addVecMessageAtListBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureVecMessageAtListIsMutable();
            vecMessageAtList_.add(value.toStringUtf8());
        }

        private void mergeEmojiList(EmojiList value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (emojiList_ != null && emojiList_ != EmojiList.getDefaultInstance()) {
                emojiList_ = EmojiList.newBuilder(emojiList_).mergeFrom(value).buildPartial();
            } else {
                emojiList_ = value;
            }
            bitField0_ |= 0x00000010;
        }

        private void clearEmojiList() {
            emojiList_ = null;
            bitField0_ = (bitField0_ & ~0x00000010);
        }

        private void clearLocalFilePath() {
            bitField0_ = (bitField0_ & ~0x00000020);
            localFilePath_ = getDefaultInstance().getLocalFilePath();
        }

        private void clearLenInSeconds() {
            bitField0_ = (bitField0_ & ~0x00000040);
            lenInSeconds_ = 0;
        }

        private void clearE2EMessageFakeBody() {
            bitField0_ = (bitField0_ & ~0x00000080);
            e2EMessageFakeBody_ = getDefaultInstance().getE2EMessageFakeBody();
        }

        private void clearIsE2EInvitation() {
            bitField0_ = (bitField0_ & ~0x00000100);
            isE2EInvitation_ = false;
        }

        private void clearIsAtAllGroupMembers() {
            bitField0_ = (bitField0_ & ~0x00000200);
            isAtAllGroupMembers_ = false;
        }

        private void clearGiphyID() {
            bitField0_ = (bitField0_ & ~0x00000400);
            giphyID_ = getDefaultInstance().getGiphyID();
        }

        private void clearIsMyNote() {
            bitField0_ = (bitField0_ & ~0x00000800);
            isMyNote_ = false;
        }

        private void mergeFileIntegration(FileIntegrationShareInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (fileIntegration_ != null && fileIntegration_ != FileIntegrationShareInfo.getDefaultInstance()) {
                fileIntegration_ = FileIntegrationShareInfo.newBuilder(fileIntegration_).mergeFrom(value).buildPartial();
            } else {
                fileIntegration_ = value;
            }
            bitField0_ |= 0x00001000;
        }

        private void clearFileIntegration() {
            fileIntegration_ = null;
            bitField0_ = (bitField0_ & ~0x00001000);
        }

        private void mergeCommentInfo(CommentInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (commentInfo_ != null && commentInfo_ != CommentInfo.getDefaultInstance()) {
                commentInfo_ = CommentInfo.newBuilder(commentInfo_).mergeFrom(value).buildPartial();
            } else {
                commentInfo_ = value;
            }
            bitField0_ |= 0x00002000;
        }

        private void clearCommentInfo() {
            commentInfo_ = null;
            bitField0_ = (bitField0_ & ~0x00002000);
        }

        private void clearMsgSubType() {
            bitField0_ = (bitField0_ & ~0x00004000);
            msgSubType_ = 0;
        }

        private void mergeAtInfoList(AtInfoList value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (atInfoList_ != null && atInfoList_ != AtInfoList.getDefaultInstance()) {
                atInfoList_ = AtInfoList.newBuilder(atInfoList_).mergeFrom(value).buildPartial();
            } else {
                atInfoList_ = value;
            }
            bitField0_ |= 0x00008000;
        }

        private void clearAtInfoList() {
            atInfoList_ = null;
            bitField0_ = (bitField0_ & ~0x00008000);
        }

        private void mergeFontStyte(FontStyle value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (fontStyte_ != null && fontStyte_ != FontStyle.getDefaultInstance()) {
                fontStyte_ = FontStyle.newBuilder(fontStyte_).mergeFrom(value).buildPartial();
            } else {
                fontStyte_ = value;
            }
            bitField0_ |= 0x00010000;
        }

        private void clearFontStyte() {
            fontStyte_ = null;
            bitField0_ = (bitField0_ & ~0x00010000);
        }

        private void mergeFileShareInfo(FileShareInfoPart value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (fileShareInfo_ != null && fileShareInfo_ != FileShareInfoPart.getDefaultInstance()) {
                fileShareInfo_ = FileShareInfoPart.newBuilder(fileShareInfo_).mergeFrom(value).buildPartial();
            } else {
                fileShareInfo_ = value;
            }
            bitField0_ |= 0x00020000;
        }

        private void clearFileShareInfo() {
            fileShareInfo_ = null;
            bitField0_ = (bitField0_ & ~0x00020000);
        }

        private void clearPreviewPath() {
            bitField0_ = (bitField0_ & ~0x00040000);
            previewPath_ = getDefaultInstance().getPreviewPath();
        }

        private void clearIsPlayableVideo() {
            bitField0_ = (bitField0_ & ~0x00080000);
            isPlayableVideo_ = false;
        }

        private void mergePreviewDimension(PreviewDimension value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (previewDimension_ != null && previewDimension_ != PreviewDimension.getDefaultInstance()) {
                previewDimension_ = PreviewDimension.newBuilder(previewDimension_).mergeFrom(value).buildPartial();
            } else {
                previewDimension_ = value;
            }
            bitField0_ |= 0x00100000;
        }

        private void clearPreviewDimension() {
            previewDimension_ = null;
            bitField0_ = (bitField0_ & ~0x00100000);
        }

        private void clearIsFirstE2EP2PMsg() {
            bitField0_ = (bitField0_ & ~0x00200000);
            isFirstE2EP2PMsg_ = false;
        }

        private void clearIsDelWbFromMsg() {
            bitField0_ = (bitField0_ & ~0x00400000);
            isDelWbFromMsg_ = false;
        }
    }

    /**
     * Shared by MessageInput and its Builder, so reading code can accept either one without
     * building first.
     */
    public interface MessageInputOrBuilder extends MessageLiteOrBuilder {
        AtInfoList getAtInfoList();

        String getBody();

        ByteString getBodyBytes();

        CommentInfo getCommentInfo();

        String getE2EMessageFakeBody();

        ByteString getE2EMessageFakeBodyBytes();

        EmojiList getEmojiList();

        FileIntegrationShareInfo getFileIntegration();

        FileShareInfoPart getFileShareInfo();

        FontStyle getFontStyte();

        String getGiphyID();

        ByteString getGiphyIDBytes();

        boolean getIsAtAllGroupMembers();

        boolean getIsDelWbFromMsg();

        boolean getIsE2EInvitation();

        boolean getIsE2EMessage();

        boolean getIsFirstE2EP2PMsg();

        boolean getIsMyNote();

        boolean getIsPlayableVideo();

        int getLenInSeconds();

        String getLocalFilePath();

        ByteString getLocalFilePathBytes();

        int getMsgSubType();

        int getMsgType();

        PreviewDimension getPreviewDimension();

        String getPreviewPath();

        ByteString getPreviewPathBytes();

        String getSessionID();

        ByteString getSessionIDBytes();

        /**
         * Index must be in 0 to getVecMessageAtListCount() minus 1.
         */
        String getVecMessageAtList(int i);

        ByteString getVecMessageAtListBytes(int i);

        int getVecMessageAtListCount();

        /**
         * Callers must not rely on changing this list. The builder hands out a read-only view.
         */
        List<String> getVecMessageAtListList();

        /**
         * Each has method reports presence only. The matching getter returns a default value or
         * default instance when the field is absent.
         */
        boolean hasAtInfoList();

        boolean hasBody();

        boolean hasCommentInfo();

        boolean hasE2EMessageFakeBody();

        boolean hasEmojiList();

        boolean hasFileIntegration();

        boolean hasFileShareInfo();

        boolean hasFontStyte();

        boolean hasGiphyID();

        boolean hasIsAtAllGroupMembers();

        boolean hasIsDelWbFromMsg();

        boolean hasIsE2EInvitation();

        boolean hasIsE2EMessage();

        boolean hasIsFirstE2EP2PMsg();

        boolean hasIsMyNote();

        boolean hasIsPlayableVideo();

        boolean hasLenInSeconds();

        boolean hasLocalFilePath();

        boolean hasMsgSubType();

        boolean hasMsgType();

        boolean hasPreviewDimension();

        boolean hasPreviewPath();

        boolean hasSessionID();
    }

    public interface CommentInfoOrBuilder extends MessageLiteOrBuilder {
        boolean hasThrId();

        String getThrId();

        ByteString getThrIdBytes();

        boolean hasThrTime();

        long getThrTime();

        boolean hasThrOwnerJid();

        String getThrOwnerJid();

        ByteString getThrOwnerJidBytes();

        boolean hasFollowed();

        boolean getFollowed();
    }

    public static final class CommentInfo extends GeneratedMessageLite<CommentInfo, CommentInfo.Builder> implements CommentInfoOrBuilder {
        private static final CommentInfo DEFAULT_INSTANCE = new CommentInfo();
        public static final int FOLLOWED_FIELD_NUMBER = 4;
        private static volatile Parser<CommentInfo> PARSER = null;
        public static final int THR_ID_FIELD_NUMBER = 1;
        public static final int THR_OWNER_JID_FIELD_NUMBER = 3;
        public static final int THR_TIME_FIELD_NUMBER = 2;
        private int bitField0_;
        private boolean followed_;
        private String thrId_ = "";
        private String thrOwnerJid_ = "";
        private long thrTime_;

        private CommentInfo() {}

        private void setThrId(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 1;
            this.thrId_ = str;
        }

        private void clearThrId() {
            this.bitField0_ &= -2;
            this.thrId_ = getDefaultInstance().getThrId();
        }

        private void setThrIdBytes(ByteString byteString) {
            checkByteStringIsUtf8(byteString);
            this.thrId_ = byteString.toStringUtf8();
            this.bitField0_ |= 1;
        }

        private void setThrTime(long j) {
            this.bitField0_ |= 2;
            this.thrTime_ = j;
        }

        private void clearThrTime() {
            this.bitField0_ &= -3;
            this.thrTime_ = 0;
        }

        private void setThrOwnerJid(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 4;
            this.thrOwnerJid_ = str;
        }

        private void clearThrOwnerJid() {
            this.bitField0_ &= -5;
            this.thrOwnerJid_ = getDefaultInstance().getThrOwnerJid();
        }

        private void setThrOwnerJidBytes(ByteString byteString) {
            checkByteStringIsUtf8(byteString);
            this.thrOwnerJid_ = byteString.toStringUtf8();
            this.bitField0_ |= 4;
        }

        private void setFollowed(boolean z) {
            this.bitField0_ |= 8;
            this.followed_ = z;
        }

        private void clearFollowed() {
            this.bitField0_ &= -9;
            this.followed_ = false;
        }

        public boolean hasThrId() {
            return (this.bitField0_ & 1) != 0;
        }

        public String getThrId() {
            return this.thrId_;
        }

        public ByteString getThrIdBytes() {
            return ByteString.copyFromUtf8(this.thrId_);
        }

        public boolean hasThrTime() {
            return (this.bitField0_ & 2) != 0;
        }

        public long getThrTime() {
            return this.thrTime_;
        }

        public boolean hasThrOwnerJid() {
            return (this.bitField0_ & 4) != 0;
        }

        public String getThrOwnerJid() {
            return this.thrOwnerJid_;
        }

        public ByteString getThrOwnerJidBytes() {
            return ByteString.copyFromUtf8(this.thrOwnerJid_);
        }

        public boolean hasFollowed() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean getFollowed() {
            return this.followed_;
        }

        public static CommentInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static CommentInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static CommentInfo parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static CommentInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static CommentInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static CommentInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static CommentInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static CommentInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static CommentInfo parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static CommentInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static CommentInfo parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static CommentInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(CommentInfo commentInfo) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(commentInfo);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<CommentInfo, Builder> implements CommentInfoOrBuilder {
            private Builder() {
                super(CommentInfo.DEFAULT_INSTANCE);
            }

            public boolean hasThrId() {
                return ((CommentInfo) this.instance).hasThrId();
            }

            public String getThrId() {
                return ((CommentInfo) this.instance).getThrId();
            }

            public ByteString getThrIdBytes() {
                return ((CommentInfo) this.instance).getThrIdBytes();
            }

            public Builder setThrId(String str) {
                copyOnWrite();
                ((CommentInfo) this.instance).setThrId(str);
                return this;
            }

            public Builder clearThrId() {
                copyOnWrite();
                ((CommentInfo) this.instance).clearThrId();
                return this;
            }

            public Builder setThrIdBytes(ByteString byteString) {
                copyOnWrite();
                ((CommentInfo) this.instance).setThrIdBytes(byteString);
                return this;
            }

            public boolean hasThrTime() {
                return ((CommentInfo) this.instance).hasThrTime();
            }

            public long getThrTime() {
                return ((CommentInfo) this.instance).getThrTime();
            }

            public Builder setThrTime(long j) {
                copyOnWrite();
                ((CommentInfo) this.instance).setThrTime(j);
                return this;
            }

            public Builder clearThrTime() {
                copyOnWrite();
                ((CommentInfo) this.instance).clearThrTime();
                return this;
            }

            public boolean hasThrOwnerJid() {
                return ((CommentInfo) this.instance).hasThrOwnerJid();
            }

            public String getThrOwnerJid() {
                return ((CommentInfo) this.instance).getThrOwnerJid();
            }

            public ByteString getThrOwnerJidBytes() {
                return ((CommentInfo) this.instance).getThrOwnerJidBytes();
            }

            public Builder setThrOwnerJid(String str) {
                copyOnWrite();
                ((CommentInfo) this.instance).setThrOwnerJid(str);
                return this;
            }

            public Builder clearThrOwnerJid() {
                copyOnWrite();
                ((CommentInfo) this.instance).clearThrOwnerJid();
                return this;
            }

            public Builder setThrOwnerJidBytes(ByteString byteString) {
                copyOnWrite();
                ((CommentInfo) this.instance).setThrOwnerJidBytes(byteString);
                return this;
            }

            public boolean hasFollowed() {
                return ((CommentInfo) this.instance).hasFollowed();
            }

            public boolean getFollowed() {
                return ((CommentInfo) this.instance).getFollowed();
            }

            public Builder setFollowed(boolean z) {
                copyOnWrite();
                ((CommentInfo) this.instance).setFollowed(z);
                return this;
            }

            public Builder clearFollowed() {
                copyOnWrite();
                ((CommentInfo) this.instance).clearFollowed();
                return this;
            }
        }

        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new CommentInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u1208\0\u0002\u1002\u0001\u0003\u1208\u0002\u0004\u1007\u0003", new Object[]{"bitField0_", "thrId_", "thrTime_", "thrOwnerJid_", "followed_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<CommentInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (CommentInfo.class) {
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

        static {
            GeneratedMessageLite.registerDefaultInstance(CommentInfo.class, DEFAULT_INSTANCE);
        }

        public static CommentInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CommentInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface EmojiListOrBuilder extends MessageLiteOrBuilder {
        EmojiItem getEmojiItem(int i);

        int getEmojiItemCount();

        List<EmojiItem> getEmojiItemList();
    }

    public static final class EmojiList extends GeneratedMessageLite<EmojiList, EmojiList.Builder> implements EmojiListOrBuilder {
        private static final EmojiList DEFAULT_INSTANCE = new EmojiList();
        public static final int EMOJIITEM_FIELD_NUMBER = 1;
        private static volatile Parser<EmojiList> PARSER;
        private Internal.ProtobufList<EmojiItem> emojiItem_ = GeneratedMessageLite.emptyProtobufList();

        private EmojiList() {}

        private void addEmojiItem(EmojiItem emojiItem2) {
            Objects.requireNonNull(emojiItem2);
            ensureEmojiItemIsMutable();
            this.emojiItem_.add(emojiItem2);
        }

        private void addEmojiItem(int i, EmojiItem emojiItem2) {
            Objects.requireNonNull(emojiItem2);
            ensureEmojiItemIsMutable();
            this.emojiItem_.add(i, emojiItem2);
        }

        private void addAllEmojiItem(Iterable<? extends EmojiItem> iterable) {
            ensureEmojiItemIsMutable();
            AbstractMessageLite.addAll(iterable, this.emojiItem_);
        }

        private void clearEmojiItem() {
            this.emojiItem_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void setEmojiItem(int i, EmojiItem emojiItem2) {
            Objects.requireNonNull(emojiItem2);
            ensureEmojiItemIsMutable();
            this.emojiItem_.set(i, emojiItem2);
        }

        private void removeEmojiItem(int i) {
            ensureEmojiItemIsMutable();
            this.emojiItem_.remove(i);
        }

        private void ensureEmojiItemIsMutable() {
            Internal.ProtobufList<EmojiItem> protobufList = this.emojiItem_;
            if (!protobufList.isModifiable()) {
                this.emojiItem_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        public List<EmojiItem> getEmojiItemList() {
            return this.emojiItem_;
        }

        public List<? extends EmojiItemOrBuilder> getEmojiItemOrBuilderList() {
            return this.emojiItem_;
        }

        public int getEmojiItemCount() {
            return this.emojiItem_.size();
        }

        public EmojiItem getEmojiItem(int i) {
            return this.emojiItem_.get(i);
        }

        public EmojiItemOrBuilder getEmojiItemOrBuilder(int i) {
            return this.emojiItem_.get(i);
        }

        public static EmojiList parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static EmojiList parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static EmojiList parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static EmojiList parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static EmojiList parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static EmojiList parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static EmojiList parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static EmojiList parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static EmojiList parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static EmojiList parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static EmojiList parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static EmojiList parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(EmojiList emojiList) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(emojiList);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<EmojiList, Builder> implements EmojiListOrBuilder {
            private Builder() {
                super(EmojiList.DEFAULT_INSTANCE);
            }

            public List<EmojiItem> getEmojiItemList() {
                return Collections.unmodifiableList(((EmojiList) this.instance).getEmojiItemList());
            }

            public int getEmojiItemCount() {
                return ((EmojiList) this.instance).getEmojiItemCount();
            }

            public EmojiItem getEmojiItem(int i) {
                return ((EmojiList) this.instance).getEmojiItem(i);
            }

            public Builder addEmojiItem(EmojiItem emojiItem) {
                copyOnWrite();
                ((EmojiList) this.instance).addEmojiItem(emojiItem);
                return this;
            }

            public Builder addEmojiItem(int i, EmojiItem emojiItem) {
                copyOnWrite();
                ((EmojiList) this.instance).addEmojiItem(i, emojiItem);
                return this;
            }

            public Builder addAllEmojiItem(Iterable<? extends EmojiItem> iterable) {
                copyOnWrite();
                ((EmojiList) this.instance).addAllEmojiItem(iterable);
                return this;
            }

            public Builder clearEmojiItem() {
                copyOnWrite();
                ((EmojiList) this.instance).clearEmojiItem();
                return this;
            }

            public Builder setEmojiItem(int i, EmojiItem emojiItem) {
                copyOnWrite();
                ((EmojiList) this.instance).setEmojiItem(i, emojiItem);
                return this;
            }

            public Builder setEmojiItem(int i, EmojiItem.Builder builder) {
                copyOnWrite();
                ((EmojiList) this.instance).setEmojiItem(i, builder.build());
                return this;
            }

            public Builder addEmojiItem(EmojiItem.Builder builder) {
                copyOnWrite();
                ((EmojiList) this.instance).addEmojiItem(builder.build());
                return this;
            }

            public Builder addEmojiItem(int i, EmojiItem.Builder builder) {
                copyOnWrite();
                ((EmojiList) this.instance).addEmojiItem(i, builder.build());
                return this;
            }

            public Builder removeEmojiItem(int i) {
                copyOnWrite();
                ((EmojiList) this.instance).removeEmojiItem(i);
                return this;
            }
        }

        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new EmojiList();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"emojiItem_", EmojiItem.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<EmojiList> parser = PARSER;
                    if (parser == null) {
                        synchronized (EmojiList.class) {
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

        static {
            GeneratedMessageLite.registerDefaultInstance(EmojiList.class, DEFAULT_INSTANCE);
        }

        public static EmojiList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<EmojiList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

  public static final class EmojiItem extends
      us.google.protobuf.GeneratedMessageLite<
          EmojiItem, EmojiItem.Builder> implements
      EmojiItemOrBuilder {
    private EmojiItem() {
      shortcut_ = "";
      repstr_ = "";
    }
    private int bitField0_;
    public static final int POSITIONSTART_FIELD_NUMBER = 1;
    private int positionStart_;
    /**
     * <code>optional int32 positionStart = 1;</code>
     */
    @Override
    public boolean hasPositionStart() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional int32 positionStart = 1;</code>
     */
    @Override
    public int getPositionStart() {
      return positionStart_;
    }
    /**
     * <code>optional int32 positionStart = 1;</code>
     */
    private void setPositionStart(int value) {
      bitField0_ |= 0x00000001;
      positionStart_ = value;
    }
    /**
     * <code>optional int32 positionStart = 1;</code>
     */
    private void clearPositionStart() {
      bitField0_ = (bitField0_ & ~0x00000001);
      positionStart_ = 0;
    }

    public static final int POSITIONEND_FIELD_NUMBER = 2;
    private int positionEnd_;
    /**
     * <code>optional int32 positionEnd = 2;</code>
     */
    @Override
    public boolean hasPositionEnd() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int32 positionEnd = 2;</code>
     */
    @Override
    public int getPositionEnd() {
      return positionEnd_;
    }
    /**
     * <code>optional int32 positionEnd = 2;</code>
     */
    private void setPositionEnd(int value) {
      bitField0_ |= 0x00000002;
      positionEnd_ = value;
    }
    /**
     * <code>optional int32 positionEnd = 2;</code>
     */
    private void clearPositionEnd() {
      bitField0_ = (bitField0_ & ~0x00000002);
      positionEnd_ = 0;
    }

    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_;
    /**
     * <code>optional int32 type = 3;</code>
     */
    @Override
    public boolean hasType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional int32 type = 3;</code>
     */
    @Override
    public int getType() {
      return type_;
    }
    /**
     * <code>optional int32 type = 3;</code>
     */
    private void setType(int value) {
      bitField0_ |= 0x00000004;
      type_ = value;
    }
    /**
     * <code>optional int32 type = 3;</code>
     */
    private void clearType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      type_ = 0;
    }

    public static final int INDEX_FIELD_NUMBER = 4;
    private int index_;
    /**
     * <code>optional int32 index = 4;</code>
     */
    @Override
    public boolean hasIndex() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional int32 index = 4;</code>
     */
    @Override
    public int getIndex() {
      return index_;
    }
    /**
     * <code>optional int32 index = 4;</code>
     */
    private void setIndex(int value) {
      bitField0_ |= 0x00000008;
      index_ = value;
    }
    /**
     * <code>optional int32 index = 4;</code>
     */
    private void clearIndex() {
      bitField0_ = (bitField0_ & ~0x00000008);
      index_ = 0;
    }

    public static final int SHORTCUT_FIELD_NUMBER = 5;
    private String shortcut_;
    /**
     * <code>optional string shortcut = 5;</code>
     */
    @Override
    public boolean hasShortcut() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional string shortcut = 5;</code>
     */
    @Override
    public String getShortcut() {
      return shortcut_;
    }
    /**
     * <code>optional string shortcut = 5;</code>
     */
    @Override
    public us.google.protobuf.ByteString
        getShortcutBytes() {
      return us.google.protobuf.ByteString.copyFromUtf8(shortcut_);
    }
    /**
     * <code>optional string shortcut = 5;</code>
     */
    private void setShortcut(
        String value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000010;
      shortcut_ = value;
    }
    /**
     * <code>optional string shortcut = 5;</code>
     */
    private void clearShortcut() {
      bitField0_ = (bitField0_ & ~0x00000010);
      shortcut_ = getDefaultInstance().getShortcut();
    }
    /**
     * <code>optional string shortcut = 5;</code>
     */
    private void setShortcutBytes(
        us.google.protobuf.ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      shortcut_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }

    public static final int REPSTR_FIELD_NUMBER = 6;
    private String repstr_;
    /**
     * <code>optional string repstr = 6;</code>
     */
    @Override
    public boolean hasRepstr() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional string repstr = 6;</code>
     */
    @Override
    public String getRepstr() {
      return repstr_;
    }
    /**
     * <code>optional string repstr = 6;</code>
     */
    @Override
    public us.google.protobuf.ByteString
        getRepstrBytes() {
      return us.google.protobuf.ByteString.copyFromUtf8(repstr_);
    }
    /**
     * <code>optional string repstr = 6;</code>
     */
    private void setRepstr(
        String value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000020;
      repstr_ = value;
    }
    /**
     * <code>optional string repstr = 6;</code>
     */
    private void clearRepstr() {
      bitField0_ = (bitField0_ & ~0x00000020);
      repstr_ = getDefaultInstance().getRepstr();
    }
    /**
     * <code>optional string repstr = 6;</code>
     */
    private void setRepstrBytes(
        us.google.protobuf.ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      repstr_ = value.toStringUtf8();
      bitField0_ |= 0x00000020;
    }

    public static EmojiItem parseFrom(
        us.google.protobuf.ByteString data)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static EmojiItem parseFrom(
        us.google.protobuf.ByteString data,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EmojiItem parseFrom(byte[] data)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static EmojiItem parseFrom(
        byte[] data,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EmojiItem parseFrom(InputStream input)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static EmojiItem parseFrom(
        InputStream input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EmojiItem parseFrom(
        us.google.protobuf.CodedInputStream input)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static EmojiItem parseFrom(
        us.google.protobuf.CodedInputStream input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EmojiItem parseFrom(ByteBuffer input)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static EmojiItem parseFrom(ByteBuffer input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EmojiItem parseDelimitedFrom(InputStream input)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static EmojiItem parseDelimitedFrom(InputStream input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(EmojiItem prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        us.google.protobuf.GeneratedMessageLite.Builder<
          EmojiItem, Builder> implements
        EmojiItemOrBuilder {
      // Construct using EmojiItem.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional int32 positionStart = 1;</code>
       */
      @Override
      public boolean hasPositionStart() {
        return instance.hasPositionStart();
      }
      /**
       * <code>optional int32 positionStart = 1;</code>
       */
      @Override
      public int getPositionStart() {
        return instance.getPositionStart();
      }
      /**
       * <code>optional int32 positionStart = 1;</code>
       */
      public Builder setPositionStart(int value) {
        copyOnWrite();
        instance.setPositionStart(value);
        return this;
      }
      /**
       * <code>optional int32 positionStart = 1;</code>
       */
      public Builder clearPositionStart() {
        copyOnWrite();
        instance.clearPositionStart();
        return this;
      }

      /**
       * <code>optional int32 positionEnd = 2;</code>
       */
      @Override
      public boolean hasPositionEnd() {
        return instance.hasPositionEnd();
      }
      /**
       * <code>optional int32 positionEnd = 2;</code>
       */
      @Override
      public int getPositionEnd() {
        return instance.getPositionEnd();
      }
      /**
       * <code>optional int32 positionEnd = 2;</code>
       */
      public Builder setPositionEnd(int value) {
        copyOnWrite();
        instance.setPositionEnd(value);
        return this;
      }
      /**
       * <code>optional int32 positionEnd = 2;</code>
       */
      public Builder clearPositionEnd() {
        copyOnWrite();
        instance.clearPositionEnd();
        return this;
      }

      /**
       * <code>optional int32 type = 3;</code>
       */
      @Override
      public boolean hasType() {
        return instance.hasType();
      }
      /**
       * <code>optional int32 type = 3;</code>
       */
      @Override
      public int getType() {
        return instance.getType();
      }
      /**
       * <code>optional int32 type = 3;</code>
       */
      public Builder setType(int value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <code>optional int32 type = 3;</code>
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <code>optional int32 index = 4;</code>
       */
      @Override
      public boolean hasIndex() {
        return instance.hasIndex();
      }
      /**
       * <code>optional int32 index = 4;</code>
       */
      @Override
      public int getIndex() {
        return instance.getIndex();
      }
      /**
       * <code>optional int32 index = 4;</code>
       */
      public Builder setIndex(int value) {
        copyOnWrite();
        instance.setIndex(value);
        return this;
      }
      /**
       * <code>optional int32 index = 4;</code>
       */
      public Builder clearIndex() {
        copyOnWrite();
        instance.clearIndex();
        return this;
      }

      /**
       * <code>optional string shortcut = 5;</code>
       */
      @Override
      public boolean hasShortcut() {
        return instance.hasShortcut();
      }
      /**
       * <code>optional string shortcut = 5;</code>
       */
      @Override
      public String getShortcut() {
        return instance.getShortcut();
      }
      /**
       * <code>optional string shortcut = 5;</code>
       */
      @Override
      public us.google.protobuf.ByteString
          getShortcutBytes() {
        return instance.getShortcutBytes();
      }
      /**
       * <code>optional string shortcut = 5;</code>
       */
      public Builder setShortcut(
          String value) {
        copyOnWrite();
        instance.setShortcut(value);
        return this;
      }
      /**
       * <code>optional string shortcut = 5;</code>
       */
      public Builder clearShortcut() {
        copyOnWrite();
        instance.clearShortcut();
        return this;
      }
      /**
       * <code>optional string shortcut = 5;</code>
       */
      public Builder setShortcutBytes(
          us.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setShortcutBytes(value);
        return this;
      }

      /**
       * <code>optional string repstr = 6;</code>
       */
      @Override
      public boolean hasRepstr() {
        return instance.hasRepstr();
      }
      /**
       * <code>optional string repstr = 6;</code>
       */
      @Override
      public String getRepstr() {
        return instance.getRepstr();
      }
      /**
       * <code>optional string repstr = 6;</code>
       */
      @Override
      public us.google.protobuf.ByteString
          getRepstrBytes() {
        return instance.getRepstrBytes();
      }
      /**
       * <code>optional string repstr = 6;</code>
       */
      public Builder setRepstr(
          String value) {
        copyOnWrite();
        instance.setRepstr(value);
        return this;
      }
      /**
       * <code>optional string repstr = 6;</code>
       */
      public Builder clearRepstr() {
        copyOnWrite();
        instance.clearRepstr();
        return this;
      }
      /**
       * <code>optional string repstr = 6;</code>
       */
      public Builder setRepstrBytes(
          us.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRepstrBytes(value);
        return this;
      }
    }
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
        us.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new EmojiItem();
        }
        case NEW_BUILDER: {
          return new EmojiItem.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "bitField0_",
            "positionStart_",
            "positionEnd_",
            "type_",
            "index_",
            "shortcut_",
            "repstr_",
          };
          String info =
              "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1004\u0000\u0002"+
              "\u1004\u0001\u0003\u1004\u0002\u0004\u1004\u0003\u0005\u1208\u0004\u0006\u1208\u0005";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          us.google.protobuf.Parser<EmojiItem> parser = PARSER;
          if (parser == null) {
            synchronized (EmojiItem.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<EmojiItem>(
                        DEFAULT_INSTANCE);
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
    private static final EmojiItem DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new EmojiItem();
      GeneratedMessageLite.registerDefaultInstance(
        EmojiItem.class, DEFAULT_INSTANCE);
    }

    public static EmojiItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<EmojiItem> PARSER;

    public static Parser<EmojiItem> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface EmojiItemOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional int32 positionStart = 1;</code>
     */
    boolean hasPositionStart();
    /**
     * <code>optional int32 positionStart = 1;</code>
     */
    int getPositionStart();

    /**
     * <code>optional int32 positionEnd = 2;</code>
     */
    boolean hasPositionEnd();
    /**
     * <code>optional int32 positionEnd = 2;</code>
     */
    int getPositionEnd();

    /**
     * <code>optional int32 type = 3;</code>
     */
    boolean hasType();
    /**
     * <code>optional int32 type = 3;</code>
     */
    int getType();

    /**
     * <code>optional int32 index = 4;</code>
     */
    boolean hasIndex();
    /**
     * <code>optional int32 index = 4;</code>
     */
    int getIndex();

    /**
     * <code>optional string shortcut = 5;</code>
     */
    boolean hasShortcut();
    /**
     * <code>optional string shortcut = 5;</code>
     */
    String getShortcut();
    /**
     * <code>optional string shortcut = 5;</code>
     */
    us.google.protobuf.ByteString
        getShortcutBytes();

    /**
     * <code>optional string repstr = 6;</code>
     */
    boolean hasRepstr();
    /**
     * <code>optional string repstr = 6;</code>
     */
    String getRepstr();
    /**
     * <code>optional string repstr = 6;</code>
     */
    us.google.protobuf.ByteString
        getRepstrBytes();
  }

  public static final class FileShareInfoPart extends
      us.google.protobuf.GeneratedMessageLite<
          FileShareInfoPart, FileShareInfoPart.Builder> implements
      FileShareInfoPartOrBuilder {
    private FileShareInfoPart() {
      fromJid_ = "";
      toJid_ = "";
      fileName_ = "";
      url_ = "";
      webFileID_ = "";
      origSession_ = "";
      origMsg_ = "";
    }
    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    /**
     * <code>optional int32 type = 1;</code>
     */
    @java.lang.Override
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional int32 type = 1;</code>
     */
    @java.lang.Override
    public int getType() {
      return type_;
    }
    /**
     * <code>optional int32 type = 1;</code>
     */
    private void setType(int value) {
      bitField0_ |= 0x00000001;
      type_ = value;
    }
    /**
     * <code>optional int32 type = 1;</code>
     */
    private void clearType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      type_ = 0;
    }

    public static final int FROMJID_FIELD_NUMBER = 2;
    private java.lang.String fromJid_;
    /**
     * <code>optional string fromJid = 2;</code>
     */
    @java.lang.Override
    public boolean hasFromJid() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string fromJid = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getFromJid() {
      return fromJid_;
    }
    /**
     * <code>optional string fromJid = 2;</code>
     */
    @java.lang.Override
    public us.google.protobuf.ByteString
        getFromJidBytes() {
      return us.google.protobuf.ByteString.copyFromUtf8(fromJid_);
    }
    /**
     * <code>optional string fromJid = 2;</code>
     */
    private void setFromJid(
        java.lang.String value) {
      java.util.Objects.requireNonNull(value);
      bitField0_ |= 0x00000002;
      fromJid_ = value;
    }
    /**
     * <code>optional string fromJid = 2;</code>
     */
    private void clearFromJid() {
      bitField0_ = (bitField0_ & ~0x00000002);
      fromJid_ = getDefaultInstance().getFromJid();
    }
    /**
     * <code>optional string fromJid = 2;</code>
     */
    private void setFromJidBytes(
        us.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      fromJid_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int TOJID_FIELD_NUMBER = 3;
    private java.lang.String toJid_;
    /**
     * <code>optional string toJid = 3;</code>
     */
    @java.lang.Override
    public boolean hasToJid() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string toJid = 3;</code>
     */
    @java.lang.Override
    public java.lang.String getToJid() {
      return toJid_;
    }
    /**
     * <code>optional string toJid = 3;</code>
     */
    @java.lang.Override
    public us.google.protobuf.ByteString
        getToJidBytes() {
      return us.google.protobuf.ByteString.copyFromUtf8(toJid_);
    }
    /**
     * <code>optional string toJid = 3;</code>
     */
    private void setToJid(
        java.lang.String value) {
      java.util.Objects.requireNonNull(value);
      bitField0_ |= 0x00000004;
      toJid_ = value;
    }
    /**
     * <code>optional string toJid = 3;</code>
     */
    private void clearToJid() {
      bitField0_ = (bitField0_ & ~0x00000004);
      toJid_ = getDefaultInstance().getToJid();
    }
    /**
     * <code>optional string toJid = 3;</code>
     */
    private void setToJidBytes(
        us.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      toJid_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int FILENAME_FIELD_NUMBER = 4;
    private java.lang.String fileName_;
    /**
     * <code>optional string fileName = 4;</code>
     */
    @java.lang.Override
    public boolean hasFileName() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string fileName = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getFileName() {
      return fileName_;
    }
    /**
     * <code>optional string fileName = 4;</code>
     */
    @java.lang.Override
    public us.google.protobuf.ByteString
        getFileNameBytes() {
      return us.google.protobuf.ByteString.copyFromUtf8(fileName_);
    }
    /**
     * <code>optional string fileName = 4;</code>
     */
    private void setFileName(
        java.lang.String value) {
      java.util.Objects.requireNonNull(value);
      bitField0_ |= 0x00000008;
      fileName_ = value;
    }
    /**
     * <code>optional string fileName = 4;</code>
     */
    private void clearFileName() {
      bitField0_ = (bitField0_ & ~0x00000008);
      fileName_ = getDefaultInstance().getFileName();
    }
    /**
     * <code>optional string fileName = 4;</code>
     */
    private void setFileNameBytes(
        us.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      fileName_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static final int FILESIZE_FIELD_NUMBER = 5;
    private long fileSize_;
    /**
     * <code>optional int64 fileSize = 5;</code>
     */
    @java.lang.Override
    public boolean hasFileSize() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional int64 fileSize = 5;</code>
     */
    @java.lang.Override
    public long getFileSize() {
      return fileSize_;
    }
    /**
     * <code>optional int64 fileSize = 5;</code>
     */
    private void setFileSize(long value) {
      bitField0_ |= 0x00000010;
      fileSize_ = value;
    }
    /**
     * <code>optional int64 fileSize = 5;</code>
     */
    private void clearFileSize() {
      bitField0_ = (bitField0_ & ~0x00000010);
      fileSize_ = 0L;
    }

    public static final int URL_FIELD_NUMBER = 6;
    private java.lang.String url_;
    /**
     * <code>optional string url = 6;</code>
     */
    @java.lang.Override
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional string url = 6;</code>
     */
    @java.lang.Override
    public java.lang.String getUrl() {
      return url_;
    }
    /**
     * <code>optional string url = 6;</code>
     */
    @java.lang.Override
    public us.google.protobuf.ByteString
        getUrlBytes() {
      return us.google.protobuf.ByteString.copyFromUtf8(url_);
    }
    /**
     * <code>optional string url = 6;</code>
     */
    private void setUrl(
        java.lang.String value) {
      java.util.Objects.requireNonNull(value);
      bitField0_ |= 0x00000020;
      url_ = value;
    }
    /**
     * <code>optional string url = 6;</code>
     */
    private void clearUrl() {
      bitField0_ = (bitField0_ & ~0x00000020);
      url_ = getDefaultInstance().getUrl();
    }
    /**
     * <code>optional string url = 6;</code>
     */
    private void setUrlBytes(
        us.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      url_ = value.toStringUtf8();
      bitField0_ |= 0x00000020;
    }

    public static final int WEBFILEID_FIELD_NUMBER = 7;
    private java.lang.String webFileID_;
    /**
     * <code>optional string webFileID = 7;</code>
     */
    @java.lang.Override
    public boolean hasWebFileID() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional string webFileID = 7;</code>
     */
    @java.lang.Override
    public java.lang.String getWebFileID() {
      return webFileID_;
    }
    /**
     * <code>optional string webFileID = 7;</code>
     */
    @java.lang.Override
    public us.google.protobuf.ByteString
        getWebFileIDBytes() {
      return us.google.protobuf.ByteString.copyFromUtf8(webFileID_);
    }
    /**
     * <code>optional string webFileID = 7;</code>
     */
    private void setWebFileID(
        java.lang.String value) {
      java.util.Objects.requireNonNull(value);
      bitField0_ |= 0x00000040;
      webFileID_ = value;
    }
    /**
     * <code>optional string webFileID = 7;</code>
     */
    private void clearWebFileID() {
      bitField0_ = (bitField0_ & ~0x00000040);
      webFileID_ = getDefaultInstance().getWebFileID();
    }
    /**
     * <code>optional string webFileID = 7;</code>
     */
    private void setWebFileIDBytes(
        us.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      webFileID_ = value.toStringUtf8();
      bitField0_ |= 0x00000040;
    }

    public static final int ORIG_SESSION_FIELD_NUMBER = 8;
    private java.lang.String origSession_;
    /**
     * <code>optional string orig_session = 8;</code>
     */
    @java.lang.Override
    public boolean hasOrigSession() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional string orig_session = 8;</code>
     */
    @java.lang.Override
    public java.lang.String getOrigSession() {
      return origSession_;
    }
    /**
     * <code>optional string orig_session = 8;</code>
     */
    @java.lang.Override
    public us.google.protobuf.ByteString
        getOrigSessionBytes() {
      return us.google.protobuf.ByteString.copyFromUtf8(origSession_);
    }
    /**
     * <code>optional string orig_session = 8;</code>
     */
    private void setOrigSession(
        java.lang.String value) {
      java.util.Objects.requireNonNull(value);
      bitField0_ |= 0x00000080;
      origSession_ = value;
    }
    /**
     * <code>optional string orig_session = 8;</code>
     */
    private void clearOrigSession() {
      bitField0_ = (bitField0_ & ~0x00000080);
      origSession_ = getDefaultInstance().getOrigSession();
    }
    /**
     * <code>optional string orig_session = 8;</code>
     */
    private void setOrigSessionBytes(
        us.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      origSession_ = value.toStringUtf8();
      bitField0_ |= 0x00000080;
    }

    public static final int ORIG_MSG_FIELD_NUMBER = 9;
    private java.lang.String origMsg_;
    /**
     * <code>optional string orig_msg = 9;</code>
     */
    @java.lang.Override
    public boolean hasOrigMsg() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional string orig_msg = 9;</code>
     */
    @java.lang.Override
    public java.lang.String getOrigMsg() {
      return origMsg_;
    }
    /**
     * <code>optional string orig_msg = 9;</code>
     */
    @java.lang.Override
    public us.google.protobuf.ByteString
        getOrigMsgBytes() {
      return us.google.protobuf.ByteString.copyFromUtf8(origMsg_);
    }
    /**
     * <code>optional string orig_msg = 9;</code>
     */
    private void setOrigMsg(
        java.lang.String value) {
      java.util.Objects.requireNonNull(value);
      bitField0_ |= 0x00000100;
      origMsg_ = value;
    }
    /**
     * <code>optional string orig_msg = 9;</code>
     */
    private void clearOrigMsg() {
      bitField0_ = (bitField0_ & ~0x00000100);
      origMsg_ = getDefaultInstance().getOrigMsg();
    }
    /**
     * <code>optional string orig_msg = 9;</code>
     */
    private void setOrigMsgBytes(
        us.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      origMsg_ = value.toStringUtf8();
      bitField0_ |= 0x00000100;
    }

    public static FileShareInfoPart parseFrom(
        java.nio.ByteBuffer data)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FileShareInfoPart parseFrom(
        java.nio.ByteBuffer data,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileShareInfoPart parseFrom(
        us.google.protobuf.ByteString data)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FileShareInfoPart parseFrom(
        us.google.protobuf.ByteString data,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileShareInfoPart parseFrom(byte[] data)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FileShareInfoPart parseFrom(
        byte[] data,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileShareInfoPart parseFrom(java.io.InputStream input)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FileShareInfoPart parseFrom(
        java.io.InputStream input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FileShareInfoPart parseDelimitedFrom(java.io.InputStream input)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FileShareInfoPart parseDelimitedFrom(
        java.io.InputStream input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FileShareInfoPart parseFrom(
        us.google.protobuf.CodedInputStream input)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FileShareInfoPart parseFrom(
        us.google.protobuf.CodedInputStream input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FileShareInfoPart prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        us.google.protobuf.GeneratedMessageLite.Builder<
          FileShareInfoPart, Builder> implements
        FileShareInfoPartOrBuilder {
      // Construct using com.belrozo.videobox.ptapp.ChatProtos.FileShareInfoPart.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional int32 type = 1;</code>
       */
      @java.lang.Override
      public boolean hasType() {
        return instance.hasType();
      }
      /**
       * <code>optional int32 type = 1;</code>
       */
      @java.lang.Override
      public int getType() {
        return instance.getType();
      }
      /**
       * <code>optional int32 type = 1;</code>
       */
      public Builder setType(int value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <code>optional int32 type = 1;</code>
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <code>optional string fromJid = 2;</code>
       */
      @java.lang.Override
      public boolean hasFromJid() {
        return instance.hasFromJid();
      }
      /**
       * <code>optional string fromJid = 2;</code>
       */
      @java.lang.Override
      public java.lang.String getFromJid() {
        return instance.getFromJid();
      }
      /**
       * <code>optional string fromJid = 2;</code>
       */
      @java.lang.Override
      public us.google.protobuf.ByteString
          getFromJidBytes() {
        return instance.getFromJidBytes();
      }
      /**
       * <code>optional string fromJid = 2;</code>
       */
      public Builder setFromJid(
          java.lang.String value) {
        copyOnWrite();
        instance.setFromJid(value);
        return this;
      }
      /**
       * <code>optional string fromJid = 2;</code>
       */
      public Builder clearFromJid() {
        copyOnWrite();
        instance.clearFromJid();
        return this;
      }
      /**
       * <code>optional string fromJid = 2;</code>
       */
      public Builder setFromJidBytes(
          us.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFromJidBytes(value);
        return this;
      }

      /**
       * <code>optional string toJid = 3;</code>
       */
      @java.lang.Override
      public boolean hasToJid() {
        return instance.hasToJid();
      }
      /**
       * <code>optional string toJid = 3;</code>
       */
      @java.lang.Override
      public java.lang.String getToJid() {
        return instance.getToJid();
      }
      /**
       * <code>optional string toJid = 3;</code>
       */
      @java.lang.Override
      public us.google.protobuf.ByteString
          getToJidBytes() {
        return instance.getToJidBytes();
      }
      /**
       * <code>optional string toJid = 3;</code>
       */
      public Builder setToJid(
          java.lang.String value) {
        copyOnWrite();
        instance.setToJid(value);
        return this;
      }
      /**
       * <code>optional string toJid = 3;</code>
       */
      public Builder clearToJid() {
        copyOnWrite();
        instance.clearToJid();
        return this;
      }
      /**
       * <code>optional string toJid = 3;</code>
       */
      public Builder setToJidBytes(
          us.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setToJidBytes(value);
        return this;
      }

      /**
       * <code>optional string fileName = 4;</code>
       */
      @java.lang.Override
      public boolean hasFileName() {
        return instance.hasFileName();
      }
      /**
       * <code>optional string fileName = 4;</code>
       */
      @java.lang.Override
      public java.lang.String getFileName() {
        return instance.getFileName();
      }
      /**
       * <code>optional string fileName = 4;</code>
       */
      @java.lang.Override
      public us.google.protobuf.ByteString
          getFileNameBytes() {
        return instance.getFileNameBytes();
      }
      /**
       * <code>optional string fileName = 4;</code>
       */
      public Builder setFileName(
          java.lang.String value) {
        copyOnWrite();
        instance.setFileName(value);
        return this;
      }
      /**
       * <code>optional string fileName = 4;</code>
       */
      public Builder clearFileName() {
        copyOnWrite();
        instance.clearFileName();
        return this;
      }
      /**
       * <code>optional string fileName = 4;</code>
       */
      public Builder setFileNameBytes(
          us.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileNameBytes(value);
        return this;
      }

      /**
       * <code>optional int64 fileSize = 5;</code>
       */
      @java.lang.Override
      public boolean hasFileSize() {
        return instance.hasFileSize();
      }
      /**
       * <code>optional int64 fileSize = 5;</code>
       */
      @java.lang.Override
      public long getFileSize() {
        return instance.getFileSize();
      }
      /**
       * <code>optional int64 fileSize = 5;</code>
       */
      public Builder setFileSize(long value) {
        copyOnWrite();
        instance.setFileSize(value);
        return this;
      }
      /**
       * <code>optional int64 fileSize = 5;</code>
       */
      public Builder clearFileSize() {
        copyOnWrite();
        instance.clearFileSize();
        return this;
      }

      /**
       * <code>optional string url = 6;</code>
       */
      @java.lang.Override
      public boolean hasUrl() {
        return instance.hasUrl();
      }
      /**
       * <code>optional string url = 6;</code>
       */
      @java.lang.Override
      public java.lang.String getUrl() {
        return instance.getUrl();
      }
      /**
       * <code>optional string url = 6;</code>
       */
      @java.lang.Override
      public us.google.protobuf.ByteString
          getUrlBytes() {
        return instance.getUrlBytes();
      }
      /**
       * <code>optional string url = 6;</code>
       */
      public Builder setUrl(
          java.lang.String value) {
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }
      /**
       * <code>optional string url = 6;</code>
       */
      public Builder clearUrl() {
        copyOnWrite();
        instance.clearUrl();
        return this;
      }
      /**
       * <code>optional string url = 6;</code>
       */
      public Builder setUrlBytes(
          us.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUrlBytes(value);
        return this;
      }

      /**
       * <code>optional string webFileID = 7;</code>
       */
      @java.lang.Override
      public boolean hasWebFileID() {
        return instance.hasWebFileID();
      }
      /**
       * <code>optional string webFileID = 7;</code>
       */
      @java.lang.Override
      public java.lang.String getWebFileID() {
        return instance.getWebFileID();
      }
      /**
       * <code>optional string webFileID = 7;</code>
       */
      @java.lang.Override
      public us.google.protobuf.ByteString
          getWebFileIDBytes() {
        return instance.getWebFileIDBytes();
      }
      /**
       * <code>optional string webFileID = 7;</code>
       */
      public Builder setWebFileID(
          java.lang.String value) {
        copyOnWrite();
        instance.setWebFileID(value);
        return this;
      }
      /**
       * <code>optional string webFileID = 7;</code>
       */
      public Builder clearWebFileID() {
        copyOnWrite();
        instance.clearWebFileID();
        return this;
      }
      /**
       * <code>optional string webFileID = 7;</code>
       */
      public Builder setWebFileIDBytes(
          us.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWebFileIDBytes(value);
        return this;
      }

      /**
       * <code>optional string orig_session = 8;</code>
       */
      @java.lang.Override
      public boolean hasOrigSession() {
        return instance.hasOrigSession();
      }
      /**
       * <code>optional string orig_session = 8;</code>
       */
      @java.lang.Override
      public java.lang.String getOrigSession() {
        return instance.getOrigSession();
      }
      /**
       * <code>optional string orig_session = 8;</code>
       */
      @java.lang.Override
      public us.google.protobuf.ByteString
          getOrigSessionBytes() {
        return instance.getOrigSessionBytes();
      }
      /**
       * <code>optional string orig_session = 8;</code>
       */
      public Builder setOrigSession(
          java.lang.String value) {
        copyOnWrite();
        instance.setOrigSession(value);
        return this;
      }
      /**
       * <code>optional string orig_session = 8;</code>
       */
      public Builder clearOrigSession() {
        copyOnWrite();
        instance.clearOrigSession();
        return this;
      }
      /**
       * <code>optional string orig_session = 8;</code>
       */
      public Builder setOrigSessionBytes(
          us.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOrigSessionBytes(value);
        return this;
      }

      /**
       * <code>optional string orig_msg = 9;</code>
       */
      @java.lang.Override
      public boolean hasOrigMsg() {
        return instance.hasOrigMsg();
      }
      /**
       * <code>optional string orig_msg = 9;</code>
       */
      @java.lang.Override
      public java.lang.String getOrigMsg() {
        return instance.getOrigMsg();
      }
      /**
       * <code>optional string orig_msg = 9;</code>
       */
      @java.lang.Override
      public us.google.protobuf.ByteString
          getOrigMsgBytes() {
        return instance.getOrigMsgBytes();
      }
      /**
       * <code>optional string orig_msg = 9;</code>
       */
      public Builder setOrigMsg(
          java.lang.String value) {
        copyOnWrite();
        instance.setOrigMsg(value);
        return this;
      }
      /**
       * <code>optional string orig_msg = 9;</code>
       */
      public Builder clearOrigMsg() {
        copyOnWrite();
        instance.clearOrigMsg();
        return this;
      }
      /**
       * <code>optional string orig_msg = 9;</code>
       */
      public Builder setOrigMsgBytes(
          us.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOrigMsgBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        us.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FileShareInfoPart();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "type_",
              "fromJid_",
              "toJid_",
              "fileName_",
              "fileSize_",
              "url_",
              "webFileID_",
              "origSession_",
              "origMsg_",
            };
            java.lang.String info =
                "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1208\u0001\u0003" +
                "\u1208\u0002\u0004\u1208\u0003\u0005\u1003\u0004\u0006\u1208\u0005\u0007\u1208\u0006\b" +
                "\u1208\u0007\t\u1208\b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          us.google.protobuf.Parser<FileShareInfoPart> parser = PARSER;
          if (parser == null) {
            synchronized (FileShareInfoPart.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<FileShareInfoPart>(
                        DEFAULT_INSTANCE);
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


    private static final FileShareInfoPart DEFAULT_INSTANCE;
    static {
      FileShareInfoPart defaultInstance = new FileShareInfoPart();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      us.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        FileShareInfoPart.class, defaultInstance);
    }

    public static FileShareInfoPart getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile us.google.protobuf.Parser<FileShareInfoPart> PARSER;

    public static us.google.protobuf.Parser<FileShareInfoPart> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface FileShareInfoPartOrBuilder extends
      us.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional int32 type = 1;</code>
     */
    boolean hasType();
    /**
     * <code>optional int32 type = 1;</code>
     */
    int getType();

    /**
     * <code>optional string fromJid = 2;</code>
     */
    boolean hasFromJid();
    /**
     * <code>optional string fromJid = 2;</code>
     */
    java.lang.String getFromJid();
    /**
     * <code>optional string fromJid = 2;</code>
     */
    us.google.protobuf.ByteString
        getFromJidBytes();

    /**
     * <code>optional string toJid = 3;</code>
     */
    boolean hasToJid();
    /**
     * <code>optional string toJid = 3;</code>
     */
    java.lang.String getToJid();
    /**
     * <code>optional string toJid = 3;</code>
     */
    us.google.protobuf.ByteString
        getToJidBytes();

    /**
     * <code>optional string fileName = 4;</code>
     */
    boolean hasFileName();
    /**
     * <code>optional string fileName = 4;</code>
     */
    java.lang.String getFileName();
    /**
     * <code>optional string fileName = 4;</code>
     */
    us.google.protobuf.ByteString
        getFileNameBytes();

    /**
     * <code>optional int64 fileSize = 5;</code>
     */
    boolean hasFileSize();
    /**
     * <code>optional int64 fileSize = 5;</code>
     */
    long getFileSize();

    /**
     * <code>optional string url = 6;</code>
     */
    boolean hasUrl();
    /**
     * <code>optional string url = 6;</code>
     */
    java.lang.String getUrl();
    /**
     * <code>optional string url = 6;</code>
     */
    us.google.protobuf.ByteString
        getUrlBytes();

    /**
     * <code>optional string webFileID = 7;</code>
     */
    boolean hasWebFileID();
    /**
     * <code>optional string webFileID = 7;</code>
     */
    java.lang.String getWebFileID();
    /**
     * <code>optional string webFileID = 7;</code>
     */
    us.google.protobuf.ByteString
        getWebFileIDBytes();

    /**
     * <code>optional string orig_session = 8;</code>
     */
    boolean hasOrigSession();
    /**
     * <code>optional string orig_session = 8;</code>
     */
    java.lang.String getOrigSession();
    /**
     * <code>optional string orig_session = 8;</code>
     */
    us.google.protobuf.ByteString
        getOrigSessionBytes();

    /**
     * <code>optional string orig_msg = 9;</code>
     */
    boolean hasOrigMsg();
    /**
     * <code>optional string orig_msg = 9;</code>
     */
    java.lang.String getOrigMsg();
    /**
     * <code>optional string orig_msg = 9;</code>
     */
    us.google.protobuf.ByteString
        getOrigMsgBytes();
  }

  public interface AtInfoItemOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional string jid = 4;</code>
     */
    String getJid();
    /**
     * <code>optional string jid = 4;</code>
     */
    ByteString getJidBytes();
    /**
     * <code>optional int32 positionEnd = 2;</code>
     */
    int getPositionEnd();
    /**
     * <code>optional int32 positionStart = 1;</code>
     */
    int getPositionStart();
    /**
     * <code>optional int32 type = 3;</code>
     */
    int getType();
    /**
     * <code>optional string jid = 4;</code>
     */
    boolean hasJid();
    /**
     * <code>optional int32 positionEnd = 2;</code>
     */
    boolean hasPositionEnd();
    /**
     * <code>optional int32 positionStart = 1;</code>
     */
    boolean hasPositionStart();
    /**
     * <code>optional int32 type = 3;</code>
     */
    boolean hasType();
  }
  public static final class AtInfoItem extends
      GeneratedMessageLite<
          AtInfoItem, AtInfoItem.Builder> implements
      AtInfoItemOrBuilder {
    private AtInfoItem() {
      jid_ = "";
    }
    private int bitField0_;
    public static final int POSITIONSTART_FIELD_NUMBER = 1;
    private int positionStart_;
    /**
     * <code>optional int32 positionStart = 1;</code>
     */
    @Override
    public boolean hasPositionStart() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional int32 positionStart = 1;</code>
     */
    @Override
    public int getPositionStart() {
      return positionStart_;
    }
    /**
     * <code>optional int32 positionStart = 1;</code>
     */
    private void setPositionStart(int value) {
      bitField0_ |= 0x00000001;
      positionStart_ = value;
    }
    /**
     * <code>optional int32 positionStart = 1;</code>
     */
    private void clearPositionStart() {
      bitField0_ = (bitField0_ & ~0x00000001);
      positionStart_ = 0;
    }

    public static final int POSITIONEND_FIELD_NUMBER = 2;
    private int positionEnd_;
    /**
     * <code>optional int32 positionEnd = 2;</code>
     */
    @Override
    public boolean hasPositionEnd() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int32 positionEnd = 2;</code>
     */
    @Override
    public int getPositionEnd() {
      return positionEnd_;
    }
    /**
     * <code>optional int32 positionEnd = 2;</code>
     */
    private void setPositionEnd(int value) {
      bitField0_ |= 0x00000002;
      positionEnd_ = value;
    }
    /**
     * <code>optional int32 positionEnd = 2;</code>
     */
    private void clearPositionEnd() {
      bitField0_ = (bitField0_ & ~0x00000002);
      positionEnd_ = 0;
    }

    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_;
    /**
     * <code>optional int32 type = 3;</code>
     */
    @Override
    public boolean hasType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional int32 type = 3;</code>
     */
    @Override
    public int getType() {
      return type_;
    }
    /**
     * <code>optional int32 type = 3;</code>
     */
    private void setType(int value) {
      bitField0_ |= 0x00000004;
      type_ = value;
    }
    /**
     * <code>optional int32 type = 3;</code>
     */
    private void clearType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      type_ = 0;
    }

    public static final int JID_FIELD_NUMBER = 4;
    private String jid_;
    /**
     * <code>optional string jid = 4;</code>
     */
    @Override
    public boolean hasJid() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string jid = 4;</code>
     */
    @Override
    public String getJid() {
      return jid_;
    }
    /**
     * <code>optional string jid = 4;</code>
     */
    @Override
    public ByteString getJidBytes() {
      return ByteString.copyFromUtf8(jid_);
    }
    /**
     * <code>optional string jid = 4;</code>
     */
    private void setJid(
        String value) {
      Objects.requireNonNull(value);
  bitField0_ |= 0x00000008;
      jid_ = value;
    }
    /**
     * <code>optional string jid = 4;</code>
     */
    private void clearJid() {
      bitField0_ = (bitField0_ & ~0x00000008);
      jid_ = getDefaultInstance().getJid();
    }
    /**
     * <code>optional string jid = 4;</code>
     */
    private void setJidBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      jid_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Builder for {@code AtInfoItem}.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem, Builder> implements
        com.belrozo.videobox.ptapp.ChatProtos.AtInfoItemOrBuilder {
      // Construct using com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional int32 positionStart = 1;</code>
       */
      @Override
      public boolean hasPositionStart() {
        return instance.hasPositionStart();
      }
      /**
       * <code>optional int32 positionStart = 1;</code>
       */
      @Override
      public int getPositionStart() {
        return instance.getPositionStart();
      }
      /**
       * <code>optional int32 positionStart = 1;</code>
       */
      public Builder setPositionStart(int value) {
        copyOnWrite();
        instance.setPositionStart(value);
        return this;
      }
      /**
       * <code>optional int32 positionStart = 1;</code>
       */
      public Builder clearPositionStart() {
        copyOnWrite();
        instance.clearPositionStart();
        return this;
      }

      /**
       * <code>optional int32 positionEnd = 2;</code>
       */
      @Override
      public boolean hasPositionEnd() {
        return instance.hasPositionEnd();
      }
      /**
       * <code>optional int32 positionEnd = 2;</code>
       */
      @Override
      public int getPositionEnd() {
        return instance.getPositionEnd();
      }
      /**
       * <code>optional int32 positionEnd = 2;</code>
       */
      public Builder setPositionEnd(int value) {
        copyOnWrite();
        instance.setPositionEnd(value);
        return this;
      }
      /**
       * <code>optional int32 positionEnd = 2;</code>
       */
      public Builder clearPositionEnd() {
        copyOnWrite();
        instance.clearPositionEnd();
        return this;
      }

      /**
       * <code>optional int32 type = 3;</code>
       */
      @Override
      public boolean hasType() {
        return instance.hasType();
      }
      /**
       * <code>optional int32 type = 3;</code>
       */
      @Override
      public int getType() {
        return instance.getType();
      }
      /**
       * <code>optional int32 type = 3;</code>
       */
      public Builder setType(int value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <code>optional int32 type = 3;</code>
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <code>optional string jid = 4;</code>
       */
      @Override
      public boolean hasJid() {
        return instance.hasJid();
      }
      /**
       * <code>optional string jid = 4;</code>
       */
      @Override
      public String getJid() {
        return instance.getJid();
      }
      /**
       * <code>optional string jid = 4;</code>
       */
      @Override
      public ByteString getJidBytes() {
        return instance.getJidBytes();
      }
      /**
       * <code>optional string jid = 4;</code>
       */
      public Builder setJid(
          String value) {
        copyOnWrite();
        instance.setJid(value);
        return this;
      }
      /**
       * <code>optional string jid = 4;</code>
       */
      public Builder clearJid() {
        copyOnWrite();
        instance.clearJid();
        return this;
      }
      /**
       * <code>optional string jid = 4;</code>
       */
      public Builder setJidBytes(
          ByteString value) {
        copyOnWrite();
        instance.setJidBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "positionStart_",
              "positionEnd_",
              "type_",
              "jid_",
            };
            String info =
                "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u1208\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem> parser = PARSER;
          if (parser == null) {
            synchronized (com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem>(
                    DEFAULT_INSTANCE);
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

    private static final com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AtInfoItem();
      GeneratedMessageLite.registerDefaultInstance(
        AtInfoItem.class, DEFAULT_INSTANCE);
    }

    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AtInfoItem> PARSER;

    public static Parser<AtInfoItem> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AtInfoListOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>repeated AtInfoItem atInfoItem = 1;</code>
     */
    java.util.List<com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem>
        getAtInfoItemList();
    /**
     * <code>repeated AtInfoItem atInfoItem = 1;</code>
     */
    com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem getAtInfoItem(int index);
    /**
     * <code>repeated AtInfoItem atInfoItem = 1;</code>
     */
    int getAtInfoItemCount();
  }
  public static final class AtInfoList extends
      GeneratedMessageLite<
          AtInfoList, AtInfoList.Builder> implements
      AtInfoListOrBuilder {
    private AtInfoList() {
      atInfoItem_ = emptyProtobufList();
    }
    public static final int ATINFOITEM_FIELD_NUMBER = 1;
    private Internal.ProtobufList<com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem> atInfoItem_;
    /**
     * <code>repeated AtInfoItem atInfoItem = 1;</code>
     */
    @Override
    public java.util.List<com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem> getAtInfoItemList() {
      return atInfoItem_;
    }
    /**
     * <code>repeated AtInfoItem atInfoItem = 1;</code>
     */
    public java.util.List<? extends com.belrozo.videobox.ptapp.ChatProtos.AtInfoItemOrBuilder>
        getAtInfoItemOrBuilderList() {
      return atInfoItem_;
    }
    /**
     * <code>repeated AtInfoItem atInfoItem = 1;</code>
     */
    @Override
    public int getAtInfoItemCount() {
      return atInfoItem_.size();
    }
    /**
     * <code>repeated AtInfoItem atInfoItem = 1;</code>
     */
    @Override
    public com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem getAtInfoItem(int index) {
      return atInfoItem_.get(index);
    }
    /**
     * <code>repeated AtInfoItem atInfoItem = 1;</code>
     */
    public com.belrozo.videobox.ptapp.ChatProtos.AtInfoItemOrBuilder getAtInfoItemOrBuilder(
        int index) {
      return atInfoItem_.get(index);
    }
    private void ensureAtInfoItemIsMutable() {
      Internal.ProtobufList<com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem> tmp = atInfoItem_;
      if (!tmp.isModifiable()) {
        atInfoItem_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated AtInfoItem atInfoItem = 1;</code>
     */
    private void setAtInfoItem(
        int index, com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem value) {
      Objects.requireNonNull(value);
  ensureAtInfoItemIsMutable();
      atInfoItem_.set(index, value);
    }
    /**
     * <code>repeated AtInfoItem atInfoItem = 1;</code>
     */
    private void addAtInfoItem(com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem value) {
      Objects.requireNonNull(value);
  ensureAtInfoItemIsMutable();
      atInfoItem_.add(value);
    }
    /**
     * <code>repeated AtInfoItem atInfoItem = 1;</code>
     */
    private void addAtInfoItem(
        int index, com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem value) {
      Objects.requireNonNull(value);
  ensureAtInfoItemIsMutable();
      atInfoItem_.add(index, value);
    }
    /**
     * <code>repeated AtInfoItem atInfoItem = 1;</code>
     */
    private void addAllAtInfoItem(
        Iterable<? extends com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem> values) {
      ensureAtInfoItemIsMutable();
      AbstractMessageLite.addAll(
          values, atInfoItem_);
    }
    /**
     * <code>repeated AtInfoItem atInfoItem = 1;</code>
     */
    private void clearAtInfoItem() {
      atInfoItem_ = emptyProtobufList();
    }
    /**
     * <code>repeated AtInfoItem atInfoItem = 1;</code>
     */
    private void removeAtInfoItem(int index) {
      ensureAtInfoItemIsMutable();
      atInfoItem_.remove(index);
    }

    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoList parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoList parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoList parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoList parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoList parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoList parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoList parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoList parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoList parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.belrozo.videobox.ptapp.ChatProtos.AtInfoList prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Builder for {@code AtInfoList}.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          com.belrozo.videobox.ptapp.ChatProtos.AtInfoList, Builder> implements
        com.belrozo.videobox.ptapp.ChatProtos.AtInfoListOrBuilder {
      // Construct using com.belrozo.videobox.ptapp.ChatProtos.AtInfoList.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated AtInfoItem atInfoItem = 1;</code>
       */
      @Override
      public java.util.List<com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem> getAtInfoItemList() {
        return java.util.Collections.unmodifiableList(
            instance.getAtInfoItemList());
      }
      /**
       * <code>repeated AtInfoItem atInfoItem = 1;</code>
       */
      @Override
      public int getAtInfoItemCount() {
        return instance.getAtInfoItemCount();
      }/**
       * <code>repeated AtInfoItem atInfoItem = 1;</code>
       */
      @Override
      public com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem getAtInfoItem(int index) {
        return instance.getAtInfoItem(index);
      }
      /**
       * <code>repeated AtInfoItem atInfoItem = 1;</code>
       */
      public Builder setAtInfoItem(
          int index, com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem value) {
        copyOnWrite();
        instance.setAtInfoItem(index, value);
        return this;
      }
      /**
       * <code>repeated AtInfoItem atInfoItem = 1;</code>
       */
      public Builder setAtInfoItem(
          int index, com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem.Builder builderForValue) {
        copyOnWrite();
        instance.setAtInfoItem(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated AtInfoItem atInfoItem = 1;</code>
       */
      public Builder addAtInfoItem(com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem value) {
        copyOnWrite();
        instance.addAtInfoItem(value);
        return this;
      }
      /**
       * <code>repeated AtInfoItem atInfoItem = 1;</code>
       */
      public Builder addAtInfoItem(
          int index, com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem value) {
        copyOnWrite();
        instance.addAtInfoItem(index, value);
        return this;
      }
      /**
       * <code>repeated AtInfoItem atInfoItem = 1;</code>
       */
      public Builder addAtInfoItem(
          com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem.Builder builderForValue) {
        copyOnWrite();
        instance.addAtInfoItem(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated AtInfoItem atInfoItem = 1;</code>
       */
      public Builder addAtInfoItem(
          int index, com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem.Builder builderForValue) {
        copyOnWrite();
        instance.addAtInfoItem(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated AtInfoItem atInfoItem = 1;</code>
       */
      public Builder addAllAtInfoItem(
          Iterable<? extends com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem> values) {
        copyOnWrite();
        instance.addAllAtInfoItem(values);
        return this;
      }
      /**
       * <code>repeated AtInfoItem atInfoItem = 1;</code>
       */
      public Builder clearAtInfoItem() {
        copyOnWrite();
        instance.clearAtInfoItem();
        return this;
      }
      /**
       * <code>repeated AtInfoItem atInfoItem = 1;</code>
       */
      public Builder removeAtInfoItem(int index) {
        copyOnWrite();
        instance.removeAtInfoItem(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.belrozo.videobox.ptapp.ChatProtos.AtInfoList();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "atInfoItem_",
              com.belrozo.videobox.ptapp.ChatProtos.AtInfoItem.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<com.belrozo.videobox.ptapp.ChatProtos.AtInfoList> parser = PARSER;
          if (parser == null) {
            synchronized (com.belrozo.videobox.ptapp.ChatProtos.AtInfoList.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<com.belrozo.videobox.ptapp.ChatProtos.AtInfoList>(
                    DEFAULT_INSTANCE);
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

    private static final com.belrozo.videobox.ptapp.ChatProtos.AtInfoList DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new AtInfoList();
      GeneratedMessageLite.registerDefaultInstance(
        AtInfoList.class, DEFAULT_INSTANCE);
    }

    public static com.belrozo.videobox.ptapp.ChatProtos.AtInfoList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AtInfoList> PARSER;

    public static Parser<AtInfoList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

    public static final class FileIntegrationShareInfo extends GeneratedMessageLite<FileIntegrationShareInfo, FileIntegrationShareInfo.Builder> implements FileIntegrationShareInfoOrBuilder {
        public static final int DOWNLOADURL_FIELD_NUMBER = 5;
        public static final int FILE_NAME_FIELD_NUMBER = 7;
        public static final int FILE_SIZE_FIELD_NUMBER = 8;
        public static final int INTEGRATION_FILE_ID_FIELD_NUMBER = 2;
        private static volatile Parser<FileIntegrationShareInfo> PARSER;
        public static final int PREVIEWPATH_FIELD_NUMBER = 4;
        public static final int PREVIEWURL_FIELD_NUMBER = 3;
        public static final int THIRD_FILE_STORAGE_FIELD_NUMBER = 9;
        public static final int THIRD_FILE_TYPE_FIELD_NUMBER = 10;
        public static final int THUMBNAILURL_FIELD_NUMBER = 6;
        public static final int TYPE_FIELD_NUMBER = 1;
        private static final FileIntegrationShareInfo DEFAULT_INSTANCE = new FileIntegrationShareInfo();
        private int bitField0_;
        private int fileSize_;
        private boolean thirdFileStorage_;
        private int thirdFileType_;
        private int type_;
        private String integrationFileID_ = "";
        private String previewUrl_ = "";
        private String previewPath_ = "";
        private String downloadUrl_ = "";
        private String thumbnailUrl_ = "";
        private String fileName_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(FileIntegrationShareInfo.class, DEFAULT_INSTANCE);
        }

        private FileIntegrationShareInfo() {
        }

        private void clearDownloadUrl() {
            this.bitField0_ &= -17;
            this.downloadUrl_ = getDefaultInstance().getDownloadUrl();
        }

        private void clearFileName() {
            this.bitField0_ &= -65;
            this.fileName_ = getDefaultInstance().getFileName();
        }

        private void clearFileSize() {
            this.bitField0_ &= -129;
            this.fileSize_ = 0;
        }

        private void clearIntegrationFileID() {
            this.bitField0_ &= -3;
            this.integrationFileID_ = getDefaultInstance().getIntegrationFileID();
        }

        private void clearPreviewPath() {
            this.bitField0_ &= -9;
            this.previewPath_ = getDefaultInstance().getPreviewPath();
        }

        private void clearPreviewUrl() {
            this.bitField0_ &= -5;
            this.previewUrl_ = getDefaultInstance().getPreviewUrl();
        }

        private void clearThirdFileStorage() {
            this.bitField0_ &= -257;
            this.thirdFileStorage_ = false;
        }

        private void clearThirdFileType() {
            this.bitField0_ &= -513;
            this.thirdFileType_ = 0;
        }

        private void clearThumbnailUrl() {
            this.bitField0_ &= -33;
            this.thumbnailUrl_ = getDefaultInstance().getThumbnailUrl();
        }

        private void clearType() {
            this.bitField0_ &= -2;
            this.type_ = 0;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static FileIntegrationShareInfo parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static FileIntegrationShareInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        private void setDownloadUrl(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 16;
            this.downloadUrl_ = str;
        }

        private void setDownloadUrlBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.downloadUrl_ = byteString.toStringUtf8();
            this.bitField0_ |= 16;
        }

        private void setFileName(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 64;
            this.fileName_ = str;
        }

        private void setFileNameBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.fileName_ = byteString.toStringUtf8();
            this.bitField0_ |= 64;
        }

        private void setFileSize(int i) {
            this.bitField0_ |= 128;
            this.fileSize_ = i;
        }

        private void setIntegrationFileID(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 2;
            this.integrationFileID_ = str;
        }

        private void setIntegrationFileIDBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.integrationFileID_ = byteString.toStringUtf8();
            this.bitField0_ |= 2;
        }

        private void setPreviewPath(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 8;
            this.previewPath_ = str;
        }

        private void setPreviewPathBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.previewPath_ = byteString.toStringUtf8();
            this.bitField0_ |= 8;
        }

        private void setPreviewUrl(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 4;
            this.previewUrl_ = str;
        }

        private void setPreviewUrlBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.previewUrl_ = byteString.toStringUtf8();
            this.bitField0_ |= 4;
        }

        private void setThirdFileStorage(boolean z) {
            this.bitField0_ |= 256;
            this.thirdFileStorage_ = z;
        }

        private void setThirdFileType(int i) {
            this.bitField0_ |= 512;
            this.thirdFileType_ = i;
        }

        private void setThumbnailUrl(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 32;
            this.thumbnailUrl_ = str;
        }

        private void setThumbnailUrlBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.thumbnailUrl_ = byteString.toStringUtf8();
            this.bitField0_ |= 32;
        }

        private void setType(int i) {
            this.bitField0_ |= 1;
            this.type_ = i;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<FileIntegrationShareInfo, Builder> implements FileIntegrationShareInfoOrBuilder {

            public Builder clearDownloadUrl() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearDownloadUrl();
                return this;
            }

            public Builder clearFileName() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearFileName();
                return this;
            }

            public Builder clearFileSize() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearFileSize();
                return this;
            }

            public Builder clearIntegrationFileID() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearIntegrationFileID();
                return this;
            }

            public Builder clearPreviewPath() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearPreviewPath();
                return this;
            }

            public Builder clearPreviewUrl() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearPreviewUrl();
                return this;
            }

            public Builder clearThirdFileStorage() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearThirdFileStorage();
                return this;
            }

            public Builder clearThirdFileType() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearThirdFileType();
                return this;
            }

            public Builder clearThumbnailUrl() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearThumbnailUrl();
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearType();
                return this;
            }

            @Override
            public String getDownloadUrl() {
                return ((FileIntegrationShareInfo) this.instance).getDownloadUrl();
            }

            @Override
            public ByteString getDownloadUrlBytes() {
                return ((FileIntegrationShareInfo) this.instance).getDownloadUrlBytes();
            }

            @Override
            public String getFileName() {
                return ((FileIntegrationShareInfo) this.instance).getFileName();
            }

            @Override
            public ByteString getFileNameBytes() {
                return ((FileIntegrationShareInfo) this.instance).getFileNameBytes();
            }

            @Override
            public int getFileSize() {
                return ((FileIntegrationShareInfo) this.instance).getFileSize();
            }

            @Override
            public String getIntegrationFileID() {
                return ((FileIntegrationShareInfo) this.instance).getIntegrationFileID();
            }

            @Override
            public ByteString getIntegrationFileIDBytes() {
                return ((FileIntegrationShareInfo) this.instance).getIntegrationFileIDBytes();
            }

            @Override
            public String getPreviewPath() {
                return ((FileIntegrationShareInfo) this.instance).getPreviewPath();
            }

            @Override
            public ByteString getPreviewPathBytes() {
                return ((FileIntegrationShareInfo) this.instance).getPreviewPathBytes();
            }

            @Override
            public String getPreviewUrl() {
                return ((FileIntegrationShareInfo) this.instance).getPreviewUrl();
            }

            @Override
            public ByteString getPreviewUrlBytes() {
                return ((FileIntegrationShareInfo) this.instance).getPreviewUrlBytes();
            }

            @Override
            public boolean getThirdFileStorage() {
                return ((FileIntegrationShareInfo) this.instance).getThirdFileStorage();
            }

            @Override
            public int getThirdFileType() {
                return ((FileIntegrationShareInfo) this.instance).getThirdFileType();
            }

            @Override
            public String getThumbnailUrl() {
                return ((FileIntegrationShareInfo) this.instance).getThumbnailUrl();
            }

            @Override
            public ByteString getThumbnailUrlBytes() {
                return ((FileIntegrationShareInfo) this.instance).getThumbnailUrlBytes();
            }

            @Override
            public int getType() {
                return ((FileIntegrationShareInfo) this.instance).getType();
            }

            @Override
            public boolean hasDownloadUrl() {
                return ((FileIntegrationShareInfo) this.instance).hasDownloadUrl();
            }

            @Override
            public boolean hasFileName() {
                return ((FileIntegrationShareInfo) this.instance).hasFileName();
            }

            @Override
            public boolean hasFileSize() {
                return ((FileIntegrationShareInfo) this.instance).hasFileSize();
            }

            @Override
            public boolean hasIntegrationFileID() {
                return ((FileIntegrationShareInfo) this.instance).hasIntegrationFileID();
            }

            @Override
            public boolean hasPreviewPath() {
                return ((FileIntegrationShareInfo) this.instance).hasPreviewPath();
            }

            @Override
            public boolean hasPreviewUrl() {
                return ((FileIntegrationShareInfo) this.instance).hasPreviewUrl();
            }

            @Override
            public boolean hasThirdFileStorage() {
                return ((FileIntegrationShareInfo) this.instance).hasThirdFileStorage();
            }

            @Override
            public boolean hasThirdFileType() {
                return ((FileIntegrationShareInfo) this.instance).hasThirdFileType();
            }

            @Override
            public boolean hasThumbnailUrl() {
                return ((FileIntegrationShareInfo) this.instance).hasThumbnailUrl();
            }

            @Override
            public boolean hasType() {
                return ((FileIntegrationShareInfo) this.instance).hasType();
            }

            public Builder setDownloadUrl(String str) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setDownloadUrl(str);
                return this;
            }

            public Builder setDownloadUrlBytes(ByteString byteString) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setDownloadUrlBytes(byteString);
                return this;
            }

            public Builder setFileName(String str) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setFileName(str);
                return this;
            }

            public Builder setFileNameBytes(ByteString byteString) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setFileNameBytes(byteString);
                return this;
            }

            public Builder setFileSize(int i) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setFileSize(i);
                return this;
            }

            public Builder setIntegrationFileID(String str) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setIntegrationFileID(str);
                return this;
            }

            public Builder setIntegrationFileIDBytes(ByteString byteString) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setIntegrationFileIDBytes(byteString);
                return this;
            }

            public Builder setPreviewPath(String str) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setPreviewPath(str);
                return this;
            }

            public Builder setPreviewPathBytes(ByteString byteString) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setPreviewPathBytes(byteString);
                return this;
            }

            public Builder setPreviewUrl(String str) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setPreviewUrl(str);
                return this;
            }

            public Builder setPreviewUrlBytes(ByteString byteString) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setPreviewUrlBytes(byteString);
                return this;
            }

            public Builder setThirdFileStorage(boolean z) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setThirdFileStorage(z);
                return this;
            }

            public Builder setThirdFileType(int i) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setThirdFileType(i);
                return this;
            }

            public Builder setThumbnailUrl(String str) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setThumbnailUrl(str);
                return this;
            }

            public Builder setThumbnailUrlBytes(ByteString byteString) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setThumbnailUrlBytes(byteString);
                return this;
            }

            public Builder setType(int i) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setType(i);
                return this;
            }

            private Builder() {
                super(FileIntegrationShareInfo.DEFAULT_INSTANCE);
            }
        }

        public static FileIntegrationShareInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new FileIntegrationShareInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\n\0\u0001\u0001\n\n\0\0\0\u0001\u1004\0\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004\u0006\u1208\u0005\u0007\u1208\u0006\b\u1004\u0007\t\u1007\b\n\u1004\t", new Object[]{"bitField0_", "type_", "integrationFileID_", "previewUrl_", "previewPath_", "downloadUrl_", "thumbnailUrl_", "fileName_", "fileSize_", "thirdFileStorage_", "thirdFileType_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<FileIntegrationShareInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (FileIntegrationShareInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public static Builder newBuilder(FileIntegrationShareInfo fileIntegrationShareInfo) {
            return DEFAULT_INSTANCE.createBuilder(fileIntegrationShareInfo);
        }

        public static FileIntegrationShareInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static FileIntegrationShareInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static FileIntegrationShareInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static FileIntegrationShareInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static FileIntegrationShareInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static FileIntegrationShareInfo parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static FileIntegrationShareInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static FileIntegrationShareInfo parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static FileIntegrationShareInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static FileIntegrationShareInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<FileIntegrationShareInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public String getDownloadUrl() {
            return this.downloadUrl_;
        }

        @Override
        public ByteString getDownloadUrlBytes() {
            return ByteString.copyFromUtf8(this.downloadUrl_);
        }

        @Override
        public String getFileName() {
            return this.fileName_;
        }

        @Override
        public ByteString getFileNameBytes() {
            return ByteString.copyFromUtf8(this.fileName_);
        }

        @Override
        public int getFileSize() {
            return this.fileSize_;
        }

        @Override
        public String getIntegrationFileID() {
            return this.integrationFileID_;
        }

        @Override
        public ByteString getIntegrationFileIDBytes() {
            return ByteString.copyFromUtf8(this.integrationFileID_);
        }

        @Override
        public String getPreviewPath() {
            return this.previewPath_;
        }

        @Override
        public ByteString getPreviewPathBytes() {
            return ByteString.copyFromUtf8(this.previewPath_);
        }

        @Override
        public String getPreviewUrl() {
            return this.previewUrl_;
        }

        @Override
        public ByteString getPreviewUrlBytes() {
            return ByteString.copyFromUtf8(this.previewUrl_);
        }

        @Override
        public boolean getThirdFileStorage() {
            return this.thirdFileStorage_;
        }

        @Override
        public int getThirdFileType() {
            return this.thirdFileType_;
        }

        @Override
        public String getThumbnailUrl() {
            return this.thumbnailUrl_;
        }

        @Override
        public ByteString getThumbnailUrlBytes() {
            return ByteString.copyFromUtf8(this.thumbnailUrl_);
        }

        @Override
        public int getType() {
            return this.type_;
        }

        @Override
        public boolean hasDownloadUrl() {
            if ((this.bitField0_ & 16) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasFileName() {
            if ((this.bitField0_ & 64) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasFileSize() {
            if ((this.bitField0_ & 128) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasIntegrationFileID() {
            if ((this.bitField0_ & 2) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasPreviewPath() {
            if ((this.bitField0_ & 8) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasPreviewUrl() {
            if ((this.bitField0_ & 4) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasThirdFileStorage() {
            if ((this.bitField0_ & 256) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasThirdFileType() {
            if ((this.bitField0_ & 512) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasThumbnailUrl() {
            if ((this.bitField0_ & 32) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasType() {
            if ((this.bitField0_ & 1) != 0) {
                return true;
            }
            return false;
        }
    }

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

    public static final class WBPreviewInfo extends GeneratedMessageLite<WBPreviewInfo, WBPreviewInfo.Builder> implements WBPreviewInfoOrBuilder {
        public static final int FILE_ID_FIELD_NUMBER = 2;
        public static final int FILE_INDEX_FIELD_NUMBER = 1;
        public static final int HAS_ACCESS_FIELD_NUMBER = 5;
        public static final int LINK_FIELD_NUMBER = 4;
        private static volatile Parser<WBPreviewInfo> PARSER = null;
        public static final int TITLE_FIELD_NUMBER = 3;
        private static final WBPreviewInfo DEFAULT_INSTANCE = new WBPreviewInfo();
        // Presence bits: 1 fileIndex, 2 fileId, 4 title, 8 link, 16 hasAccess.
        private int bitField0_;
        private long fileIndex_;
        private boolean hasAccess_;
        private String fileId_ = "";
        private String title_ = "";
        private String link_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<WBPreviewInfo, WBPreviewInfo.Builder> implements WBPreviewInfoOrBuilder {
            private Builder() {
                super(WBPreviewInfo.DEFAULT_INSTANCE);
            }

            public Builder clearFileId() {
                copyOnWrite();
                ((WBPreviewInfo) instance).clearFileId();
                return this;
            }

            public Builder clearFileIndex() {
                copyOnWrite();
                ((WBPreviewInfo) instance).clearFileIndex();
                return this;
            }

            public Builder clearHasAccess() {
                copyOnWrite();
                ((WBPreviewInfo) instance).clearHasAccess();
                return this;
            }

            public Builder clearLink() {
                copyOnWrite();
                ((WBPreviewInfo) instance).clearLink();
                return this;
            }

            public Builder clearTitle() {
                copyOnWrite();
                ((WBPreviewInfo) instance).clearTitle();
                return this;
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public String getFileId() {
                return ((WBPreviewInfo) instance).getFileId();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public ByteString getFileIdBytes() {
                return ((WBPreviewInfo) instance).getFileIdBytes();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public long getFileIndex() {
                return ((WBPreviewInfo) instance).getFileIndex();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public boolean getHasAccess() {
                return ((WBPreviewInfo) instance).getHasAccess();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public String getLink() {
                return ((WBPreviewInfo) instance).getLink();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public ByteString getLinkBytes() {
                return ((WBPreviewInfo) instance).getLinkBytes();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public String getTitle() {
                return ((WBPreviewInfo) instance).getTitle();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public ByteString getTitleBytes() {
                return ((WBPreviewInfo) instance).getTitleBytes();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public boolean hasFileId() {
                return ((WBPreviewInfo) instance).hasFileId();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public boolean hasFileIndex() {
                return ((WBPreviewInfo) instance).hasFileIndex();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public boolean hasHasAccess() {
                return ((WBPreviewInfo) instance).hasHasAccess();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public boolean hasLink() {
                return ((WBPreviewInfo) instance).hasLink();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public boolean hasTitle() {
                return ((WBPreviewInfo) instance).hasTitle();
            }

            public Builder setFileId(String str) {
                copyOnWrite();
                ((WBPreviewInfo) instance).setFileId(str);
                return this;
            }

            public Builder setFileIdBytes(ByteString byteString) {
                copyOnWrite();
                ((WBPreviewInfo) instance).setFileIdBytes(byteString);
                return this;
            }

            public Builder setFileIndex(long fileIndex) {
                copyOnWrite();
                ((WBPreviewInfo) instance).setFileIndex(fileIndex);
                return this;
            }

            public Builder setHasAccess(boolean hasAccess) {
                copyOnWrite();
                ((WBPreviewInfo) instance).setHasAccess(hasAccess);
                return this;
            }

            public Builder setLink(String str) {
                copyOnWrite();
                ((WBPreviewInfo) instance).setLink(str);
                return this;
            }

            public Builder setLinkBytes(ByteString byteString) {
                copyOnWrite();
                ((WBPreviewInfo) instance).setLinkBytes(byteString);
                return this;
            }

            public Builder setTitle(String str) {
                copyOnWrite();
                ((WBPreviewInfo) instance).setTitle(str);
                return this;
            }

            public Builder setTitleBytes(ByteString byteString) {
                copyOnWrite();
                ((WBPreviewInfo) instance).setTitleBytes(byteString);
                return this;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(WBPreviewInfo.class, DEFAULT_INSTANCE);
        }

        private WBPreviewInfo() {
        }

        private void clearFileId() {
            this.bitField0_ &= -3;
            this.fileId_ = getDefaultInstance().getFileId();
        }

        private void clearFileIndex() {
            this.bitField0_ &= -2;
            this.fileIndex_ = 0;
        }

        private void clearHasAccess() {
            this.bitField0_ &= -17;
            this.hasAccess_ = false;
        }

        private void clearLink() {
            this.bitField0_ &= -9;
            this.link_ = getDefaultInstance().getLink();
        }

        private void clearTitle() {
            this.bitField0_ &= -5;
            this.title_ = getDefaultInstance().getTitle();
        }

        public static WBPreviewInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(WBPreviewInfo wBPreviewInfo) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(wBPreviewInfo);
        }

        public static WBPreviewInfo parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static WBPreviewInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static WBPreviewInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static WBPreviewInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static WBPreviewInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static WBPreviewInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static WBPreviewInfo parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static WBPreviewInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static WBPreviewInfo parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static WBPreviewInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static WBPreviewInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static WBPreviewInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static Parser<WBPreviewInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setFileId(String str) {
            str.getClass();
            this.bitField0_ |= 2;
            this.fileId_ = str;
        }

        private void setFileIdBytes(ByteString byteString) {
            checkByteStringIsUtf8(byteString);
            this.fileId_ = byteString.toStringUtf8();
            this.bitField0_ |= 2;
        }

        private void setFileIndex(long fileIndex) {
            this.bitField0_ |= 1;
            this.fileIndex_ = fileIndex;
        }

        private void setHasAccess(boolean hasAccess) {
            this.bitField0_ |= 16;
            this.hasAccess_ = hasAccess;
        }

        private void setLink(String str) {
            str.getClass();
            this.bitField0_ |= 8;
            this.link_ = str;
        }

        private void setLinkBytes(ByteString byteString) {
            checkByteStringIsUtf8(byteString);
            this.link_ = byteString.toStringUtf8();
            this.bitField0_ |= 8;
        }

        private void setTitle(String str) {
            str.getClass();
            this.bitField0_ |= 4;
            this.title_ = str;
        }

        private void setTitleBytes(ByteString byteString) {
            checkByteStringIsUtf8(byteString);
            this.title_ = byteString.toStringUtf8();
            this.bitField0_ |= 4;
        }

        @Override // us.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new WBPreviewInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\u0001\u0001\u0005\u0005\0\0\0\u0001\u1002\0\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1007\u0004", new Object[]{"bitField0_", "fileIndex_", "fileId_", "title_", "link_", "hasAccess_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<WBPreviewInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (WBPreviewInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public String getFileId() {
            return this.fileId_;
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public ByteString getFileIdBytes() {
            return ByteString.copyFromUtf8(this.fileId_);
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public long getFileIndex() {
            return this.fileIndex_;
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public boolean getHasAccess() {
            return this.hasAccess_;
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public String getLink() {
            return this.link_;
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public ByteString getLinkBytes() {
            return ByteString.copyFromUtf8(this.link_);
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public String getTitle() {
            return this.title_;
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public ByteString getTitleBytes() {
            return ByteString.copyFromUtf8(this.title_);
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public boolean hasFileId() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public boolean hasFileIndex() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public boolean hasHasAccess() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public boolean hasLink() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public boolean hasTitle() {
            return (this.bitField0_ & 4) != 0;
        }
    }

    public static final class FontStyle extends GeneratedMessageLite<FontStyle, FontStyle.Builder> implements FontStyleOrBuilder {
        public static final int ITEM_FIELD_NUMBER = 1;
        private static volatile Parser<FontStyle> PARSER;
        private static final FontStyle DEFAULT_INSTANCE = new FontStyle();
        private Internal.ProtobufList<FontStyleItem> item_ = emptyProtobufList();

        public static final class Builder extends GeneratedMessageLite.Builder<FontStyle, FontStyle.Builder> implements FontStyleOrBuilder {
            private Builder() {
                super(FontStyle.DEFAULT_INSTANCE);
            }

            public Builder addAllItem(Iterable<? extends FontStyleItem> iterable) {
                copyOnWrite();
                ((FontStyle) instance).addAllItem(iterable);
                return this;
            }

            public Builder addItem(FontStyleItem fontStyleItem) {
                copyOnWrite();
                ((FontStyle) instance).addItem(fontStyleItem);
                return this;
            }

            public Builder clearItem() {
                copyOnWrite();
                ((FontStyle) instance).clearItem();
                return this;
            }

            @Override // com.belrozo.videobox.ptapp.ChatProtos.FontStyleOrBuilder
            public FontStyleItem getItem(int index) {
                return ((FontStyle) instance).getItem(index);
            }

            @Override // com.belrozo.videobox.ptapp.ChatProtos.FontStyleOrBuilder
            public int getItemCount() {
                return ((FontStyle) instance).getItemCount();
            }

            @Override // com.belrozo.videobox.ptapp.ChatProtos.FontStyleOrBuilder
            public List<FontStyleItem> getItemList() {
                return Collections.unmodifiableList(((FontStyle) instance).getItemList());
            }

            public Builder removeItem(int index) {
                copyOnWrite();
                ((FontStyle) instance).removeItem(index);
                return this;
            }

            public Builder setItem(int index, FontStyleItem fontStyleItem) {
                copyOnWrite();
                ((FontStyle) instance).setItem(index, fontStyleItem);
                return this;
            }

            public Builder addItem(int index, FontStyleItem fontStyleItem) {
                copyOnWrite();
                ((FontStyle) instance).addItem(index, fontStyleItem);
                return this;
            }

            public Builder setItem(int index, FontStyleItem.Builder builder) {
                copyOnWrite();
                ((FontStyle) instance).setItem(index, builder.build());
                return this;
            }

            public Builder addItem(FontStyleItem.Builder builder) {
                copyOnWrite();
                ((FontStyle) instance).addItem(builder.build());
                return this;
            }

            public Builder addItem(int index, FontStyleItem.Builder builder) {
                copyOnWrite();
                ((FontStyle) instance).addItem(index, builder.build());
                return this;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(FontStyle.class, DEFAULT_INSTANCE);
        }

        private FontStyle() {
        }

        private void addAllItem(Iterable<? extends FontStyleItem> iterable) {
            ensureItemIsMutable();
            AbstractMessageLite.addAll(iterable, this.item_);
        }

        private void addItem(FontStyleItem fontStyleItem) {
            fontStyleItem.getClass();
            ensureItemIsMutable();
            this.item_.add(fontStyleItem);
        }

        private void addItem(int index, FontStyleItem fontStyleItem) {
            fontStyleItem.getClass();
            ensureItemIsMutable();
            this.item_.add(index, fontStyleItem);
        }

        private void clearItem() {
            this.item_ = emptyProtobufList();
        }

        // Replaces a shared, unmodifiable list with a private copy before it is changed.
        private void ensureItemIsMutable() {
            Internal.ProtobufList<FontStyleItem> protobufList = this.item_;
            if (!protobufList.isModifiable()) {
                this.item_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        public static FontStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(FontStyle fontStyle) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(fontStyle);
        }

        public static FontStyle parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static FontStyle parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static FontStyle parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static FontStyle parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static FontStyle parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static FontStyle parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static FontStyle parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static FontStyle parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static FontStyle parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static FontStyle parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static FontStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FontStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static Parser<FontStyle> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeItem(int index) {
            ensureItemIsMutable();
            this.item_.remove(index);
        }

        private void setItem(int index, FontStyleItem fontStyleItem) {
            fontStyleItem.getClass();
            ensureItemIsMutable();
            this.item_.set(index, fontStyleItem);
        }

        @Override // us.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new FontStyle();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"item_", FontStyleItem.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<FontStyle> parser = PARSER;
                    if (parser == null) {
                        synchronized (FontStyle.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        @Override // com.belrozo.videobox.ptapp.ChatProtos.FontStyleOrBuilder
        public FontStyleItem getItem(int index) {
            return this.item_.get(index);
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.FontStyleOrBuilder
        public int getItemCount() {
            return this.item_.size();
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.FontStyleOrBuilder
        public List<FontStyleItem> getItemList() {
            return this.item_;
        }

        public FontStyleItemOrBuilder getItemOrBuilder(int index) {
            return this.item_.get(index);
        }

        public List<? extends FontStyleItemOrBuilder> getItemOrBuilderList() {
            return this.item_;
        }
    }

    public interface FontStyleItemOrBuilder extends MessageLiteOrBuilder {
        int getEndpos();

        String getFileId();

        ByteString getFileIdBytes();

        String getFilePath();

        ByteString getFilePathBytes();

        long getFileSize();

        zImageSize getImageSize();

        FileIntegrationInfo getInfo();

        long getLenInSeconds();

        String getReserve1();

        ByteString getReserve1Bytes();

        String getReserve2();

        ByteString getReserve2Bytes();

        int getStartpos();

        long getType();

        long getVersion();

        boolean hasEndpos();

        boolean hasFileId();

        boolean hasFilePath();

        boolean hasFileSize();

        boolean hasImageSize();

        boolean hasInfo();

        boolean hasLenInSeconds();

        boolean hasReserve1();

        boolean hasReserve2();

        boolean hasStartpos();

        boolean hasType();

        boolean hasVersion();
    }

    public interface FontStyleOrBuilder extends MessageLiteOrBuilder {
        FontStyleItem getItem(int index);

        int getItemCount();

        List<FontStyleItem> getItemList();
    }

    public static final class FontStyleItem extends
            GeneratedMessageLite<FontStyleItem, FontStyleItem.Builder> implements
            FontStyleItemOrBuilder {
        private int bitField0_;
        public static final int TYPE_FIELD_NUMBER = 1;
        private long type_;
        public static final int STARTPOS_FIELD_NUMBER = 2;
        private int startpos_;
        public static final int ENDPOS_FIELD_NUMBER = 3;
        private int endpos_;
        public static final int FILE_ID_FIELD_NUMBER = 4;
        private String fileId_ = "";
        public static final int FILE_PATH_FIELD_NUMBER = 5;
        private String filePath_ = "";
        public static final int LENINSECONDS_FIELD_NUMBER = 6;
        private long lenInSeconds_;
        public static final int FILE_SIZE_FIELD_NUMBER = 7;
        private long fileSize_;
        public static final int IMAGE_SIZE_FIELD_NUMBER = 8;
        private zImageSize imageSize_;
        public static final int INFO_FIELD_NUMBER = 9;
        private FileIntegrationInfo info_;
        public static final int VERSION_FIELD_NUMBER = 10;
        private long version_;
        public static final int RESERVE1_FIELD_NUMBER = 11;
        private String reserve1_ = "";
        public static final int RESERVE2_FIELD_NUMBER = 12;
        private String reserve2_ = "";

        private FontStyleItem() {
        }

        @Override
        public boolean hasType() {
            return (bitField0_ & 0x00000001) != 0;
        }

        @Override
        public long getType() {
            return type_;
        }

        private void setType(long type_) {
            this.bitField0_ |= 0x00000001;
            this.type_ = type_;
        }

        private void clearType() {
            this.bitField0_ &= ~0x00000001;
            type_ = 0L;
        }

        @Override
        public boolean hasStartpos() {
            return (bitField0_ & 0x00000002) != 0;
        }

        @Override
        public int getStartpos() {
            return startpos_;
        }

        private void setStartpos(int startpos_) {
            this.bitField0_ |= 0x00000002;
            this.startpos_ = startpos_;
        }

        private void clearStartpos() {
            this.bitField0_ &= ~0x00000002;
            startpos_ = 0;
        }

        @Override
        public boolean hasEndpos() {
            return (bitField0_ & 0x00000004) != 0;
        }

        @Override
        public int getEndpos() {
            return endpos_;
        }

        private void setEndpos(int endpos_) {
            this.bitField0_ |= 0x00000004;
            this.endpos_ = endpos_;
        }

        private void clearEndpos() {
            this.bitField0_ &= ~0x00000004;
            endpos_ = 0;
        }

        @Override
        public boolean hasFileId() {
            return (bitField0_ & 0x00000008) != 0;
        }

        @Override
        public String getFileId() {
            return fileId_;
        }

        public ByteString getFileIdBytes() {
            return ByteString.copyFromUtf8(fileId_);
        }

        private void setFileId(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000008;
            fileId_ = value;
        }

        private void clearFileId() {
            bitField0_ &= ~0x00000008;
            fileId_ = getDefaultInstance().getFileId();
        }

        private void setFileIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            fileId_ = value.toStringUtf8();
            bitField0_ |= 0x00000008;
        }

        @Override
        public boolean hasFilePath() {
            return (bitField0_ & 0x00000010) != 0;
        }

        @Override
        public String getFilePath() {
            return filePath_;
        }

        public ByteString getFilePathBytes() {
            return ByteString.copyFromUtf8(filePath_);
        }

        private void setFilePath(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000010;
            filePath_ = value;
        }

        private void clearFilePath() {
            bitField0_ &= ~0x00000010;
            filePath_ = getDefaultInstance().getFilePath();
        }

        private void setFilePathBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            filePath_ = value.toStringUtf8();
            bitField0_ |= 0x00000010;
        }

        @Override
        public boolean hasLenInSeconds() {
            return (bitField0_ & 0x00000020) != 0;
        }

        @Override
        public long getLenInSeconds() {
            return lenInSeconds_;
        }

        private void setLenInSeconds(long lenInSeconds_) {
            this.bitField0_ |= 0x00000020;
            this.lenInSeconds_ = lenInSeconds_;
        }

        private void clearLenInSeconds() {
            this.bitField0_ &= ~0x00000020;
            lenInSeconds_ = 0L;
        }

        @Override
        public boolean hasFileSize() {
            return (bitField0_ & 0x00000040) != 0;
        }

        @Override
        public long getFileSize() {
            return fileSize_;
        }

        private void setFileSize(long fileSize_) {
            this.bitField0_ |= 0x00000040;
            this.fileSize_ = fileSize_;
        }

        private void clearFileSize() {
            this.bitField0_ &= ~0x00000040;
            fileSize_ = 0L;
        }

        @Override
        public boolean hasImageSize() {
            return (bitField0_ & 0x00000080) != 0;
        }

        @Override
        public zImageSize getImageSize() {
            return imageSize_ == null ? zImageSize.getDefaultInstance() : imageSize_;
        }

        private void setImageSize(zImageSize value) {
            Objects.requireNonNull(value);
            imageSize_ = value;
            bitField0_ |= 0x00000080;
        }

        private void mergeImageSize(zImageSize value) {
            Objects.requireNonNull(value);
            if (imageSize_ != null && imageSize_ != zImageSize.getDefaultInstance()) {
                imageSize_ = zImageSize.newBuilder(imageSize_).mergeFrom(value).buildPartial();
            } else {
                imageSize_ = value;
            }
            bitField0_ |= 0x00000080;
        }

        private void clearImageSize() {
            imageSize_ = null;
            bitField0_ &= ~0x00000080;
        }

        @Override
        public boolean hasInfo() {
            return (bitField0_ & 0x00000100) != 0;
        }

        @Override
        public FileIntegrationInfo getInfo() {
            return info_ == null ? FileIntegrationInfo.getDefaultInstance() : info_;
        }

        private void setInfo(FileIntegrationInfo value) {
            Objects.requireNonNull(value);
            info_ = value;
            bitField0_ |= 0x00000100;
        }

        private void mergeInfo(FileIntegrationInfo value) {
            Objects.requireNonNull(value);
            if (info_ != null && info_ != FileIntegrationInfo.getDefaultInstance()) {
                info_ = FileIntegrationInfo.newBuilder(info_).mergeFrom(value).buildPartial();
            } else {
                info_ = value;
            }
            bitField0_ |= 0x00000100;
        }

        private void clearInfo() {
            info_ = null;
            bitField0_ &= ~0x00000100;
        }

        @Override
        public boolean hasVersion() {
            return (bitField0_ & 0x00000200) != 0;
        }

        @Override
        public long getVersion() {
            return version_;
        }

        private void setVersion(long version_) {
            this.bitField0_ |= 0x00000200;
            this.version_ = version_;
        }

        private void clearVersion() {
            this.bitField0_ &= ~0x00000200;
            version_ = 0L;
        }

        @Override
        public boolean hasReserve1() {
            return (bitField0_ & 0x00000400) != 0;
        }

        @Override
        public String getReserve1() {
            return reserve1_;
        }

        public ByteString getReserve1Bytes() {
            return ByteString.copyFromUtf8(reserve1_);
        }

        private void setReserve1(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000400;
            reserve1_ = value;
        }

        private void clearReserve1() {
            bitField0_ &= ~0x00000400;
            reserve1_ = getDefaultInstance().getReserve1();
        }

        private void setReserve1Bytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            reserve1_ = value.toStringUtf8();
            bitField0_ |= 0x00000400;
        }

        @Override
        public boolean hasReserve2() {
            return (bitField0_ & 0x00000800) != 0;
        }

        @Override
        public String getReserve2() {
            return reserve2_;
        }

        public ByteString getReserve2Bytes() {
            return ByteString.copyFromUtf8(reserve2_);
        }

        private void setReserve2(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000800;
            reserve2_ = value;
        }

        private void clearReserve2() {
            bitField0_ &= ~0x00000800;
            reserve2_ = getDefaultInstance().getReserve2();
        }

        private void setReserve2Bytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            reserve2_ = value.toStringUtf8();
            bitField0_ |= 0x00000800;
        }

        public static FontStyleItem parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FontStyleItem parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FontStyleItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FontStyleItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FontStyleItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FontStyleItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FontStyleItem parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FontStyleItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FontStyleItem parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static FontStyleItem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FontStyleItem parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FontStyleItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(FontStyleItem prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<FontStyleItem, Builder>
                implements FontStyleItemOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasType() {
                return instance.hasType();
            }

            @Override
            public long getType() {
                return instance.getType();
            }

            public Builder setType(long value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            @Override
            public boolean hasStartpos() {
                return instance.hasStartpos();
            }

            @Override
            public int getStartpos() {
                return instance.getStartpos();
            }

            public Builder setStartpos(int value) {
                copyOnWrite();
                instance.setStartpos(value);
                return this;
            }

            public Builder clearStartpos() {
                copyOnWrite();
                instance.clearStartpos();
                return this;
            }

            @Override
            public boolean hasEndpos() {
                return instance.hasEndpos();
            }

            @Override
            public int getEndpos() {
                return instance.getEndpos();
            }

            public Builder setEndpos(int value) {
                copyOnWrite();
                instance.setEndpos(value);
                return this;
            }

            public Builder clearEndpos() {
                copyOnWrite();
                instance.clearEndpos();
                return this;
            }

            @Override
            public boolean hasFileId() {
                return instance.hasFileId();
            }

            @Override
            public String getFileId() {
                return instance.getFileId();
            }

            @Override
            public ByteString getFileIdBytes() {
                return instance.getFileIdBytes();
            }

            public Builder setFileId(String value) {
                copyOnWrite();
                instance.setFileId(value);
                return this;
            }

            public Builder clearFileId() {
                copyOnWrite();
                instance.clearFileId();
                return this;
            }

            public Builder setFileIdBytes(ByteString value) {
                copyOnWrite();
                instance.setFileIdBytes(value);
                return this;
            }

            @Override
            public boolean hasFilePath() {
                return instance.hasFilePath();
            }

            @Override
            public String getFilePath() {
                return instance.getFilePath();
            }

            @Override
            public ByteString getFilePathBytes() {
                return instance.getFilePathBytes();
            }

            public Builder setFilePath(String value) {
                copyOnWrite();
                instance.setFilePath(value);
                return this;
            }

            public Builder clearFilePath() {
                copyOnWrite();
                instance.clearFilePath();
                return this;
            }

            public Builder setFilePathBytes(ByteString value) {
                copyOnWrite();
                instance.setFilePathBytes(value);
                return this;
            }

            @Override
            public boolean hasLenInSeconds() {
                return instance.hasLenInSeconds();
            }

            @Override
            public long getLenInSeconds() {
                return instance.getLenInSeconds();
            }

            public Builder setLenInSeconds(long value) {
                copyOnWrite();
                instance.setLenInSeconds(value);
                return this;
            }

            public Builder clearLenInSeconds() {
                copyOnWrite();
                instance.clearLenInSeconds();
                return this;
            }

            @Override
            public boolean hasFileSize() {
                return instance.hasFileSize();
            }

            @Override
            public long getFileSize() {
                return instance.getFileSize();
            }

            public Builder setFileSize(long value) {
                copyOnWrite();
                instance.setFileSize(value);
                return this;
            }

            public Builder clearFileSize() {
                copyOnWrite();
                instance.clearFileSize();
                return this;
            }

            @Override
            public boolean hasImageSize() {
                return instance.hasImageSize();
            }

            @Override
            public zImageSize getImageSize() {
                return instance.getImageSize();
            }

            public Builder setImageSize(zImageSize value) {
                copyOnWrite();
                instance.setImageSize(value);
                return this;
            }

            public Builder setImageSize(zImageSize.Builder builderForValue) {
                copyOnWrite();
                instance.setImageSize(builderForValue.build());
                return this;
            }

            public Builder mergeImageSize(zImageSize value) {
                copyOnWrite();
                instance.mergeImageSize(value);
                return this;
            }

            public Builder clearImageSize() {
                copyOnWrite();
                instance.clearImageSize();
                return this;
            }

            @Override
            public boolean hasInfo() {
                return instance.hasInfo();
            }

            @Override
            public FileIntegrationInfo getInfo() {
                return instance.getInfo();
            }

            public Builder setInfo(FileIntegrationInfo value) {
                copyOnWrite();
                instance.setInfo(value);
                return this;
            }

            public Builder setInfo(FileIntegrationInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setInfo(builderForValue.build());
                return this;
            }

            public Builder mergeInfo(FileIntegrationInfo value) {
                copyOnWrite();
                instance.mergeInfo(value);
                return this;
            }

            public Builder clearInfo() {
                copyOnWrite();
                instance.clearInfo();
                return this;
            }

            @Override
            public boolean hasVersion() {
                return instance.hasVersion();
            }

            @Override
            public long getVersion() {
                return instance.getVersion();
            }

            public Builder setVersion(long value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }

            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }

            @Override
            public boolean hasReserve1() {
                return instance.hasReserve1();
            }

            @Override
            public String getReserve1() {
                return instance.getReserve1();
            }

            @Override
            public ByteString getReserve1Bytes() {
                return instance.getReserve1Bytes();
            }

            public Builder setReserve1(String value) {
                copyOnWrite();
                instance.setReserve1(value);
                return this;
            }

            public Builder clearReserve1() {
                copyOnWrite();
                instance.clearReserve1();
                return this;
            }

            public Builder setReserve1Bytes(ByteString value) {
                copyOnWrite();
                instance.setReserve1Bytes(value);
                return this;
            }

            @Override
            public boolean hasReserve2() {
                return instance.hasReserve2();
            }

            @Override
            public String getReserve2() {
                return instance.getReserve2();
            }

            @Override
            public ByteString getReserve2Bytes() {
                return instance.getReserve2Bytes();
            }

            public Builder setReserve2(String value) {
                copyOnWrite();
                instance.setReserve2(value);
                return this;
            }

            public Builder clearReserve2() {
                copyOnWrite();
                instance.clearReserve2();
                return this;
            }

            public Builder setReserve2Bytes(ByteString value) {
                copyOnWrite();
                instance.setReserve2Bytes(value);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0,
                Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE : {
                    return new FontStyleItem();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "type_",
                            "startpos_",
                            "endpos_",
                            "fileId_",
                            "filePath_",
                            "lenInSeconds_",
                            "fileSize_",
                            "imageSize_",
                            "info_",
                            "version_",
                            "reserve1_",
                            "reserve2_",
                    };
                    String info =
                            "\u0000\f\u0000\u0001\u0001\f\f\u0000\u0000\u0000\u0001\u1003\u0000" +
                                    "\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u1208\u0003\u0005" +
                                    "\u1208\u0004\u0006\u1002\u0005\u0007\u1003\u0006\b\u1009\u0007" +
                                    "\t\u1009\b\n\u1003\t\u000b\u1208\n\f\u1208\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE : {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<FontStyleItem> parser = PARSER;
                    if (parser == null) {
                        synchronized (FontStyleItem.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        private static final FontStyleItem DEFAULT_INSTANCE;

        static {
            FontStyleItem defaultInstance = new FontStyleItem();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    FontStyleItem.class, defaultInstance);
        }

        public static FontStyleItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<FontStyleItem> PARSER;

        public static Parser<FontStyleItem> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class FileIntegrationInfo extends
            GeneratedMessageLite<
                    FileIntegrationInfo, FileIntegrationInfo.Builder> implements
            FileIntegrationInfoOrBuilder {
        private FileIntegrationInfo() {
            integrationFileID_ = "";
            previewUrl_ = "";
            downloadUrl_ = "";
            thumbnailUrl_ = "";
            fileName_ = "";
        }
        private int bitField0_;
        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;
        /**
         * <code>optional int32 type = 1;</code>
         * @return Whether the type field is set.
         */
        @Override
        public boolean hasType() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>optional int32 type = 1;</code>
         * @return The type.
         */
        @Override
        public int getType() {
            return type_;
        }
        /**
         * <code>optional int32 type = 1;</code>
         * @param value The type to set.
         */
        private void setType(int value) {
            bitField0_ |= 0x00000001;
            type_ = value;
        }
        /**
         * <code>optional int32 type = 1;</code>
         */
        private void clearType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            type_ = 0;
        }

        public static final int INTEGRATION_FILE_ID_FIELD_NUMBER = 2;
        private String integrationFileID_;
        /**
         * <code>optional string integrationFileID = 2;</code>
         * @return Whether the integrationFileID field is set.
         */
        @Override
        public boolean hasIntegrationFileID() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>optional string integrationFileID = 2;</code>
         * @return The integrationFileID.
         */
        @Override
        public String getIntegrationFileID() {
            return integrationFileID_;
        }
        /**
         * <code>optional string integrationFileID = 2;</code>
         * @return The bytes for integrationFileID.
         */
        @Override
        public ByteString
        getIntegrationFileIDBytes() {
            return ByteString.copyFromUtf8(integrationFileID_);
        }
        /**
         * <code>optional string integrationFileID = 2;</code>
         * @param value The integrationFileID to set.
         */
        private void setIntegrationFileID(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000002;
            integrationFileID_ = value;
        }
        /**
         * <code>optional string integrationFileID = 2;</code>
         */
        private void clearIntegrationFileID() {
            bitField0_ = (bitField0_ & ~0x00000002);
            integrationFileID_ = getDefaultInstance().getIntegrationFileID();
        }
        /**
         * <code>optional string integrationFileID = 2;</code>
         * @param value The bytes for integrationFileID to set.
         */
        private void setIntegrationFileIDBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            integrationFileID_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        public static final int PREVIEWURL_FIELD_NUMBER = 3;
        private String previewUrl_;
        /**
         * <code>optional string previewUrl = 3;</code>
         * @return Whether the previewUrl field is set.
         */
        @Override
        public boolean hasPreviewUrl() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>optional string previewUrl = 3;</code>
         * @return The previewUrl.
         */
        @Override
        public String getPreviewUrl() {
            return previewUrl_;
        }
        /**
         * <code>optional string previewUrl = 3;</code>
         * @return The bytes for previewUrl.
         */
        @Override
        public ByteString
        getPreviewUrlBytes() {
            return ByteString.copyFromUtf8(previewUrl_);
        }
        /**
         * <code>optional string previewUrl = 3;</code>
         * @param value The previewUrl to set.
         */
        private void setPreviewUrl(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000004;
            previewUrl_ = value;
        }
        /**
         * <code>optional string previewUrl = 3;</code>
         */
        private void clearPreviewUrl() {
            bitField0_ = (bitField0_ & ~0x00000004);
            previewUrl_ = getDefaultInstance().getPreviewUrl();
        }
        /**
         * <code>optional string previewUrl = 3;</code>
         * @param value The bytes for previewUrl to set.
         */
        private void setPreviewUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            previewUrl_ = value.toStringUtf8();
            bitField0_ |= 0x00000004;
        }

        public static final int DOWNLOADURL_FIELD_NUMBER = 4;
        private String downloadUrl_;
        /**
         * <code>optional string downloadUrl = 4;</code>
         * @return Whether the downloadUrl field is set.
         */
        @Override
        public boolean hasDownloadUrl() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <code>optional string downloadUrl = 4;</code>
         * @return The downloadUrl.
         */
        @Override
        public String getDownloadUrl() {
            return downloadUrl_;
        }
        /**
         * <code>optional string downloadUrl = 4;</code>
         * @return The bytes for downloadUrl.
         */
        @Override
        public ByteString
        getDownloadUrlBytes() {
            return ByteString.copyFromUtf8(downloadUrl_);
        }
        /**
         * <code>optional string downloadUrl = 4;</code>
         * @param value The downloadUrl to set.
         */
        private void setDownloadUrl(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000008;
            downloadUrl_ = value;
        }
        /**
         * <code>optional string downloadUrl = 4;</code>
         */
        private void clearDownloadUrl() {
            bitField0_ = (bitField0_ & ~0x00000008);
            downloadUrl_ = getDefaultInstance().getDownloadUrl();
        }
        /**
         * <code>optional string downloadUrl = 4;</code>
         * @param value The bytes for downloadUrl to set.
         */
        private void setDownloadUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            downloadUrl_ = value.toStringUtf8();
            bitField0_ |= 0x00000008;
        }

        public static final int THUMBNAILURL_FIELD_NUMBER = 5;
        private String thumbnailUrl_;
        /**
         * <code>optional string thumbnailUrl = 5;</code>
         * @return Whether the thumbnailUrl field is set.
         */
        @Override
        public boolean hasThumbnailUrl() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <code>optional string thumbnailUrl = 5;</code>
         * @return The thumbnailUrl.
         */
        @Override
        public String getThumbnailUrl() {
            return thumbnailUrl_;
        }
        /**
         * <code>optional string thumbnailUrl = 5;</code>
         * @return The bytes for thumbnailUrl.
         */
        @Override
        public ByteString
        getThumbnailUrlBytes() {
            return ByteString.copyFromUtf8(thumbnailUrl_);
        }
        /**
         * <code>optional string thumbnailUrl = 5;</code>
         * @param value The thumbnailUrl to set.
         */
        private void setThumbnailUrl(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000010;
            thumbnailUrl_ = value;
        }
        /**
         * <code>optional string thumbnailUrl = 5;</code>
         */
        private void clearThumbnailUrl() {
            bitField0_ = (bitField0_ & ~0x00000010);
            thumbnailUrl_ = getDefaultInstance().getThumbnailUrl();
        }
        /**
         * <code>optional string thumbnailUrl = 5;</code>
         * @param value The bytes for thumbnailUrl to set.
         */
        private void setThumbnailUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            thumbnailUrl_ = value.toStringUtf8();
            bitField0_ |= 0x00000010;
        }

        public static final int FILENAME_FIELD_NUMBER = 6;
        private String fileName_;
        /**
         * <code>optional string fileName = 6;</code>
         * @return Whether the fileName field is set.
         */
        @Override
        public boolean hasFileName() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        /**
         * <code>optional string fileName = 6;</code>
         * @return The fileName.
         */
        @Override
        public String getFileName() {
            return fileName_;
        }
        /**
         * <code>optional string fileName = 6;</code>
         * @return The bytes for fileName.
         */
        @Override
        public ByteString
        getFileNameBytes() {
            return ByteString.copyFromUtf8(fileName_);
        }
        /**
         * <code>optional string fileName = 6;</code>
         * @param value The fileName to set.
         */
        private void setFileName(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000020;
            fileName_ = value;
        }
        /**
         * <code>optional string fileName = 6;</code>
         */
        private void clearFileName() {
            bitField0_ = (bitField0_ & ~0x00000020);
            fileName_ = getDefaultInstance().getFileName();
        }
        /**
         * <code>optional string fileName = 6;</code>
         * @param value The bytes for fileName to set.
         */
        private void setFileNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            fileName_ = value.toStringUtf8();
            bitField0_ |= 0x00000020;
        }

        public static final int FILESIZE_FIELD_NUMBER = 7;
        private long fileSize_;
        /**
         * <code>optional int64 fileSize = 7;</code>
         * @return Whether the fileSize field is set.
         */
        @Override
        public boolean hasFileSize() {
            return ((bitField0_ & 0x00000040) != 0);
        }
        /**
         * <code>optional int64 fileSize = 7;</code>
         * @return The fileSize.
         */
        @Override
        public long getFileSize() {
            return fileSize_;
        }
        /**
         * <code>optional int64 fileSize = 7;</code>
         * @param value The fileSize to set.
         */
        private void setFileSize(long value) {
            bitField0_ |= 0x00000040;
            fileSize_ = value;
        }
        /**
         * <code>optional int64 fileSize = 7;</code>
         */
        private void clearFileSize() {
            bitField0_ = (bitField0_ & ~0x00000040);
            fileSize_ = 0L;
        }

        public static FileIntegrationInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static FileIntegrationInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FileIntegrationInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static FileIntegrationInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FileIntegrationInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static FileIntegrationInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FileIntegrationInfo parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static FileIntegrationInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FileIntegrationInfo parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FileIntegrationInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FileIntegrationInfo parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static FileIntegrationInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(FileIntegrationInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FileIntegrationInfo, Builder> implements
                FileIntegrationInfoOrBuilder {
            // Construct using com.belrozo.videobox.ptapp.ChatProtos.FileIntegrationInfo.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>optional int32 type = 1;</code>
             * @return Whether the type field is set.
             */
            @Override
            public boolean hasType() {
                return instance.hasType();
            }
            /**
             * <code>optional int32 type = 1;</code>
             * @return The type.
             */
            @Override
            public int getType() {
                return instance.getType();
            }
            /**
             * <code>optional int32 type = 1;</code>
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(int value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * <code>optional int32 type = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <code>optional string integrationFileID = 2;</code>
             * @return Whether the integrationFileID field is set.
             */
            @Override
            public boolean hasIntegrationFileID() {
                return instance.hasIntegrationFileID();
            }
            /**
             * <code>optional string integrationFileID = 2;</code>
             * @return The integrationFileID.
             */
            @Override
            public String getIntegrationFileID() {
                return instance.getIntegrationFileID();
            }
            /**
             * <code>optional string integrationFileID = 2;</code>
             * @return The bytes for integrationFileID.
             */
            @Override
            public ByteString
            getIntegrationFileIDBytes() {
                return instance.getIntegrationFileIDBytes();
            }
            /**
             * <code>optional string integrationFileID = 2;</code>
             * @param value The integrationFileID to set.
             * @return This builder for chaining.
             */
            public Builder setIntegrationFileID(
                    String value) {
                copyOnWrite();
                instance.setIntegrationFileID(value);
                return this;
            }
            /**
             * <code>optional string integrationFileID = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearIntegrationFileID() {
                copyOnWrite();
                instance.clearIntegrationFileID();
                return this;
            }
            /**
             * <code>optional string integrationFileID = 2;</code>
             * @param value The bytes for integrationFileID to set.
             * @return This builder for chaining.
             */
            public Builder setIntegrationFileIDBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIntegrationFileIDBytes(value);
                return this;
            }

            /**
             * <code>optional string previewUrl = 3;</code>
             * @return Whether the previewUrl field is set.
             */
            @Override
            public boolean hasPreviewUrl() {
                return instance.hasPreviewUrl();
            }
            /**
             * <code>optional string previewUrl = 3;</code>
             * @return The previewUrl.
             */
            @Override
            public String getPreviewUrl() {
                return instance.getPreviewUrl();
            }
            /**
             * <code>optional string previewUrl = 3;</code>
             * @return The bytes for previewUrl.
             */
            @Override
            public ByteString
            getPreviewUrlBytes() {
                return instance.getPreviewUrlBytes();
            }
            /**
             * <code>optional string previewUrl = 3;</code>
             * @param value The previewUrl to set.
             * @return This builder for chaining.
             */
            public Builder setPreviewUrl(
                    String value) {
                copyOnWrite();
                instance.setPreviewUrl(value);
                return this;
            }
            /**
             * <code>optional string previewUrl = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearPreviewUrl() {
                copyOnWrite();
                instance.clearPreviewUrl();
                return this;
            }
            /**
             * <code>optional string previewUrl = 3;</code>
             * @param value The bytes for previewUrl to set.
             * @return This builder for chaining.
             */
            public Builder setPreviewUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPreviewUrlBytes(value);
                return this;
            }

            /**
             * <code>optional string downloadUrl = 4;</code>
             * @return Whether the downloadUrl field is set.
             */
            @Override
            public boolean hasDownloadUrl() {
                return instance.hasDownloadUrl();
            }
            /**
             * <code>optional string downloadUrl = 4;</code>
             * @return The downloadUrl.
             */
            @Override
            public String getDownloadUrl() {
                return instance.getDownloadUrl();
            }
            /**
             * <code>optional string downloadUrl = 4;</code>
             * @return The bytes for downloadUrl.
             */
            @Override
            public ByteString
            getDownloadUrlBytes() {
                return instance.getDownloadUrlBytes();
            }
            /**
             * <code>optional string downloadUrl = 4;</code>
             * @param value The downloadUrl to set.
             * @return This builder for chaining.
             */
            public Builder setDownloadUrl(
                    String value) {
                copyOnWrite();
                instance.setDownloadUrl(value);
                return this;
            }
            /**
             * <code>optional string downloadUrl = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearDownloadUrl() {
                copyOnWrite();
                instance.clearDownloadUrl();
                return this;
            }
            /**
             * <code>optional string downloadUrl = 4;</code>
             * @param value The bytes for downloadUrl to set.
             * @return This builder for chaining.
             */
            public Builder setDownloadUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDownloadUrlBytes(value);
                return this;
            }

            /**
             * <code>optional string thumbnailUrl = 5;</code>
             * @return Whether the thumbnailUrl field is set.
             */
            @Override
            public boolean hasThumbnailUrl() {
                return instance.hasThumbnailUrl();
            }
            /**
             * <code>optional string thumbnailUrl = 5;</code>
             * @return The thumbnailUrl.
             */
            @Override
            public String getThumbnailUrl() {
                return instance.getThumbnailUrl();
            }
            /**
             * <code>optional string thumbnailUrl = 5;</code>
             * @return The bytes for thumbnailUrl.
             */
            @Override
            public ByteString
            getThumbnailUrlBytes() {
                return instance.getThumbnailUrlBytes();
            }
            /**
             * <code>optional string thumbnailUrl = 5;</code>
             * @param value The thumbnailUrl to set.
             * @return This builder for chaining.
             */
            public Builder setThumbnailUrl(
                    String value) {
                copyOnWrite();
                instance.setThumbnailUrl(value);
                return this;
            }
            /**
             * <code>optional string thumbnailUrl = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearThumbnailUrl() {
                copyOnWrite();
                instance.clearThumbnailUrl();
                return this;
            }
            /**
             * <code>optional string thumbnailUrl = 5;</code>
             * @param value The bytes for thumbnailUrl to set.
             * @return This builder for chaining.
             */
            public Builder setThumbnailUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setThumbnailUrlBytes(value);
                return this;
            }

            /**
             * <code>optional string fileName = 6;</code>
             * @return Whether the fileName field is set.
             */
            @Override
            public boolean hasFileName() {
                return instance.hasFileName();
            }
            /**
             * <code>optional string fileName = 6;</code>
             * @return The fileName.
             */
            @Override
            public String getFileName() {
                return instance.getFileName();
            }
            /**
             * <code>optional string fileName = 6;</code>
             * @return The bytes for fileName.
             */
            @Override
            public ByteString
            getFileNameBytes() {
                return instance.getFileNameBytes();
            }
            /**
             * <code>optional string fileName = 6;</code>
             * @param value The fileName to set.
             * @return This builder for chaining.
             */
            public Builder setFileName(
                    String value) {
                copyOnWrite();
                instance.setFileName(value);
                return this;
            }
            /**
             * <code>optional string fileName = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearFileName() {
                copyOnWrite();
                instance.clearFileName();
                return this;
            }
            /**
             * <code>optional string fileName = 6;</code>
             * @param value The bytes for fileName to set.
             * @return This builder for chaining.
             */
            public Builder setFileNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFileNameBytes(value);
                return this;
            }

            /**
             * <code>optional int64 fileSize = 7;</code>
             * @return Whether the fileSize field is set.
             */
            @Override
            public boolean hasFileSize() {
                return instance.hasFileSize();
            }
            /**
             * <code>optional int64 fileSize = 7;</code>
             * @return The fileSize.
             */
            @Override
            public long getFileSize() {
                return instance.getFileSize();
            }
            /**
             * <code>optional int64 fileSize = 7;</code>
             * @param value The fileSize to set.
             * @return This builder for chaining.
             */
            public Builder setFileSize(long value) {
                copyOnWrite();
                instance.setFileSize(value);
                return this;
            }
            /**
             * <code>optional int64 fileSize = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearFileSize() {
                copyOnWrite();
                instance.clearFileSize();
                return this;
            }
        }
        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FileIntegrationInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "type_",
                            "integrationFileID_",
                            "previewUrl_",
                            "downloadUrl_",
                            "thumbnailUrl_",
                            "fileName_",
                            "fileSize_",
                    };
                    String info =
                            "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u1004\u0000" +
                                    "\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004" +
                                    "\u0006\u1208\u0005\u0007\u1002\u0006";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<FileIntegrationInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (FileIntegrationInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


        private static final FileIntegrationInfo DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized to their default values,
            // so we don't need to do anything.
            FileIntegrationInfo defaultInstance = new FileIntegrationInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    FileIntegrationInfo.class, defaultInstance);
        }

        public static FileIntegrationInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<FileIntegrationInfo> PARSER;

        public static Parser<FileIntegrationInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FileIntegrationInfoOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional int32 type = 1;</code>
         * @return Whether the type field is set.
         */
        boolean hasType();
        /**
         * <code>optional int32 type = 1;</code>
         * @return The type.
         */
        int getType();

        /**
         * <code>optional string integrationFileID = 2;</code>
         * @return Whether the integrationFileID field is set.
         */
        boolean hasIntegrationFileID();
        /**
         * <code>optional string integrationFileID = 2;</code>
         * @return The integrationFileID.
         */
        String getIntegrationFileID();
        /**
         * <code>optional string integrationFileID = 2;</code>
         * @return The bytes for integrationFileID.
         */
        ByteString
        getIntegrationFileIDBytes();

        /**
         * <code>optional string previewUrl = 3;</code>
         * @return Whether the previewUrl field is set.
         */
        boolean hasPreviewUrl();
        /**
         * <code>optional string previewUrl = 3;</code>
         * @return The previewUrl.
         */
        String getPreviewUrl();
        /**
         * <code>optional string previewUrl = 3;</code>
         * @return The bytes for previewUrl.
         */
        ByteString
        getPreviewUrlBytes();

        /**
         * <code>optional string downloadUrl = 4;</code>
         * @return Whether the downloadUrl field is set.
         */
        boolean hasDownloadUrl();
        /**
         * <code>optional string downloadUrl = 4;</code>
         * @return The downloadUrl.
         */
        String getDownloadUrl();
        /**
         * <code>optional string downloadUrl = 4;</code>
         * @return The bytes for downloadUrl.
         */
        ByteString
        getDownloadUrlBytes();

        /**
         * <code>optional string thumbnailUrl = 5;</code>
         * @return Whether the thumbnailUrl field is set.
         */
        boolean hasThumbnailUrl();
        /**
         * <code>optional string thumbnailUrl = 5;</code>
         * @return The thumbnailUrl.
         */
        String getThumbnailUrl();
        /**
         * <code>optional string thumbnailUrl = 5;</code>
         * @return The bytes for thumbnailUrl.
         */
        ByteString
        getThumbnailUrlBytes();

        /**
         * <code>optional string fileName = 6;</code>
         * @return Whether the fileName field is set.
         */
        boolean hasFileName();
        /**
         * <code>optional string fileName = 6;</code>
         * @return The fileName.
         */
        String getFileName();
        /**
         * <code>optional string fileName = 6;</code>
         * @return The bytes for fileName.
         */
        ByteString
        getFileNameBytes();

        /**
         * <code>optional int64 fileSize = 7;</code>
         * @return Whether the fileSize field is set.
         */
        boolean hasFileSize();
        /**
         * <code>optional int64 fileSize = 7;</code>
         * @return The fileSize.
         */
        long getFileSize();
    }

  public interface zImageSizeOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasCx();
    int getCx();

    boolean hasCy();
    int getCy();
  }
  public  static final class zImageSize extends
      GeneratedMessageLite<
          zImageSize, zImageSize.Builder> implements
      zImageSizeOrBuilder {
    private zImageSize() {
    }
    private int bitField0_;
    public static final int CX_FIELD_NUMBER = 1;
    private int cx_;
    public boolean hasCx() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public int getCx() {
      return cx_;
    }
    private void setCx(int value) {
      bitField0_ |= 0x00000001;
      cx_ = value;
    }
    private void clearCx() {
      bitField0_ = (bitField0_ & ~0x00000001);
      cx_ = 0;
    }

    public static final int CY_FIELD_NUMBER = 2;
    private int cy_;
    public boolean hasCy() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public int getCy() {
      return cy_;
    }
    private void setCy(int value) {
      bitField0_ |= 0x00000002;
      cy_ = value;
    }
    private void clearCy() {
      bitField0_ = (bitField0_ & ~0x00000002);
      cy_ = 0;
    }

    public static zImageSize parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static zImageSize parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static zImageSize parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static zImageSize parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static zImageSize parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static zImageSize parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static zImageSize parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static zImageSize parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static zImageSize parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static zImageSize parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static zImageSize parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static zImageSize parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(zImageSize prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          zImageSize, Builder> implements
        zImageSizeOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasCx() {
        return instance.hasCx();
      }
      @Override
      public int getCx() {
        return instance.getCx();
      }
      public Builder setCx(int value) {
        copyOnWrite();
        instance.setCx(value);
        return this;
      }
      public Builder clearCx() {
        copyOnWrite();
        instance.clearCx();
        return this;
      }

      @Override
      public boolean hasCy() {
        return instance.hasCy();
      }
      @Override
      public int getCy() {
        return instance.getCy();
      }
      public Builder setCy(int value) {
        copyOnWrite();
        instance.setCy(value);
        return this;
      }
      public Builder clearCy() {
        copyOnWrite();
        instance.clearCy();
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new zImageSize();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "cx_",
              "cy_",
            };
            // Encoded field layout read by the protobuf runtime
            String info =
                "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100b\u0000" +
                "\u0002\u100b\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<zImageSize> parser = PARSER;
          if (parser == null) {
            synchronized (zImageSize.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<zImageSize>(
                        DEFAULT_INSTANCE);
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


    private static final zImageSize DEFAULT_INSTANCE;
    static {
      zImageSize defaultInstance = new zImageSize();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        zImageSize.class, defaultInstance);
    }

    public static zImageSize getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<zImageSize> PARSER;

    public static Parser<zImageSize> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PreviewDimensionOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasX();
    int getX();

    boolean hasY();
    int getY();
  }
  public  static final class PreviewDimension extends
      GeneratedMessageLite<
          PreviewDimension, PreviewDimension.Builder> implements
      PreviewDimensionOrBuilder {
    private PreviewDimension() {
    }
    private int bitField0_;
    public static final int X_FIELD_NUMBER = 1;
    private int x_;
    public boolean hasX() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public int getX() {
      return x_;
    }
    private void setX(int value) {
      bitField0_ |= 0x00000001;
      x_ = value;
    }
    private void clearX() {
      bitField0_ = (bitField0_ & ~0x00000001);
      x_ = 0;
    }

    public static final int Y_FIELD_NUMBER = 2;
    private int y_;
    public boolean hasY() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public int getY() {
      return y_;
    }
    private void setY(int value) {
      bitField0_ |= 0x00000002;
      y_ = value;
    }
    private void clearY() {
      bitField0_ = (bitField0_ & ~0x00000002);
      y_ = 0;
    }

    public static PreviewDimension parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PreviewDimension parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PreviewDimension parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PreviewDimension parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PreviewDimension parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PreviewDimension parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PreviewDimension parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PreviewDimension parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PreviewDimension parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PreviewDimension parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PreviewDimension parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PreviewDimension parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PreviewDimension prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PreviewDimension, Builder> implements
        PreviewDimensionOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasX() {
        return instance.hasX();
      }
      @Override
      public int getX() {
        return instance.getX();
      }
      public Builder setX(int value) {
        copyOnWrite();
        instance.setX(value);
        return this;
      }
      public Builder clearX() {
        copyOnWrite();
        instance.clearX();
        return this;
      }

      @Override
      public boolean hasY() {
        return instance.hasY();
      }
      @Override
      public int getY() {
        return instance.getY();
      }
      public Builder setY(int value) {
        copyOnWrite();
        instance.setY(value);
        return this;
      }
      public Builder clearY() {
        copyOnWrite();
        instance.clearY();
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PreviewDimension();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "x_",
              "y_",
            };
            // Encoded field layout read by the protobuf runtime
            String info =
                "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000" +
                "\u0002\u1004\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<PreviewDimension> parser = PARSER;
          if (parser == null) {
            synchronized (PreviewDimension.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PreviewDimension>(
                        DEFAULT_INSTANCE);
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


    private static final PreviewDimension DEFAULT_INSTANCE;
    static {
      PreviewDimension defaultInstance = new PreviewDimension();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        PreviewDimension.class, defaultInstance);
    }

    public static PreviewDimension getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PreviewDimension> PARSER;

    public static Parser<PreviewDimension> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
