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

    public interface MCCParticipantInfoOrBuilder extends MessageLiteOrBuilder {
        String getDisplayName();

        ByteString getDisplayNameBytes();

        String getJid();

        ByteString getJidBytes();

        boolean hasDisplayName();

        boolean hasJid();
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
}
