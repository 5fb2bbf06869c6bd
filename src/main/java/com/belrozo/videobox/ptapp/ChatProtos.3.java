package com.belrozo.videobox.ptapp;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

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
}
