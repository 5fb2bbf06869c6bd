package com.belrozo.videobox.ptapp;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import us.google.protobuf.ByteString;
import us.google.protobuf.CodedInputStream;
import us.google.protobuf.ExtensionRegistryLite;
import us.google.protobuf.GeneratedMessageLite;
import us.google.protobuf.InvalidProtocolBufferException;
import us.google.protobuf.MessageLiteOrBuilder;
import us.google.protobuf.Parser;

public final class ChatProtos {

    public interface FontStyleItemOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasStartpos();
        int getStartpos();

        boolean hasEndpos();
        int getEndpos();

        boolean hasLenInSeconds();
        long getLenInSeconds();

        boolean hasFileSize();
        long getFileSize();

        boolean hasFileId();
        String getFileId();
        ByteString
        getFileIdBytes();

        boolean hasFilePath();
        String getFilePath();
        ByteString
        getFilePathBytes();

        boolean hasVersion();
        long getVersion();

        boolean hasType();
        long getType();

        boolean hasReserve1();
        String getReserve1();
        ByteString
        getReserve1Bytes();

        boolean hasReserve2();
        String getReserve2();
        ByteString
        getReserve2Bytes();

        boolean hasInfo();
        FileIntegrationInfo getInfo();

        boolean hasImageSize();
        zImageSize getImageSize();
    }
    public static final class FileIntegrationInfo extends
            GeneratedMessageLite<
                    FileIntegrationInfo, FileIntegrationInfo.Builder> implements
            FileIntegrationInfoOrBuilder {
        private FileIntegrationInfo() {
            integrationFileID_ = "";
            previewUrl_ = "";
            downloadUrl_ = "";
            thumbnailUrl_ = "";
            fileName_ = "";
        }
        private int bitField0_;
        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;
        /**
         * <code>optional int32 type = 1;</code>
         * @return Whether the type field is set.
         */
        @Override
        public boolean hasType() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>optional int32 type = 1;</code>
         * @return The type.
         */
        @Override
        public int getType() {
            return type_;
        }
        /**
         * <code>optional int32 type = 1;</code>
         * @param value The type to set.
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

        public static final int INTEGRATION_FILE_ID_FIELD_NUMBER = 2;
        private String integrationFileID_;
        /**
         * <code>optional string integrationFileID = 2;</code>
         * @return Whether the integrationFileID field is set.
         */
        @Override
        public boolean hasIntegrationFileID() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>optional string integrationFileID = 2;</code>
         * @return The integrationFileID.
         */
        @Override
        public String getIntegrationFileID() {
            return integrationFileID_;
        }
        /**
         * <code>optional string integrationFileID = 2;</code>
         * @return The bytes for integrationFileID.
         */
        @Override
        public ByteString
        getIntegrationFileIDBytes() {
            return ByteString.copyFromUtf8(integrationFileID_);
        }
        /**
         * <code>optional string integrationFileID = 2;</code>
         * @param value The integrationFileID to set.
         */
        private void setIntegrationFileID(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000002;
            integrationFileID_ = value;
        }
        /**
         * <code>optional string integrationFileID = 2;</code>
         */
        private void clearIntegrationFileID() {
            bitField0_ = (bitField0_ & ~0x00000002);
            integrationFileID_ = getDefaultInstance().getIntegrationFileID();
        }
        /**
         * <code>optional string integrationFileID = 2;</code>
         * @param value The bytes for integrationFileID to set.
         */
        private void setIntegrationFileIDBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            integrationFileID_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        public static final int PREVIEWURL_FIELD_NUMBER = 3;
        private String previewUrl_;
        /**
         * <code>optional string previewUrl = 3;</code>
         * @return Whether the previewUrl field is set.
         */
        @Override
        public boolean hasPreviewUrl() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>optional string previewUrl = 3;</code>
         * @return The previewUrl.
         */
        @Override
        public String getPreviewUrl() {
            return previewUrl_;
        }
        /**
         * <code>optional string previewUrl = 3;</code>
         * @return The bytes for previewUrl.
         */
        @Override
        public ByteString
        getPreviewUrlBytes() {
            return ByteString.copyFromUtf8(previewUrl_);
        }
        /**
         * <code>optional string previewUrl = 3;</code>
         * @param value The previewUrl to set.
         */
        private void setPreviewUrl(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000004;
            previewUrl_ = value;
        }
        /**
         * <code>optional string previewUrl = 3;</code>
         */
        private void clearPreviewUrl() {
            bitField0_ = (bitField0_ & ~0x00000004);
            previewUrl_ = getDefaultInstance().getPreviewUrl();
        }
        /**
         * <code>optional string previewUrl = 3;</code>
         * @param value The bytes for previewUrl to set.
         */
        private void setPreviewUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            previewUrl_ = value.toStringUtf8();
            bitField0_ |= 0x00000004;
        }

        public static final int DOWNLOADURL_FIELD_NUMBER = 4;
        private String downloadUrl_;
        /**
         * <code>optional string downloadUrl = 4;</code>
         * @return Whether the downloadUrl field is set.
         */
        @Override
        public boolean hasDownloadUrl() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <code>optional string downloadUrl = 4;</code>
         * @return The downloadUrl.
         */
        @Override
        public String getDownloadUrl() {
            return downloadUrl_;
        }
        /**
         * <code>optional string downloadUrl = 4;</code>
         * @return The bytes for downloadUrl.
         */
        @Override
        public ByteString
        getDownloadUrlBytes() {
            return ByteString.copyFromUtf8(downloadUrl_);
        }
        /**
         * <code>optional string downloadUrl = 4;</code>
         * @param value The downloadUrl to set.
         */
        private void setDownloadUrl(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000008;
            downloadUrl_ = value;
        }
        /**
         * <code>optional string downloadUrl = 4;</code>
         */
        private void clearDownloadUrl() {
            bitField0_ = (bitField0_ & ~0x00000008);
            downloadUrl_ = getDefaultInstance().getDownloadUrl();
        }
        /**
         * <code>optional string downloadUrl = 4;</code>
         * @param value The bytes for downloadUrl to set.
         */
        private void setDownloadUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            downloadUrl_ = value.toStringUtf8();
            bitField0_ |= 0x00000008;
        }

        public static final int THUMBNAILURL_FIELD_NUMBER = 5;
        private String thumbnailUrl_;
        /**
         * <code>optional string thumbnailUrl = 5;</code>
         * @return Whether the thumbnailUrl field is set.
         */
        @Override
        public boolean hasThumbnailUrl() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <code>optional string thumbnailUrl = 5;</code>
         * @return The thumbnailUrl.
         */
        @Override
        public String getThumbnailUrl() {
            return thumbnailUrl_;
        }
        /**
         * <code>optional string thumbnailUrl = 5;</code>
         * @return The bytes for thumbnailUrl.
         */
        @Override
        public ByteString
        getThumbnailUrlBytes() {
            return ByteString.copyFromUtf8(thumbnailUrl_);
        }
        /**
         * <code>optional string thumbnailUrl = 5;</code>
         * @param value The thumbnailUrl to set.
         */
        private void setThumbnailUrl(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000010;
            thumbnailUrl_ = value;
        }
        /**
         * <code>optional string thumbnailUrl = 5;</code>
         */
        private void clearThumbnailUrl() {
            bitField0_ = (bitField0_ & ~0x00000010);
            thumbnailUrl_ = getDefaultInstance().getThumbnailUrl();
        }
        /**
         * <code>optional string thumbnailUrl = 5;</code>
         * @param value The bytes for thumbnailUrl to set.
         */
        private void setThumbnailUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            thumbnailUrl_ = value.toStringUtf8();
            bitField0_ |= 0x00000010;
        }

        public static final int FILENAME_FIELD_NUMBER = 6;
        private String fileName_;
        /**
         * <code>optional string fileName = 6;</code>
         * @return Whether the fileName field is set.
         */
        @Override
        public boolean hasFileName() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        /**
         * <code>optional string fileName = 6;</code>
         * @return The fileName.
         */
        @Override
        public String getFileName() {
            return fileName_;
        }
        /**
         * <code>optional string fileName = 6;</code>
         * @return The bytes for fileName.
         */
        @Override
        public ByteString
        getFileNameBytes() {
            return ByteString.copyFromUtf8(fileName_);
        }
        /**
         * <code>optional string fileName = 6;</code>
         * @param value The fileName to set.
         */
        private void setFileName(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000020;
            fileName_ = value;
        }
        /**
         * <code>optional string fileName = 6;</code>
         */
        private void clearFileName() {
            bitField0_ = (bitField0_ & ~0x00000020);
            fileName_ = getDefaultInstance().getFileName();
        }
        /**
         * <code>optional string fileName = 6;</code>
         * @param value The bytes for fileName to set.
         */
        private void setFileNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            fileName_ = value.toStringUtf8();
            bitField0_ |= 0x00000020;
        }

        public static final int FILESIZE_FIELD_NUMBER = 7;
        private long fileSize_;
        /**
         * <code>optional int64 fileSize = 7;</code>
         * @return Whether the fileSize field is set.
         */
        @Override
        public boolean hasFileSize() {
            return ((bitField0_ & 0x00000040) != 0);
        }
        /**
         * <code>optional int64 fileSize = 7;</code>
         * @return The fileSize.
         */
        @Override
        public long getFileSize() {
            return fileSize_;
        }
        /**
         * <code>optional int64 fileSize = 7;</code>
         * @param value The fileSize to set.
         */
        private void setFileSize(long value) {
            bitField0_ |= 0x00000040;
            fileSize_ = value;
        }
        /**
         * <code>optional int64 fileSize = 7;</code>
         */
        private void clearFileSize() {
            bitField0_ = (bitField0_ & ~0x00000040);
            fileSize_ = 0L;
        }

        public static FileIntegrationInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static FileIntegrationInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FileIntegrationInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static FileIntegrationInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FileIntegrationInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static FileIntegrationInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FileIntegrationInfo parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static FileIntegrationInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FileIntegrationInfo parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FileIntegrationInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FileIntegrationInfo parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static FileIntegrationInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(FileIntegrationInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FileIntegrationInfo, Builder> implements
                FileIntegrationInfoOrBuilder {
            // Construct using com.belrozo.videobox.ptapp.ChatProtos.FileIntegrationInfo.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>optional int32 type = 1;</code>
             * @return Whether the type field is set.
             */
            @Override
            public boolean hasType() {
                return instance.hasType();
            }
            /**
             * <code>optional int32 type = 1;</code>
             * @return The type.
             */
            @Override
            public int getType() {
                return instance.getType();
            }
            /**
             * <code>optional int32 type = 1;</code>
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(int value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * <code>optional int32 type = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <code>optional string integrationFileID = 2;</code>
             * @return Whether the integrationFileID field is set.
             */
            @Override
            public boolean hasIntegrationFileID() {
                return instance.hasIntegrationFileID();
            }
            /**
             * <code>optional string integrationFileID = 2;</code>
             * @return The integrationFileID.
             */
            @Override
            public String getIntegrationFileID() {
                return instance.getIntegrationFileID();
            }
            /**
             * <code>optional string integrationFileID = 2;</code>
             * @return The bytes for integrationFileID.
             */
            @Override
            public ByteString
            getIntegrationFileIDBytes() {
                return instance.getIntegrationFileIDBytes();
            }
            /**
             * <code>optional string integrationFileID = 2;</code>
             * @param value The integrationFileID to set.
             * @return This builder for chaining.
             */
            public Builder setIntegrationFileID(
                    String value) {
                copyOnWrite();
                instance.setIntegrationFileID(value);
                return this;
            }
            /**
             * <code>optional string integrationFileID = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearIntegrationFileID() {
                copyOnWrite();
                instance.clearIntegrationFileID();
                return this;
            }
            /**
             * <code>optional string integrationFileID = 2;</code>
             * @param value The bytes for integrationFileID to set.
             * @return This builder for chaining.
             */
            public Builder setIntegrationFileIDBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIntegrationFileIDBytes(value);
                return this;
            }

            /**
             * <code>optional string previewUrl = 3;</code>
             * @return Whether the previewUrl field is set.
             */
            @Override
            public boolean hasPreviewUrl() {
                return instance.hasPreviewUrl();
            }
            /**
             * <code>optional string previewUrl = 3;</code>
             * @return The previewUrl.
             */
            @Override
            public String getPreviewUrl() {
                return instance.getPreviewUrl();
            }
            /**
             * <code>optional string previewUrl = 3;</code>
             * @return The bytes for previewUrl.
             */
            @Override
            public ByteString
            getPreviewUrlBytes() {
                return instance.getPreviewUrlBytes();
            }
            /**
             * <code>optional string previewUrl = 3;</code>
             * @param value The previewUrl to set.
             * @return This builder for chaining.
             */
            public Builder setPreviewUrl(
                    String value) {
                copyOnWrite();
                instance.setPreviewUrl(value);
                return this;
            }
            /**
             * <code>optional string previewUrl = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearPreviewUrl() {
                copyOnWrite();
                instance.clearPreviewUrl();
                return this;
            }
            /**
             * <code>optional string previewUrl = 3;</code>
             * @param value The bytes for previewUrl to set.
             * @return This builder for chaining.
             */
            public Builder setPreviewUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPreviewUrlBytes(value);
                return this;
            }

            /**
             * <code>optional string downloadUrl = 4;</code>
             * @return Whether the downloadUrl field is set.
             */
            @Override
            public boolean hasDownloadUrl() {
                return instance.hasDownloadUrl();
            }
            /**
             * <code>optional string downloadUrl = 4;</code>
             * @return The downloadUrl.
             */
            @Override
            public String getDownloadUrl() {
                return instance.getDownloadUrl();
            }
            /**
             * <code>optional string downloadUrl = 4;</code>
             * @return The bytes for downloadUrl.
             */
            @Override
            public ByteString
            getDownloadUrlBytes() {
                return instance.getDownloadUrlBytes();
            }
            /**
             * <code>optional string downloadUrl = 4;</code>
             * @param value The downloadUrl to set.
             * @return This builder for chaining.
             */
            public Builder setDownloadUrl(
                    String value) {
                copyOnWrite();
                instance.setDownloadUrl(value);
                return this;
            }
            /**
             * <code>optional string downloadUrl = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearDownloadUrl() {
                copyOnWrite();
                instance.clearDownloadUrl();
                return this;
            }
            /**
             * <code>optional string downloadUrl = 4;</code>
             * @param value The bytes for downloadUrl to set.
             * @return This builder for chaining.
             */
            public Builder setDownloadUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDownloadUrlBytes(value);
                return this;
            }

            /**
             * <code>optional string thumbnailUrl = 5;</code>
             * @return Whether the thumbnailUrl field is set.
             */
            @Override
            public boolean hasThumbnailUrl() {
                return instance.hasThumbnailUrl();
            }
            /**
             * <code>optional string thumbnailUrl = 5;</code>
             * @return The thumbnailUrl.
             */
            @Override
            public String getThumbnailUrl() {
                return instance.getThumbnailUrl();
            }
            /**
             * <code>optional string thumbnailUrl = 5;</code>
             * @return The bytes for thumbnailUrl.
             */
            @Override
            public ByteString
            getThumbnailUrlBytes() {
                return instance.getThumbnailUrlBytes();
            }
            /**
             * <code>optional string thumbnailUrl = 5;</code>
             * @param value The thumbnailUrl to set.
             * @return This builder for chaining.
             */
            public Builder setThumbnailUrl(
                    String value) {
                copyOnWrite();
                instance.setThumbnailUrl(value);
                return this;
            }
            /**
             * <code>optional string thumbnailUrl = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearThumbnailUrl() {
                copyOnWrite();
                instance.clearThumbnailUrl();
                return this;
            }
            /**
             * <code>optional string thumbnailUrl = 5;</code>
             * @param value The bytes for thumbnailUrl to set.
             * @return This builder for chaining.
             */
            public Builder setThumbnailUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setThumbnailUrlBytes(value);
                return this;
            }

            /**
             * <code>optional string fileName = 6;</code>
             * @return Whether the fileName field is set.
             */
            @Override
            public boolean hasFileName() {
                return instance.hasFileName();
            }
            /**
             * <code>optional string fileName = 6;</code>
             * @return The fileName.
             */
            @Override
            public String getFileName() {
                return instance.getFileName();
            }
            /**
             * <code>optional string fileName = 6;</code>
             * @return The bytes for fileName.
             */
            @Override
            public ByteString
            getFileNameBytes() {
                return instance.getFileNameBytes();
            }
            /**
             * <code>optional string fileName = 6;</code>
             * @param value The fileName to set.
             * @return This builder for chaining.
             */
            public Builder setFileName(
                    String value) {
                copyOnWrite();
                instance.setFileName(value);
                return this;
            }
            /**
             * <code>optional string fileName = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearFileName() {
                copyOnWrite();
                instance.clearFileName();
                return this;
            }
            /**
             * <code>optional string fileName = 6;</code>
             * @param value The bytes for fileName to set.
             * @return This builder for chaining.
             */
            public Builder setFileNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFileNameBytes(value);
                return this;
            }

            /**
             * <code>optional int64 fileSize = 7;</code>
             * @return Whether the fileSize field is set.
             */
            @Override
            public boolean hasFileSize() {
                return instance.hasFileSize();
            }
            /**
             * <code>optional int64 fileSize = 7;</code>
             * @return The fileSize.
             */
            @Override
            public long getFileSize() {
                return instance.getFileSize();
            }
            /**
             * <code>optional int64 fileSize = 7;</code>
             * @param value The fileSize to set.
             * @return This builder for chaining.
             */
            public Builder setFileSize(long value) {
                copyOnWrite();
                instance.setFileSize(value);
                return this;
            }
            /**
             * <code>optional int64 fileSize = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearFileSize() {
                copyOnWrite();
                instance.clearFileSize();
                return this;
            }
        }
        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FileIntegrationInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "type_",
                            "integrationFileID_",
                            "previewUrl_",
                            "downloadUrl_",
                            "thumbnailUrl_",
                            "fileName_",
                            "fileSize_",
                    };
                    String info =
                            "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u1004\u0000" +
                                    "\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004" +
                                    "\u0006\u1208\u0005\u0007\u1002\u0006";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<FileIntegrationInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (FileIntegrationInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


        private static final FileIntegrationInfo DEFAULT_INSTANCE;
        static {
            // New instances are implicitly initialized to their default values,
            // so we don't need to do anything.
            FileIntegrationInfo defaultInstance = new FileIntegrationInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    FileIntegrationInfo.class, defaultInstance);
        }

        public static FileIntegrationInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<FileIntegrationInfo> PARSER;

        public static Parser<FileIntegrationInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FileIntegrationInfoOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional int32 type = 1;</code>
         * @return Whether the type field is set.
         */
        boolean hasType();
        /**
         * <code>optional int32 type = 1;</code>
         * @return The type.
         */
        int getType();

        /**
         * <code>optional string integrationFileID = 2;</code>
         * @return Whether the integrationFileID field is set.
         */
        boolean hasIntegrationFileID();
        /**
         * <code>optional string integrationFileID = 2;</code>
         * @return The integrationFileID.
         */
        String getIntegrationFileID();
        /**
         * <code>optional string integrationFileID = 2;</code>
         * @return The bytes for integrationFileID.
         */
        ByteString
        getIntegrationFileIDBytes();

        /**
         * <code>optional string previewUrl = 3;</code>
         * @return Whether the previewUrl field is set.
         */
        boolean hasPreviewUrl();
        /**
         * <code>optional string previewUrl = 3;</code>
         * @return The previewUrl.
         */
        String getPreviewUrl();
        /**
         * <code>optional string previewUrl = 3;</code>
         * @return The bytes for previewUrl.
         */
        ByteString
        getPreviewUrlBytes();

        /**
         * <code>optional string downloadUrl = 4;</code>
         * @return Whether the downloadUrl field is set.
         */
        boolean hasDownloadUrl();
        /**
         * <code>optional string downloadUrl = 4;</code>
         * @return The downloadUrl.
         */
        String getDownloadUrl();
        /**
         * <code>optional string downloadUrl = 4;</code>
         * @return The bytes for downloadUrl.
         */
        ByteString
        getDownloadUrlBytes();

        /**
         * <code>optional string thumbnailUrl = 5;</code>
         * @return Whether the thumbnailUrl field is set.
         */
        boolean hasThumbnailUrl();
        /**
         * <code>optional string thumbnailUrl = 5;</code>
         * @return The thumbnailUrl.
         */
        String getThumbnailUrl();
        /**
         * <code>optional string thumbnailUrl = 5;</code>
         * @return The bytes for thumbnailUrl.
         */
        ByteString
        getThumbnailUrlBytes();

        /**
         * <code>optional string fileName = 6;</code>
         * @return Whether the fileName field is set.
         */
        boolean hasFileName();
        /**
         * <code>optional string fileName = 6;</code>
         * @return The fileName.
         */
        String getFileName();
        /**
         * <code>optional string fileName = 6;</code>
         * @return The bytes for fileName.
         */
        ByteString
        getFileNameBytes();

        /**
         * <code>optional int64 fileSize = 7;</code>
         * @return Whether the fileSize field is set.
         */
        boolean hasFileSize();
        /**
         * <code>optional int64 fileSize = 7;</code>
         * @return The fileSize.
         */
        long getFileSize();
    }
}
