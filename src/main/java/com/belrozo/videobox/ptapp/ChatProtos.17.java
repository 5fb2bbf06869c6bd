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

    public interface FileIntegrationShareInfoOrBuilder extends MessageLiteOrBuilder {

        String getDownloadUrl();

        ByteString getDownloadUrlBytes();

        String getFileName();

        ByteString getFileNameBytes();

        int getFileSize();

        String getIntegrationFileID();

        ByteString getIntegrationFileIDBytes();

        String getPreviewPath();

        ByteString getPreviewPathBytes();

        String getPreviewUrl();

        ByteString getPreviewUrlBytes();

        boolean getThirdFileStorage();

        int getThirdFileType();

        String getThumbnailUrl();

        ByteString getThumbnailUrlBytes();

        int getType();

        boolean hasDownloadUrl();

        boolean hasFileName();

        boolean hasFileSize();

        boolean hasIntegrationFileID();

        boolean hasPreviewPath();

        boolean hasPreviewUrl();

        boolean hasThirdFileStorage();

        boolean hasThirdFileType();

        boolean hasThumbnailUrl();

        boolean hasType();
    }

    public static final class FileIntegrationShareInfo extends GeneratedMessageLite<FileIntegrationShareInfo, FileIntegrationShareInfo.Builder> implements FileIntegrationShareInfoOrBuilder {
        public static final int DOWNLOADURL_FIELD_NUMBER = 5;
        public static final int FILE_NAME_FIELD_NUMBER = 7;
        public static final int FILE_SIZE_FIELD_NUMBER = 8;
        public static final int INTEGRATION_FILE_ID_FIELD_NUMBER = 2;
        private static volatile Parser<FileIntegrationShareInfo> PARSER;
        public static final int PREVIEWPATH_FIELD_NUMBER = 4;
        public static final int PREVIEWURL_FIELD_NUMBER = 3;
        public static final int THIRD_FILE_STORAGE_FIELD_NUMBER = 9;
        public static final int THIRD_FILE_TYPE_FIELD_NUMBER = 10;
        public static final int THUMBNAILURL_FIELD_NUMBER = 6;
        public static final int TYPE_FIELD_NUMBER = 1;
        private static final FileIntegrationShareInfo DEFAULT_INSTANCE = new FileIntegrationShareInfo();
        private int bitField0_;
        private int fileSize_;
        private boolean thirdFileStorage_;
        private int thirdFileType_;
        private int type_;
        private String integrationFileID_ = "";
        private String previewUrl_ = "";
        private String previewPath_ = "";
        private String downloadUrl_ = "";
        private String thumbnailUrl_ = "";
        private String fileName_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(FileIntegrationShareInfo.class, DEFAULT_INSTANCE);
        }

        private FileIntegrationShareInfo() {
        }

        private void clearDownloadUrl() {
            this.bitField0_ &= -17;
            this.downloadUrl_ = getDefaultInstance().getDownloadUrl();
        }

        private void clearFileName() {
            this.bitField0_ &= -65;
            this.fileName_ = getDefaultInstance().getFileName();
        }

        private void clearFileSize() {
            this.bitField0_ &= -129;
            this.fileSize_ = 0;
        }

        private void clearIntegrationFileID() {
            this.bitField0_ &= -3;
            this.integrationFileID_ = getDefaultInstance().getIntegrationFileID();
        }

        private void clearPreviewPath() {
            this.bitField0_ &= -9;
            this.previewPath_ = getDefaultInstance().getPreviewPath();
        }

        private void clearPreviewUrl() {
            this.bitField0_ &= -5;
            this.previewUrl_ = getDefaultInstance().getPreviewUrl();
        }

        private void clearThirdFileStorage() {
            this.bitField0_ &= -257;
            this.thirdFileStorage_ = false;
        }

        private void clearThirdFileType() {
            this.bitField0_ &= -513;
            this.thirdFileType_ = 0;
        }

        private void clearThumbnailUrl() {
            this.bitField0_ &= -33;
            this.thumbnailUrl_ = getDefaultInstance().getThumbnailUrl();
        }

        private void clearType() {
            this.bitField0_ &= -2;
            this.type_ = 0;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static FileIntegrationShareInfo parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static FileIntegrationShareInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        private void setDownloadUrl(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 16;
            this.downloadUrl_ = str;
        }

        private void setDownloadUrlBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.downloadUrl_ = byteString.toStringUtf8();
            this.bitField0_ |= 16;
        }

        private void setFileName(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 64;
            this.fileName_ = str;
        }

        private void setFileNameBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.fileName_ = byteString.toStringUtf8();
            this.bitField0_ |= 64;
        }

        private void setFileSize(int i) {
            this.bitField0_ |= 128;
            this.fileSize_ = i;
        }

        private void setIntegrationFileID(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 2;
            this.integrationFileID_ = str;
        }

        private void setIntegrationFileIDBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.integrationFileID_ = byteString.toStringUtf8();
            this.bitField0_ |= 2;
        }

        private void setPreviewPath(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 8;
            this.previewPath_ = str;
        }

        private void setPreviewPathBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.previewPath_ = byteString.toStringUtf8();
            this.bitField0_ |= 8;
        }

        private void setPreviewUrl(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 4;
            this.previewUrl_ = str;
        }

        private void setPreviewUrlBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.previewUrl_ = byteString.toStringUtf8();
            this.bitField0_ |= 4;
        }

        private void setThirdFileStorage(boolean z) {
            this.bitField0_ |= 256;
            this.thirdFileStorage_ = z;
        }

        private void setThirdFileType(int i) {
            this.bitField0_ |= 512;
            this.thirdFileType_ = i;
        }

        private void setThumbnailUrl(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 32;
            this.thumbnailUrl_ = str;
        }

        private void setThumbnailUrlBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.thumbnailUrl_ = byteString.toStringUtf8();
            this.bitField0_ |= 32;
        }

        private void setType(int i) {
            this.bitField0_ |= 1;
            this.type_ = i;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<FileIntegrationShareInfo, Builder> implements FileIntegrationShareInfoOrBuilder {

            public Builder clearDownloadUrl() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearDownloadUrl();
                return this;
            }

            public Builder clearFileName() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearFileName();
                return this;
            }

            public Builder clearFileSize() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearFileSize();
                return this;
            }

            public Builder clearIntegrationFileID() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearIntegrationFileID();
                return this;
            }

            public Builder clearPreviewPath() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearPreviewPath();
                return this;
            }

            public Builder clearPreviewUrl() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearPreviewUrl();
                return this;
            }

            public Builder clearThirdFileStorage() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearThirdFileStorage();
                return this;
            }

            public Builder clearThirdFileType() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearThirdFileType();
                return this;
            }

            public Builder clearThumbnailUrl() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearThumbnailUrl();
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).clearType();
                return this;
            }

            @Override
            public String getDownloadUrl() {
                return ((FileIntegrationShareInfo) this.instance).getDownloadUrl();
            }

            @Override
            public ByteString getDownloadUrlBytes() {
                return ((FileIntegrationShareInfo) this.instance).getDownloadUrlBytes();
            }

            @Override
            public String getFileName() {
                return ((FileIntegrationShareInfo) this.instance).getFileName();
            }

            @Override
            public ByteString getFileNameBytes() {
                return ((FileIntegrationShareInfo) this.instance).getFileNameBytes();
            }

            @Override
            public int getFileSize() {
                return ((FileIntegrationShareInfo) this.instance).getFileSize();
            }

            @Override
            public String getIntegrationFileID() {
                return ((FileIntegrationShareInfo) this.instance).getIntegrationFileID();
            }

            @Override
            public ByteString getIntegrationFileIDBytes() {
                return ((FileIntegrationShareInfo) this.instance).getIntegrationFileIDBytes();
            }

            @Override
            public String getPreviewPath() {
                return ((FileIntegrationShareInfo) this.instance).getPreviewPath();
            }

            @Override
            public ByteString getPreviewPathBytes() {
                return ((FileIntegrationShareInfo) this.instance).getPreviewPathBytes();
            }

            @Override
            public String getPreviewUrl() {
                return ((FileIntegrationShareInfo) this.instance).getPreviewUrl();
            }

            @Override
            public ByteString getPreviewUrlBytes() {
                return ((FileIntegrationShareInfo) this.instance).getPreviewUrlBytes();
            }

            @Override
            public boolean getThirdFileStorage() {
                return ((FileIntegrationShareInfo) this.instance).getThirdFileStorage();
            }

            @Override
            public int getThirdFileType() {
                return ((FileIntegrationShareInfo) this.instance).getThirdFileType();
            }

            @Override
            public String getThumbnailUrl() {
                return ((FileIntegrationShareInfo) this.instance).getThumbnailUrl();
            }

            @Override
            public ByteString getThumbnailUrlBytes() {
                return ((FileIntegrationShareInfo) this.instance).getThumbnailUrlBytes();
            }

            @Override
            public int getType() {
                return ((FileIntegrationShareInfo) this.instance).getType();
            }

            @Override
            public boolean hasDownloadUrl() {
                return ((FileIntegrationShareInfo) this.instance).hasDownloadUrl();
            }

            @Override
            public boolean hasFileName() {
                return ((FileIntegrationShareInfo) this.instance).hasFileName();
            }

            @Override
            public boolean hasFileSize() {
                return ((FileIntegrationShareInfo) this.instance).hasFileSize();
            }

            @Override
            public boolean hasIntegrationFileID() {
                return ((FileIntegrationShareInfo) this.instance).hasIntegrationFileID();
            }

            @Override
            public boolean hasPreviewPath() {
                return ((FileIntegrationShareInfo) this.instance).hasPreviewPath();
            }

            @Override
            public boolean hasPreviewUrl() {
                return ((FileIntegrationShareInfo) this.instance).hasPreviewUrl();
            }

            @Override
            public boolean hasThirdFileStorage() {
                return ((FileIntegrationShareInfo) this.instance).hasThirdFileStorage();
            }

            @Override
            public boolean hasThirdFileType() {
                return ((FileIntegrationShareInfo) this.instance).hasThirdFileType();
            }

            @Override
            public boolean hasThumbnailUrl() {
                return ((FileIntegrationShareInfo) this.instance).hasThumbnailUrl();
            }

            @Override
            public boolean hasType() {
                return ((FileIntegrationShareInfo) this.instance).hasType();
            }

            public Builder setDownloadUrl(String str) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setDownloadUrl(str);
                return this;
            }

            public Builder setDownloadUrlBytes(ByteString byteString) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setDownloadUrlBytes(byteString);
                return this;
            }

            public Builder setFileName(String str) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setFileName(str);
                return this;
            }

            public Builder setFileNameBytes(ByteString byteString) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setFileNameBytes(byteString);
                return this;
            }

            public Builder setFileSize(int i) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setFileSize(i);
                return this;
            }

            public Builder setIntegrationFileID(String str) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setIntegrationFileID(str);
                return this;
            }

            public Builder setIntegrationFileIDBytes(ByteString byteString) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setIntegrationFileIDBytes(byteString);
                return this;
            }

            public Builder setPreviewPath(String str) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setPreviewPath(str);
                return this;
            }

            public Builder setPreviewPathBytes(ByteString byteString) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setPreviewPathBytes(byteString);
                return this;
            }

            public Builder setPreviewUrl(String str) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setPreviewUrl(str);
                return this;
            }

            public Builder setPreviewUrlBytes(ByteString byteString) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setPreviewUrlBytes(byteString);
                return this;
            }

            public Builder setThirdFileStorage(boolean z) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setThirdFileStorage(z);
                return this;
            }

            public Builder setThirdFileType(int i) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setThirdFileType(i);
                return this;
            }

            public Builder setThumbnailUrl(String str) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setThumbnailUrl(str);
                return this;
            }

            public Builder setThumbnailUrlBytes(ByteString byteString) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setThumbnailUrlBytes(byteString);
                return this;
            }

            public Builder setType(int i) {
                copyOnWrite();
                ((FileIntegrationShareInfo) this.instance).setType(i);
                return this;
            }

            private Builder() {
                super(FileIntegrationShareInfo.DEFAULT_INSTANCE);
            }
        }

        public static FileIntegrationShareInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new FileIntegrationShareInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\n\0\u0001\u0001\n\n\0\0\0\u0001\u1004\0\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004\u0006\u1208\u0005\u0007\u1208\u0006\b\u1004\u0007\t\u1007\b\n\u1004\t", new Object[]{"bitField0_", "type_", "integrationFileID_", "previewUrl_", "previewPath_", "downloadUrl_", "thumbnailUrl_", "fileName_", "fileSize_", "thirdFileStorage_", "thirdFileType_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<FileIntegrationShareInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (FileIntegrationShareInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static Builder newBuilder(FileIntegrationShareInfo fileIntegrationShareInfo) {
            return DEFAULT_INSTANCE.createBuilder(fileIntegrationShareInfo);
        }

        public static FileIntegrationShareInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static FileIntegrationShareInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static FileIntegrationShareInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static FileIntegrationShareInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static FileIntegrationShareInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static FileIntegrationShareInfo parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static FileIntegrationShareInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static FileIntegrationShareInfo parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static FileIntegrationShareInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FileIntegrationShareInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static FileIntegrationShareInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<FileIntegrationShareInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public String getDownloadUrl() {
            return this.downloadUrl_;
        }

        @Override
        public ByteString getDownloadUrlBytes() {
            return ByteString.copyFromUtf8(this.downloadUrl_);
        }

        @Override
        public String getFileName() {
            return this.fileName_;
        }

        @Override
        public ByteString getFileNameBytes() {
            return ByteString.copyFromUtf8(this.fileName_);
        }

        @Override
        public int getFileSize() {
            return this.fileSize_;
        }

        @Override
        public String getIntegrationFileID() {
            return this.integrationFileID_;
        }

        @Override
        public ByteString getIntegrationFileIDBytes() {
            return ByteString.copyFromUtf8(this.integrationFileID_);
        }

        @Override
        public String getPreviewPath() {
            return this.previewPath_;
        }

        @Override
        public ByteString getPreviewPathBytes() {
            return ByteString.copyFromUtf8(this.previewPath_);
        }

        @Override
        public String getPreviewUrl() {
            return this.previewUrl_;
        }

        @Override
        public ByteString getPreviewUrlBytes() {
            return ByteString.copyFromUtf8(this.previewUrl_);
        }

        @Override
        public boolean getThirdFileStorage() {
            return this.thirdFileStorage_;
        }

        @Override
        public int getThirdFileType() {
            return this.thirdFileType_;
        }

        @Override
        public String getThumbnailUrl() {
            return this.thumbnailUrl_;
        }

        @Override
        public ByteString getThumbnailUrlBytes() {
            return ByteString.copyFromUtf8(this.thumbnailUrl_);
        }

        @Override
        public int getType() {
            return this.type_;
        }

        @Override
        public boolean hasDownloadUrl() {
            if ((this.bitField0_ & 16) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasFileName() {
            if ((this.bitField0_ & 64) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasFileSize() {
            if ((this.bitField0_ & 128) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasIntegrationFileID() {
            if ((this.bitField0_ & 2) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasPreviewPath() {
            if ((this.bitField0_ & 8) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasPreviewUrl() {
            if ((this.bitField0_ & 4) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasThirdFileStorage() {
            if ((this.bitField0_ & 256) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasThirdFileType() {
            if ((this.bitField0_ & 512) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasThumbnailUrl() {
            if ((this.bitField0_ & 32) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasType() {
            if ((this.bitField0_ & 1) != 0) {
                return true;
            }
            return false;
        }
    }
}
