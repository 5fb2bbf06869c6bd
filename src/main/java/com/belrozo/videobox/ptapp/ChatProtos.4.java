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

}
