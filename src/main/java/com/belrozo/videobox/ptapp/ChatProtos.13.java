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
    public interface CommentInfoOrBuilder extends MessageLiteOrBuilder {
        boolean hasThrId();

        String getThrId();

        ByteString getThrIdBytes();

        boolean hasThrTime();

        long getThrTime();

        boolean hasThrOwnerJid();

        String getThrOwnerJid();

        ByteString getThrOwnerJidBytes();

        boolean hasFollowed();

        boolean getFollowed();
    }

    public static final class CommentInfo extends GeneratedMessageLite<CommentInfo, CommentInfo.Builder> implements CommentInfoOrBuilder {
        private static final CommentInfo DEFAULT_INSTANCE = new CommentInfo();
        public static final int FOLLOWED_FIELD_NUMBER = 4;
        private static volatile Parser<CommentInfo> PARSER = null;
        public static final int THR_ID_FIELD_NUMBER = 1;
        public static final int THR_OWNER_JID_FIELD_NUMBER = 3;
        public static final int THR_TIME_FIELD_NUMBER = 2;
        private int bitField0_;
        private boolean followed_;
        private String thrId_ = "";
        private String thrOwnerJid_ = "";
        private long thrTime_;

        private CommentInfo() {}

        private void setThrId(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 1;
            this.thrId_ = str;
        }

        private void clearThrId() {
            this.bitField0_ &= -2;
            this.thrId_ = getDefaultInstance().getThrId();
        }

        private void setThrIdBytes(ByteString byteString) {
            checkByteStringIsUtf8(byteString);
            this.thrId_ = byteString.toStringUtf8();
            this.bitField0_ |= 1;
        }

        private void setThrTime(long j) {
            this.bitField0_ |= 2;
            this.thrTime_ = j;
        }

        private void clearThrTime() {
            this.bitField0_ &= -3;
            this.thrTime_ = 0;
        }

        private void setThrOwnerJid(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 4;
            this.thrOwnerJid_ = str;
        }

        private void clearThrOwnerJid() {
            this.bitField0_ &= -5;
            this.thrOwnerJid_ = getDefaultInstance().getThrOwnerJid();
        }

        private void setThrOwnerJidBytes(ByteString byteString) {
            checkByteStringIsUtf8(byteString);
            this.thrOwnerJid_ = byteString.toStringUtf8();
            this.bitField0_ |= 4;
        }

        private void setFollowed(boolean z) {
            this.bitField0_ |= 8;
            this.followed_ = z;
        }

        private void clearFollowed() {
            this.bitField0_ &= -9;
            this.followed_ = false;
        }

        public boolean hasThrId() {
            return (this.bitField0_ & 1) != 0;
        }

        public String getThrId() {
            return this.thrId_;
        }

        public ByteString getThrIdBytes() {
            return ByteString.copyFromUtf8(this.thrId_);
        }

        public boolean hasThrTime() {
            return (this.bitField0_ & 2) != 0;
        }

        public long getThrTime() {
            return this.thrTime_;
        }

        public boolean hasThrOwnerJid() {
            return (this.bitField0_ & 4) != 0;
        }

        public String getThrOwnerJid() {
            return this.thrOwnerJid_;
        }

        public ByteString getThrOwnerJidBytes() {
            return ByteString.copyFromUtf8(this.thrOwnerJid_);
        }

        public boolean hasFollowed() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean getFollowed() {
            return this.followed_;
        }

        public static CommentInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static CommentInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static CommentInfo parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static CommentInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static CommentInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static CommentInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static CommentInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static CommentInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static CommentInfo parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static CommentInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static CommentInfo parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static CommentInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CommentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(CommentInfo commentInfo) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(commentInfo);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<CommentInfo, Builder> implements CommentInfoOrBuilder {
            private Builder() {
                super(CommentInfo.DEFAULT_INSTANCE);
            }

            public boolean hasThrId() {
                return ((CommentInfo) this.instance).hasThrId();
            }

            public String getThrId() {
                return ((CommentInfo) this.instance).getThrId();
            }

            public ByteString getThrIdBytes() {
                return ((CommentInfo) this.instance).getThrIdBytes();
            }

            public Builder setThrId(String str) {
                copyOnWrite();
                ((CommentInfo) this.instance).setThrId(str);
                return this;
            }

            public Builder clearThrId() {
                copyOnWrite();
                ((CommentInfo) this.instance).clearThrId();
                return this;
            }

            public Builder setThrIdBytes(ByteString byteString) {
                copyOnWrite();
                ((CommentInfo) this.instance).setThrIdBytes(byteString);
                return this;
            }

            public boolean hasThrTime() {
                return ((CommentInfo) this.instance).hasThrTime();
            }

            public long getThrTime() {
                return ((CommentInfo) this.instance).getThrTime();
            }

            public Builder setThrTime(long j) {
                copyOnWrite();
                ((CommentInfo) this.instance).setThrTime(j);
                return this;
            }

            public Builder clearThrTime() {
                copyOnWrite();
                ((CommentInfo) this.instance).clearThrTime();
                return this;
            }

            public boolean hasThrOwnerJid() {
                return ((CommentInfo) this.instance).hasThrOwnerJid();
            }

            public String getThrOwnerJid() {
                return ((CommentInfo) this.instance).getThrOwnerJid();
            }

            public ByteString getThrOwnerJidBytes() {
                return ((CommentInfo) this.instance).getThrOwnerJidBytes();
            }

            public Builder setThrOwnerJid(String str) {
                copyOnWrite();
                ((CommentInfo) this.instance).setThrOwnerJid(str);
                return this;
            }

            public Builder clearThrOwnerJid() {
                copyOnWrite();
                ((CommentInfo) this.instance).clearThrOwnerJid();
                return this;
            }

            public Builder setThrOwnerJidBytes(ByteString byteString) {
                copyOnWrite();
                ((CommentInfo) this.instance).setThrOwnerJidBytes(byteString);
                return this;
            }

            public boolean hasFollowed() {
                return ((CommentInfo) this.instance).hasFollowed();
            }

            public boolean getFollowed() {
                return ((CommentInfo) this.instance).getFollowed();
            }

            public Builder setFollowed(boolean z) {
                copyOnWrite();
                ((CommentInfo) this.instance).setFollowed(z);
                return this;
            }

            public Builder clearFollowed() {
                copyOnWrite();
                ((CommentInfo) this.instance).clearFollowed();
                return this;
            }
        }

        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new CommentInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u1208\0\u0002\u1002\u0001\u0003\u1208\u0002\u0004\u1007\u0003", new Object[]{"bitField0_", "thrId_", "thrTime_", "thrOwnerJid_", "followed_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<CommentInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (CommentInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        static {
            GeneratedMessageLite.registerDefaultInstance(CommentInfo.class, DEFAULT_INSTANCE);
        }

        public static CommentInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CommentInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface EmojiItemOrBuilder extends MessageLiteOrBuilder {
        int getIndex();

        int getPositionEnd();

        int getPositionStart();

        String getRepstr();

        ByteString getRepstrBytes();

        String getShortcut();

        ByteString getShortcutBytes();

        int getType();

        boolean hasIndex();

        boolean hasPositionEnd();

        boolean hasPositionStart();

        boolean hasRepstr();

        boolean hasShortcut();

        boolean hasType();
    }

    public interface EmojiListOrBuilder extends MessageLiteOrBuilder {
        EmojiItem getEmojiItem(int i);

        int getEmojiItemCount();

        List<EmojiItem> getEmojiItemList();
    }

    public static final class EmojiList extends GeneratedMessageLite<EmojiList, EmojiList.Builder> implements EmojiListOrBuilder {
        private static final EmojiList DEFAULT_INSTANCE = new EmojiList();
        public static final int EMOJIITEM_FIELD_NUMBER = 1;
        private static volatile Parser<EmojiList> PARSER;
        private Internal.ProtobufList<EmojiItem> emojiItem_ = GeneratedMessageLite.emptyProtobufList();

        private EmojiList() {}

        private void addEmojiItem(EmojiItem emojiItem2) {
            Objects.requireNonNull(emojiItem2);
            ensureEmojiItemIsMutable();
            this.emojiItem_.add(emojiItem2);
        }

        private void addEmojiItem(int i, EmojiItem emojiItem2) {
            Objects.requireNonNull(emojiItem2);
            ensureEmojiItemIsMutable();
            this.emojiItem_.add(i, emojiItem2);
        }

        private void addAllEmojiItem(Iterable<? extends EmojiItem> iterable) {
            ensureEmojiItemIsMutable();
            AbstractMessageLite.addAll(iterable, this.emojiItem_);
        }

        private void clearEmojiItem() {
            this.emojiItem_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void setEmojiItem(int i, EmojiItem emojiItem2) {
            Objects.requireNonNull(emojiItem2);
            ensureEmojiItemIsMutable();
            this.emojiItem_.set(i, emojiItem2);
        }

        private void removeEmojiItem(int i) {
            ensureEmojiItemIsMutable();
            this.emojiItem_.remove(i);
        }

        private void ensureEmojiItemIsMutable() {
            Internal.ProtobufList<EmojiItem> protobufList = this.emojiItem_;
            if (!protobufList.isModifiable()) {
                this.emojiItem_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        public List<EmojiItem> getEmojiItemList() {
            return this.emojiItem_;
        }

        public List<? extends EmojiItemOrBuilder> getEmojiItemOrBuilderList() {
            return this.emojiItem_;
        }

        public int getEmojiItemCount() {
            return this.emojiItem_.size();
        }

        public EmojiItem getEmojiItem(int i) {
            return this.emojiItem_.get(i);
        }

        public EmojiItemOrBuilder getEmojiItemOrBuilder(int i) {
            return this.emojiItem_.get(i);
        }

        public static EmojiList parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static EmojiList parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static EmojiList parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static EmojiList parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static EmojiList parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static EmojiList parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static EmojiList parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static EmojiList parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static EmojiList parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static EmojiList parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static EmojiList parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static EmojiList parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (EmojiList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(EmojiList emojiList) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(emojiList);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<EmojiList, Builder> implements EmojiListOrBuilder {
            private Builder() {
                super(EmojiList.DEFAULT_INSTANCE);
            }

            public List<EmojiItem> getEmojiItemList() {
                return Collections.unmodifiableList(((EmojiList) this.instance).getEmojiItemList());
            }

            public int getEmojiItemCount() {
                return ((EmojiList) this.instance).getEmojiItemCount();
            }

            public EmojiItem getEmojiItem(int i) {
                return ((EmojiList) this.instance).getEmojiItem(i);
            }

            public Builder addEmojiItem(EmojiItem emojiItem) {
                copyOnWrite();
                ((EmojiList) this.instance).addEmojiItem(emojiItem);
                return this;
            }

            public Builder addEmojiItem(int i, EmojiItem emojiItem) {
                copyOnWrite();
                ((EmojiList) this.instance).addEmojiItem(i, emojiItem);
                return this;
            }

            public Builder addAllEmojiItem(Iterable<? extends EmojiItem> iterable) {
                copyOnWrite();
                ((EmojiList) this.instance).addAllEmojiItem(iterable);
                return this;
            }

            public Builder clearEmojiItem() {
                copyOnWrite();
                ((EmojiList) this.instance).clearEmojiItem();
                return this;
            }

            public Builder setEmojiItem(int i, EmojiItem emojiItem) {
                copyOnWrite();
                ((EmojiList) this.instance).setEmojiItem(i, emojiItem);
                return this;
            }

            public Builder setEmojiItem(int i, EmojiItem.Builder builder) {
                copyOnWrite();
                ((EmojiList) this.instance).setEmojiItem(i, builder.build());
                return this;
            }

            public Builder addEmojiItem(EmojiItem.Builder builder) {
                copyOnWrite();
                ((EmojiList) this.instance).addEmojiItem(builder.build());
                return this;
            }

            public Builder addEmojiItem(int i, EmojiItem.Builder builder) {
                copyOnWrite();
                ((EmojiList) this.instance).addEmojiItem(i, builder.build());
                return this;
            }

            public Builder removeEmojiItem(int i) {
                copyOnWrite();
                ((EmojiList) this.instance).removeEmojiItem(i);
                return this;
            }
        }

        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new EmojiList();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"emojiItem_", EmojiItem.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<EmojiList> parser = PARSER;
                    if (parser == null) {
                        synchronized (EmojiList.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        static {
            GeneratedMessageLite.registerDefaultInstance(EmojiList.class, DEFAULT_INSTANCE);
        }

        public static EmojiList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<EmojiList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
