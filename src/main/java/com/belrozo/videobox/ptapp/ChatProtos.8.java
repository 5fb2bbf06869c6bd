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

    public interface MCCMessageInfoOrBuilder extends
        MessageLiteOrBuilder {
      String getDisplayName();

      ByteString getDisplayNameBytes();

      String getJid();

      ByteString getJidBytes();

      String getMsgContent();

      ByteString getMsgContentBytes();

      String getMsgId();

      ByteString getMsgIdBytes();

      long getMsgTime();

      boolean hasDisplayName();

      boolean hasJid();

      boolean hasMsgContent();

      boolean hasMsgId();

      boolean hasMsgTime();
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

}
