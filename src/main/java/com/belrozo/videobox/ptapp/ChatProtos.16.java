package com.belrozo.videobox.ptapp;

import java.io.InputStream;
import java.nio.ByteBuffer;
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

}
