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

    public interface FontStyleItemOrBuilder extends MessageLiteOrBuilder {
        boolean hasEndpos();
        int getEndpos();

        boolean hasFileId();
        String getFileId();
        ByteString getFileIdBytes();

        boolean hasFilePath();
        String getFilePath();
        ByteString getFilePathBytes();

        boolean hasFileSize();
        long getFileSize();

        boolean hasImageSize();
        zImageSize getImageSize();

        boolean hasInfo();
        FileIntegrationInfo getInfo();

        boolean hasLenInSeconds();
        long getLenInSeconds();

        boolean hasReserve1();
        String getReserve1();
        ByteString getReserve1Bytes();

        boolean hasReserve2();
        String getReserve2();
        ByteString getReserve2Bytes();

        boolean hasStartpos();
        int getStartpos();

        boolean hasType();
        long getType();

        boolean hasVersion();
        long getVersion();
    }

    public static final class FontStyleItem extends
            GeneratedMessageLite<FontStyleItem, FontStyleItem.Builder> implements
            FontStyleItemOrBuilder {
        private int bitField0_;
        public static final int TYPE_FIELD_NUMBER = 1;
        private long type_;
        public static final int STARTPOS_FIELD_NUMBER = 2;
        private int startpos_;
        public static final int ENDPOS_FIELD_NUMBER = 3;
        private int endpos_;
        public static final int FILE_ID_FIELD_NUMBER = 4;
        private String fileId_ = "";
        public static final int FILE_PATH_FIELD_NUMBER = 5;
        private String filePath_ = "";
        public static final int LENINSECONDS_FIELD_NUMBER = 6;
        private long lenInSeconds_;
        public static final int FILE_SIZE_FIELD_NUMBER = 7;
        private long fileSize_;
        public static final int IMAGE_SIZE_FIELD_NUMBER = 8;
        private zImageSize imageSize_;
        public static final int INFO_FIELD_NUMBER = 9;
        private FileIntegrationInfo info_;
        public static final int VERSION_FIELD_NUMBER = 10;
        private long version_;
        public static final int RESERVE1_FIELD_NUMBER = 11;
        private String reserve1_ = "";
        public static final int RESERVE2_FIELD_NUMBER = 12;
        private String reserve2_ = "";

        private FontStyleItem() {
        }

        @Override
        public boolean hasType() {
            return (bitField0_ & 0x00000001) != 0;
        }

        @Override
        public long getType() {
            return type_;
        }

        private void setType(long type_) {
            this.bitField0_ |= 0x00000001;
            this.type_ = type_;
        }

        private void clearType() {
            this.bitField0_ &= ~0x00000001;
            type_ = 0L;
        }

        @Override
        public boolean hasStartpos() {
            return (bitField0_ & 0x00000002) != 0;
        }

        @Override
        public int getStartpos() {
            return startpos_;
        }

        private void setStartpos(int startpos_) {
            this.bitField0_ |= 0x00000002;
            this.startpos_ = startpos_;
        }

        private void clearStartpos() {
            this.bitField0_ &= ~0x00000002;
            startpos_ = 0;
        }

        @Override
        public boolean hasEndpos() {
            return (bitField0_ & 0x00000004) != 0;
        }

        @Override
        public int getEndpos() {
            return endpos_;
        }

        private void setEndpos(int endpos_) {
            this.bitField0_ |= 0x00000004;
            this.endpos_ = endpos_;
        }

        private void clearEndpos() {
            this.bitField0_ &= ~0x00000004;
            endpos_ = 0;
        }

        @Override
        public boolean hasFileId() {
            return (bitField0_ & 0x00000008) != 0;
        }

        @Override
        public String getFileId() {
            return fileId_;
        }

        public ByteString getFileIdBytes() {
            return ByteString.copyFromUtf8(fileId_);
        }

        private void setFileId(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000008;
            fileId_ = value;
        }

        private void clearFileId() {
            bitField0_ &= ~0x00000008;
            fileId_ = getDefaultInstance().getFileId();
        }

        private void setFileIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            fileId_ = value.toStringUtf8();
            bitField0_ |= 0x00000008;
        }

        @Override
        public boolean hasFilePath() {
            return (bitField0_ & 0x00000010) != 0;
        }

        @Override
        public String getFilePath() {
            return filePath_;
        }

        public ByteString getFilePathBytes() {
            return ByteString.copyFromUtf8(filePath_);
        }

        private void setFilePath(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000010;
            filePath_ = value;
        }

        private void clearFilePath() {
            bitField0_ &= ~0x00000010;
            filePath_ = getDefaultInstance().getFilePath();
        }

        private void setFilePathBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            filePath_ = value.toStringUtf8();
            bitField0_ |= 0x00000010;
        }

        @Override
        public boolean hasLenInSeconds() {
            return (bitField0_ & 0x00000020) != 0;
        }

        @Override
        public long getLenInSeconds() {
            return lenInSeconds_;
        }

        private void setLenInSeconds(long lenInSeconds_) {
            this.bitField0_ |= 0x00000020;
            this.lenInSeconds_ = lenInSeconds_;
        }

        private void clearLenInSeconds() {
            this.bitField0_ &= ~0x00000020;
            lenInSeconds_ = 0L;
        }

        @Override
        public boolean hasFileSize() {
            return (bitField0_ & 0x00000040) != 0;
        }

        @Override
        public long getFileSize() {
            return fileSize_;
        }

        private void setFileSize(long fileSize_) {
            this.bitField0_ |= 0x00000040;
            this.fileSize_ = fileSize_;
        }

        private void clearFileSize() {
            this.bitField0_ &= ~0x00000040;
            fileSize_ = 0L;
        }

        @Override
        public boolean hasImageSize() {
            return (bitField0_ & 0x00000080) != 0;
        }

        @Override
        public zImageSize getImageSize() {
            return imageSize_ == null ? zImageSize.getDefaultInstance() : imageSize_;
        }

        private void setImageSize(zImageSize value) {
            Objects.requireNonNull(value);
            imageSize_ = value;
            bitField0_ |= 0x00000080;
        }

        private void mergeImageSize(zImageSize value) {
            Objects.requireNonNull(value);
            if (imageSize_ != null && imageSize_ != zImageSize.getDefaultInstance()) {
                imageSize_ = zImageSize.newBuilder(imageSize_).mergeFrom(value).buildPartial();
            } else {
                imageSize_ = value;
            }
            bitField0_ |= 0x00000080;
        }

        private void clearImageSize() {
            imageSize_ = null;
            bitField0_ &= ~0x00000080;
        }

        @Override
        public boolean hasInfo() {
            return (bitField0_ & 0x00000100) != 0;
        }

        @Override
        public FileIntegrationInfo getInfo() {
            return info_ == null ? FileIntegrationInfo.getDefaultInstance() : info_;
        }

        private void setInfo(FileIntegrationInfo value) {
            Objects.requireNonNull(value);
            info_ = value;
            bitField0_ |= 0x00000100;
        }

        private void mergeInfo(FileIntegrationInfo value) {
            Objects.requireNonNull(value);
            if (info_ != null && info_ != FileIntegrationInfo.getDefaultInstance()) {
                info_ = FileIntegrationInfo.newBuilder(info_).mergeFrom(value).buildPartial();
            } else {
                info_ = value;
            }
            bitField0_ |= 0x00000100;
        }

        private void clearInfo() {
            info_ = null;
            bitField0_ &= ~0x00000100;
        }

        @Override
        public boolean hasVersion() {
            return (bitField0_ & 0x00000200) != 0;
        }

        @Override
        public long getVersion() {
            return version_;
        }

        private void setVersion(long version_) {
            this.bitField0_ |= 0x00000200;
            this.version_ = version_;
        }

        private void clearVersion() {
            this.bitField0_ &= ~0x00000200;
            version_ = 0L;
        }

        @Override
        public boolean hasReserve1() {
            return (bitField0_ & 0x00000400) != 0;
        }

        @Override
        public String getReserve1() {
            return reserve1_;
        }

        public ByteString getReserve1Bytes() {
            return ByteString.copyFromUtf8(reserve1_);
        }

        private void setReserve1(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000400;
            reserve1_ = value;
        }

        private void clearReserve1() {
            bitField0_ &= ~0x00000400;
            reserve1_ = getDefaultInstance().getReserve1();
        }

        private void setReserve1Bytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            reserve1_ = value.toStringUtf8();
            bitField0_ |= 0x00000400;
        }

        @Override
        public boolean hasReserve2() {
            return (bitField0_ & 0x00000800) != 0;
        }

        @Override
        public String getReserve2() {
            return reserve2_;
        }

        public ByteString getReserve2Bytes() {
            return ByteString.copyFromUtf8(reserve2_);
        }

        private void setReserve2(String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000800;
            reserve2_ = value;
        }

        private void clearReserve2() {
            bitField0_ &= ~0x00000800;
            reserve2_ = getDefaultInstance().getReserve2();
        }

        private void setReserve2Bytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            reserve2_ = value.toStringUtf8();
            bitField0_ |= 0x00000800;
        }

        public static FontStyleItem parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FontStyleItem parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FontStyleItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FontStyleItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FontStyleItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FontStyleItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FontStyleItem parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FontStyleItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FontStyleItem parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static FontStyleItem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FontStyleItem parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FontStyleItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(FontStyleItem prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<FontStyleItem, Builder>
                implements FontStyleItemOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasType() {
                return instance.hasType();
            }

            @Override
            public long getType() {
                return instance.getType();
            }

            public Builder setType(long value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            @Override
            public boolean hasStartpos() {
                return instance.hasStartpos();
            }

            @Override
            public int getStartpos() {
                return instance.getStartpos();
            }

            public Builder setStartpos(int value) {
                copyOnWrite();
                instance.setStartpos(value);
                return this;
            }

            public Builder clearStartpos() {
                copyOnWrite();
                instance.clearStartpos();
                return this;
            }

            @Override
            public boolean hasEndpos() {
                return instance.hasEndpos();
            }

            @Override
            public int getEndpos() {
                return instance.getEndpos();
            }

            public Builder setEndpos(int value) {
                copyOnWrite();
                instance.setEndpos(value);
                return this;
            }

            public Builder clearEndpos() {
                copyOnWrite();
                instance.clearEndpos();
                return this;
            }

            @Override
            public boolean hasFileId() {
                return instance.hasFileId();
            }

            @Override
            public String getFileId() {
                return instance.getFileId();
            }

            @Override
            public ByteString getFileIdBytes() {
                return instance.getFileIdBytes();
            }

            public Builder setFileId(String value) {
                copyOnWrite();
                instance.setFileId(value);
                return this;
            }

            public Builder clearFileId() {
                copyOnWrite();
                instance.clearFileId();
                return this;
            }

            public Builder setFileIdBytes(ByteString value) {
                copyOnWrite();
                instance.setFileIdBytes(value);
                return this;
            }

            @Override
            public boolean hasFilePath() {
                return instance.hasFilePath();
            }

            @Override
            public String getFilePath() {
                return instance.getFilePath();
            }

            @Override
            public ByteString getFilePathBytes() {
                return instance.getFilePathBytes();
            }

            public Builder setFilePath(String value) {
                copyOnWrite();
                instance.setFilePath(value);
                return this;
            }

            public Builder clearFilePath() {
                copyOnWrite();
                instance.clearFilePath();
                return this;
            }

            public Builder setFilePathBytes(ByteString value) {
                copyOnWrite();
                instance.setFilePathBytes(value);
                return this;
            }

            @Override
            public boolean hasLenInSeconds() {
                return instance.hasLenInSeconds();
            }

            @Override
            public long getLenInSeconds() {
                return instance.getLenInSeconds();
            }

            public Builder setLenInSeconds(long value) {
                copyOnWrite();
                instance.setLenInSeconds(value);
                return this;
            }

            public Builder clearLenInSeconds() {
                copyOnWrite();
                instance.clearLenInSeconds();
                return this;
            }

            @Override
            public boolean hasFileSize() {
                return instance.hasFileSize();
            }

            @Override
            public long getFileSize() {
                return instance.getFileSize();
            }

            public Builder setFileSize(long value) {
                copyOnWrite();
                instance.setFileSize(value);
                return this;
            }

            public Builder clearFileSize() {
                copyOnWrite();
                instance.clearFileSize();
                return this;
            }

            @Override
            public boolean hasImageSize() {
                return instance.hasImageSize();
            }

            @Override
            public zImageSize getImageSize() {
                return instance.getImageSize();
            }

            public Builder setImageSize(zImageSize value) {
                copyOnWrite();
                instance.setImageSize(value);
                return this;
            }

            public Builder setImageSize(zImageSize.Builder builderForValue) {
                copyOnWrite();
                instance.setImageSize(builderForValue.build());
                return this;
            }

            public Builder mergeImageSize(zImageSize value) {
                copyOnWrite();
                instance.mergeImageSize(value);
                return this;
            }

            public Builder clearImageSize() {
                copyOnWrite();
                instance.clearImageSize();
                return this;
            }

            @Override
            public boolean hasInfo() {
                return instance.hasInfo();
            }

            @Override
            public FileIntegrationInfo getInfo() {
                return instance.getInfo();
            }

            public Builder setInfo(FileIntegrationInfo value) {
                copyOnWrite();
                instance.setInfo(value);
                return this;
            }

            public Builder setInfo(FileIntegrationInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setInfo(builderForValue.build());
                return this;
            }

            public Builder mergeInfo(FileIntegrationInfo value) {
                copyOnWrite();
                instance.mergeInfo(value);
                return this;
            }

            public Builder clearInfo() {
                copyOnWrite();
                instance.clearInfo();
                return this;
            }

            @Override
            public boolean hasVersion() {
                return instance.hasVersion();
            }

            @Override
            public long getVersion() {
                return instance.getVersion();
            }

            public Builder setVersion(long value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }

            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }

            @Override
            public boolean hasReserve1() {
                return instance.hasReserve1();
            }

            @Override
            public String getReserve1() {
                return instance.getReserve1();
            }

            @Override
            public ByteString getReserve1Bytes() {
                return instance.getReserve1Bytes();
            }

            public Builder setReserve1(String value) {
                copyOnWrite();
                instance.setReserve1(value);
                return this;
            }

            public Builder clearReserve1() {
                copyOnWrite();
                instance.clearReserve1();
                return this;
            }

            public Builder setReserve1Bytes(ByteString value) {
                copyOnWrite();
                instance.setReserve1Bytes(value);
                return this;
            }

            @Override
            public boolean hasReserve2() {
                return instance.hasReserve2();
            }

            @Override
            public String getReserve2() {
                return instance.getReserve2();
            }

            @Override
            public ByteString getReserve2Bytes() {
                return instance.getReserve2Bytes();
            }

            public Builder setReserve2(String value) {
                copyOnWrite();
                instance.setReserve2(value);
                return this;
            }

            public Builder clearReserve2() {
                copyOnWrite();
                instance.clearReserve2();
                return this;
            }

            public Builder setReserve2Bytes(ByteString value) {
                copyOnWrite();
                instance.setReserve2Bytes(value);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0,
                Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE : {
                    return new FontStyleItem();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "type_",
                            "startpos_",
                            "endpos_",
                            "fileId_",
                            "filePath_",
                            "lenInSeconds_",
                            "fileSize_",
                            "imageSize_",
                            "info_",
                            "version_",
                            "reserve1_",
                            "reserve2_",
                    };
                    String info =
                            "\u0000\f\u0000\u0001\u0001\f\f\u0000\u0000\u0000\u0001\u1003\u0000" +
                                    "\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u1208\u0003\u0005" +
                                    "\u1208\u0004\u0006\u1002\u0005\u0007\u1003\u0006\b\u1009\u0007" +
                                    "\t\u1009\b\n\u1003\t\u000b\u1208\n\f\u1208\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE : {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<FontStyleItem> parser = PARSER;
                    if (parser == null) {
                        synchronized (FontStyleItem.class) {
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

        private static final FontStyleItem DEFAULT_INSTANCE;

        static {
            FontStyleItem defaultInstance = new FontStyleItem();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    FontStyleItem.class, defaultInstance);
        }

        public static FontStyleItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<FontStyleItem> PARSER;

        public static Parser<FontStyleItem> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
