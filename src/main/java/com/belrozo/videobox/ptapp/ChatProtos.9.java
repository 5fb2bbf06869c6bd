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

}
