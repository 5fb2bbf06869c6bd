package com.belrozo.videobox.ptapp;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import us.google.protobuf.AbstractMessageLite;
import us.google.protobuf.GeneratedMessageLite;
import us.google.protobuf.MessageLiteOrBuilder;
import us.google.protobuf.Parser;

public final class ChatProtos {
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
}
