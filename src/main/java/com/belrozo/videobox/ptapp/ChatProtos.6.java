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

  public interface MCCMessageInfoOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasJid();
    String getJid();
    ByteString
        getJidBytes();

    boolean hasMsgContent();
    String getMsgContent();
    ByteString
        getMsgContentBytes();

    boolean hasMsgTime();
    long getMsgTime();

    boolean hasMsgId();
    String getMsgId();
    ByteString
        getMsgIdBytes();

    boolean hasDisplayName();
    String getDisplayName();
    ByteString
        getDisplayNameBytes();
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
}
