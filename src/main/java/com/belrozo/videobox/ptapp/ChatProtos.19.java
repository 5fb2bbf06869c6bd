package com.belrozo.videobox.ptapp;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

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

    public static final class WBPreviewInfo extends GeneratedMessageLite<WBPreviewInfo, WBPreviewInfo.Builder> implements WBPreviewInfoOrBuilder {
        public static final int FILE_ID_FIELD_NUMBER = 2;
        public static final int FILE_INDEX_FIELD_NUMBER = 1;
        public static final int HAS_ACCESS_FIELD_NUMBER = 5;
        public static final int LINK_FIELD_NUMBER = 4;
        private static volatile Parser<WBPreviewInfo> PARSER = null;
        public static final int TITLE_FIELD_NUMBER = 3;
        private static final WBPreviewInfo DEFAULT_INSTANCE = new WBPreviewInfo();
        // Presence bits: 1 fileIndex, 2 fileId, 4 title, 8 link, 16 hasAccess.
        private int bitField0_;
        private long fileIndex_;
        private boolean hasAccess_;
        private String fileId_ = "";
        private String title_ = "";
        private String link_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<WBPreviewInfo, WBPreviewInfo.Builder> implements WBPreviewInfoOrBuilder {
            private Builder() {
                super(WBPreviewInfo.DEFAULT_INSTANCE);
            }

            public Builder clearFileId() {
                copyOnWrite();
                ((WBPreviewInfo) instance).clearFileId();
                return this;
            }

            public Builder clearFileIndex() {
                copyOnWrite();
                ((WBPreviewInfo) instance).clearFileIndex();
                return this;
            }

            public Builder clearHasAccess() {
                copyOnWrite();
                ((WBPreviewInfo) instance).clearHasAccess();
                return this;
            }

            public Builder clearLink() {
                copyOnWrite();
                ((WBPreviewInfo) instance).clearLink();
                return this;
            }

            public Builder clearTitle() {
                copyOnWrite();
                ((WBPreviewInfo) instance).clearTitle();
                return this;
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public String getFileId() {
                return ((WBPreviewInfo) instance).getFileId();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public ByteString getFileIdBytes() {
                return ((WBPreviewInfo) instance).getFileIdBytes();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public long getFileIndex() {
                return ((WBPreviewInfo) instance).getFileIndex();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public boolean getHasAccess() {
                return ((WBPreviewInfo) instance).getHasAccess();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public String getLink() {
                return ((WBPreviewInfo) instance).getLink();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public ByteString getLinkBytes() {
                return ((WBPreviewInfo) instance).getLinkBytes();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public String getTitle() {
                return ((WBPreviewInfo) instance).getTitle();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public ByteString getTitleBytes() {
                return ((WBPreviewInfo) instance).getTitleBytes();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public boolean hasFileId() {
                return ((WBPreviewInfo) instance).hasFileId();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public boolean hasFileIndex() {
                return ((WBPreviewInfo) instance).hasFileIndex();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public boolean hasHasAccess() {
                return ((WBPreviewInfo) instance).hasHasAccess();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public boolean hasLink() {
                return ((WBPreviewInfo) instance).hasLink();
            }

            @Override  // com.belrozo.videobox.ptapp.ChatProtos$WBPreviewInfoOrBuilder
            public boolean hasTitle() {
                return ((WBPreviewInfo) instance).hasTitle();
            }

            public Builder setFileId(String str) {
                copyOnWrite();
                ((WBPreviewInfo) instance).setFileId(str);
                return this;
            }

            public Builder setFileIdBytes(ByteString byteString) {
                copyOnWrite();
                ((WBPreviewInfo) instance).setFileIdBytes(byteString);
                return this;
            }

            public Builder setFileIndex(long fileIndex) {
                copyOnWrite();
                ((WBPreviewInfo) instance).setFileIndex(fileIndex);
                return this;
            }

            public Builder setHasAccess(boolean hasAccess) {
                copyOnWrite();
                ((WBPreviewInfo) instance).setHasAccess(hasAccess);
                return this;
            }

            public Builder setLink(String str) {
                copyOnWrite();
                ((WBPreviewInfo) instance).setLink(str);
                return this;
            }

            public Builder setLinkBytes(ByteString byteString) {
                copyOnWrite();
                ((WBPreviewInfo) instance).setLinkBytes(byteString);
                return this;
            }

            public Builder setTitle(String str) {
                copyOnWrite();
                ((WBPreviewInfo) instance).setTitle(str);
                return this;
            }

            public Builder setTitleBytes(ByteString byteString) {
                copyOnWrite();
                ((WBPreviewInfo) instance).setTitleBytes(byteString);
                return this;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(WBPreviewInfo.class, DEFAULT_INSTANCE);
        }

        private WBPreviewInfo() {
        }

        private void clearFileId() {
            this.bitField0_ &= -3;
            this.fileId_ = getDefaultInstance().getFileId();
        }

        private void clearFileIndex() {
            this.bitField0_ &= -2;
            this.fileIndex_ = 0;
        }

        private void clearHasAccess() {
            this.bitField0_ &= -17;
            this.hasAccess_ = false;
        }

        private void clearLink() {
            this.bitField0_ &= -9;
            this.link_ = getDefaultInstance().getLink();
        }

        private void clearTitle() {
            this.bitField0_ &= -5;
            this.title_ = getDefaultInstance().getTitle();
        }

        public static WBPreviewInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(WBPreviewInfo wBPreviewInfo) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(wBPreviewInfo);
        }

        public static WBPreviewInfo parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static WBPreviewInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static WBPreviewInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static WBPreviewInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static WBPreviewInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static WBPreviewInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static WBPreviewInfo parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static WBPreviewInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static WBPreviewInfo parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static WBPreviewInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static WBPreviewInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static WBPreviewInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (WBPreviewInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static Parser<WBPreviewInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setFileId(String str) {
            str.getClass();
            this.bitField0_ |= 2;
            this.fileId_ = str;
        }

        private void setFileIdBytes(ByteString byteString) {
            checkByteStringIsUtf8(byteString);
            this.fileId_ = byteString.toStringUtf8();
            this.bitField0_ |= 2;
        }

        private void setFileIndex(long fileIndex) {
            this.bitField0_ |= 1;
            this.fileIndex_ = fileIndex;
        }

        private void setHasAccess(boolean hasAccess) {
            this.bitField0_ |= 16;
            this.hasAccess_ = hasAccess;
        }

        private void setLink(String str) {
            str.getClass();
            this.bitField0_ |= 8;
            this.link_ = str;
        }

        private void setLinkBytes(ByteString byteString) {
            checkByteStringIsUtf8(byteString);
            this.link_ = byteString.toStringUtf8();
            this.bitField0_ |= 8;
        }

        private void setTitle(String str) {
            str.getClass();
            this.bitField0_ |= 4;
            this.title_ = str;
        }

        private void setTitleBytes(ByteString byteString) {
            checkByteStringIsUtf8(byteString);
            this.title_ = byteString.toStringUtf8();
            this.bitField0_ |= 4;
        }

        @Override // us.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new WBPreviewInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\u0001\u0001\u0005\u0005\0\0\0\u0001\u1002\0\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1007\u0004", new Object[]{"bitField0_", "fileIndex_", "fileId_", "title_", "link_", "hasAccess_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<WBPreviewInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (WBPreviewInfo.class) {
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

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public String getFileId() {
            return this.fileId_;
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public ByteString getFileIdBytes() {
            return ByteString.copyFromUtf8(this.fileId_);
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public long getFileIndex() {
            return this.fileIndex_;
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public boolean getHasAccess() {
            return this.hasAccess_;
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public String getLink() {
            return this.link_;
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public ByteString getLinkBytes() {
            return ByteString.copyFromUtf8(this.link_);
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public String getTitle() {
            return this.title_;
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public ByteString getTitleBytes() {
            return ByteString.copyFromUtf8(this.title_);
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public boolean hasFileId() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public boolean hasFileIndex() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public boolean hasHasAccess() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public boolean hasLink() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.WBPreviewInfoOrBuilder
        public boolean hasTitle() {
            return (this.bitField0_ & 4) != 0;
        }
    }

    public interface WBPreviewInfoOrBuilder extends MessageLiteOrBuilder {
        String getFileId();

        ByteString getFileIdBytes();

        long getFileIndex();

        boolean getHasAccess();

        String getLink();

        ByteString getLinkBytes();

        String getTitle();

        ByteString getTitleBytes();

        boolean hasFileId();

        boolean hasFileIndex();

        boolean hasHasAccess();

        boolean hasLink();

        boolean hasTitle();
    }

    public static final class FontStyle extends GeneratedMessageLite<FontStyle, FontStyle.Builder> implements FontStyleOrBuilder {
        public static final int ITEM_FIELD_NUMBER = 1;
        private static volatile Parser<FontStyle> PARSER;
        private static final FontStyle DEFAULT_INSTANCE = new FontStyle();
        private Internal.ProtobufList<FontStyleItem> item_ = emptyProtobufList();

        public static final class Builder extends GeneratedMessageLite.Builder<FontStyle, FontStyle.Builder> implements FontStyleOrBuilder {
            private Builder() {
                super(FontStyle.DEFAULT_INSTANCE);
            }

            public Builder addAllItem(Iterable<? extends FontStyleItem> iterable) {
                copyOnWrite();
                ((FontStyle) instance).addAllItem(iterable);
                return this;
            }

            public Builder addItem(FontStyleItem fontStyleItem) {
                copyOnWrite();
                ((FontStyle) instance).addItem(fontStyleItem);
                return this;
            }

            public Builder clearItem() {
                copyOnWrite();
                ((FontStyle) instance).clearItem();
                return this;
            }

            @Override // com.belrozo.videobox.ptapp.ChatProtos.FontStyleOrBuilder
            public FontStyleItem getItem(int index) {
                return ((FontStyle) instance).getItem(index);
            }

            @Override // com.belrozo.videobox.ptapp.ChatProtos.FontStyleOrBuilder
            public int getItemCount() {
                return ((FontStyle) instance).getItemCount();
            }

            @Override // com.belrozo.videobox.ptapp.ChatProtos.FontStyleOrBuilder
            public List<FontStyleItem> getItemList() {
                return Collections.unmodifiableList(((FontStyle) instance).getItemList());
            }

            public Builder removeItem(int index) {
                copyOnWrite();
                ((FontStyle) instance).removeItem(index);
                return this;
            }

            public Builder setItem(int index, FontStyleItem fontStyleItem) {
                copyOnWrite();
                ((FontStyle) instance).setItem(index, fontStyleItem);
                return this;
            }

            public Builder addItem(int index, FontStyleItem fontStyleItem) {
                copyOnWrite();
                ((FontStyle) instance).addItem(index, fontStyleItem);
                return this;
            }

            public Builder setItem(int index, FontStyleItem.Builder builder) {
                copyOnWrite();
                ((FontStyle) instance).setItem(index, builder.build());
                return this;
            }

            public Builder addItem(FontStyleItem.Builder builder) {
                copyOnWrite();
                ((FontStyle) instance).addItem(builder.build());
                return this;
            }

            public Builder addItem(int index, FontStyleItem.Builder builder) {
                copyOnWrite();
                ((FontStyle) instance).addItem(index, builder.build());
                return this;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(FontStyle.class, DEFAULT_INSTANCE);
        }

        private FontStyle() {
        }

        private void addAllItem(Iterable<? extends FontStyleItem> iterable) {
            ensureItemIsMutable();
            AbstractMessageLite.addAll(iterable, this.item_);
        }

        private void addItem(FontStyleItem fontStyleItem) {
            fontStyleItem.getClass();
            ensureItemIsMutable();
            this.item_.add(fontStyleItem);
        }

        private void addItem(int index, FontStyleItem fontStyleItem) {
            fontStyleItem.getClass();
            ensureItemIsMutable();
            this.item_.add(index, fontStyleItem);
        }

        private void clearItem() {
            this.item_ = emptyProtobufList();
        }

        // Replaces a shared, unmodifiable list with a private copy before it is changed.
        private void ensureItemIsMutable() {
            Internal.ProtobufList<FontStyleItem> protobufList = this.item_;
            if (!protobufList.isModifiable()) {
                this.item_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        public static FontStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(FontStyle fontStyle) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(fontStyle);
        }

        public static FontStyle parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static FontStyle parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static FontStyle parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static FontStyle parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static FontStyle parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static FontStyle parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static FontStyle parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static FontStyle parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static FontStyle parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static FontStyle parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static FontStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FontStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (FontStyle) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static Parser<FontStyle> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeItem(int index) {
            ensureItemIsMutable();
            this.item_.remove(index);
        }

        private void setItem(int index, FontStyleItem fontStyleItem) {
            fontStyleItem.getClass();
            ensureItemIsMutable();
            this.item_.set(index, fontStyleItem);
        }

        @Override // us.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new FontStyle();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"item_", FontStyleItem.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<FontStyle> parser = PARSER;
                    if (parser == null) {
                        synchronized (FontStyle.class) {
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

        @Override // com.belrozo.videobox.ptapp.ChatProtos.FontStyleOrBuilder
        public FontStyleItem getItem(int index) {
            return this.item_.get(index);
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.FontStyleOrBuilder
        public int getItemCount() {
            return this.item_.size();
        }

        @Override // com.belrozo.videobox.ptapp.ChatProtos.FontStyleOrBuilder
        public List<FontStyleItem> getItemList() {
            return this.item_;
        }

        public FontStyleItemOrBuilder getItemOrBuilder(int index) {
            return this.item_.get(index);
        }

        public List<? extends FontStyleItemOrBuilder> getItemOrBuilderList() {
            return this.item_;
        }
    }

    public interface FontStyleItemOrBuilder extends MessageLiteOrBuilder {
        int getEndpos();

        String getFileId();

        ByteString getFileIdBytes();

        String getFilePath();

        ByteString getFilePathBytes();

        long getFileSize();

        zImageSize getImageSize();

        FileIntegrationInfo getInfo();

        long getLenInSeconds();

        String getReserve1();

        ByteString getReserve1Bytes();

        String getReserve2();

        ByteString getReserve2Bytes();

        int getStartpos();

        long getType();

        long getVersion();

        boolean hasEndpos();

        boolean hasFileId();

        boolean hasFilePath();

        boolean hasFileSize();

        boolean hasImageSize();

        boolean hasInfo();

        boolean hasLenInSeconds();

        boolean hasReserve1();

        boolean hasReserve2();

        boolean hasStartpos();

        boolean hasType();

        boolean hasVersion();
    }

    public interface FontStyleOrBuilder extends MessageLiteOrBuilder {
        FontStyleItem getItem(int index);

        int getItemCount();

        List<FontStyleItem> getItemList();
    }

}
