package com.belrozo.videobox.ptapp;

public final class ChatProtos {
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
}
