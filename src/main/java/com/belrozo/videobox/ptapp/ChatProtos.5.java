package com.belrozo.videobox.ptapp;

public final class ChatProtos {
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
}
