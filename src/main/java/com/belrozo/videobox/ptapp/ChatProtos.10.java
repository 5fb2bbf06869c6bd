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

    public interface MCCSyncContextOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional int32 state = 1;</code>
         */
        boolean hasState();
        /**
         * <code>optional int32 state = 1;</code>
         */
        int getState();

        /**
         * <code>optional int32 failedCnt = 2;</code>
         */
        boolean hasFailedCnt();
        /**
         * <code>optional int32 failedCnt = 2;</code>
         */
        int getFailedCnt();

        /**
         * <code>optional bool hasMore = 3;</code>
         */
        boolean hasHasMore();
        /**
         * <code>optional bool hasMore = 3;</code>
         */
        boolean getHasMore();

        /**
         * <code>optional int32 pageSize = 4;</code>
         */
        boolean hasPageSize();
        /**
         * <code>optional int32 pageSize = 4;</code>
         */
        int getPageSize();

        /**
         * <code>optional string lastValue = 5;</code>
         */
        boolean hasLastValue();
        /**
         * <code>optional string lastValue = 5;</code>
         */
        String getLastValue();
        /**
         * <code>optional string lastValue = 5;</code>
         */
        ByteString
                getLastValueBytes();
    }
    public static final class MCCSyncContext extends
            GeneratedMessageLite<
                    MCCSyncContext, MCCSyncContext.Builder> implements
            MCCSyncContextOrBuilder {
        private MCCSyncContext() {
            lastValue_ = "";
        }
        private int bitField0_;
        public static final int STATE_FIELD_NUMBER = 1;
        private int state_;
        /**
         * <code>optional int32 state = 1;</code>
         */
        @Override
        public boolean hasState() {
            return ((bitField0_ & 1) != 0);
        }
        /**
         * <code>optional int32 state = 1;</code>
         */
        @Override
        public int getState() {
            return state_;
        }
        /**
         * <code>optional int32 state = 1;</code>
         */
        private void setState(int value) {
            bitField0_ |= 1;
            state_ = value;
        }
        /**
         * <code>optional int32 state = 1;</code>
         */
        private void clearState() {
            bitField0_ = (bitField0_ & ~1);
            state_ = 0;
        }

        public static final int FAILEDCNT_FIELD_NUMBER = 2;
        private int failedCnt_;
        /**
         * <code>optional int32 failedCnt = 2;</code>
         */
        @Override
        public boolean hasFailedCnt() {
            return ((bitField0_ & 2) != 0);
        }
        /**
         * <code>optional int32 failedCnt = 2;</code>
         */
        @Override
        public int getFailedCnt() {
            return failedCnt_;
        }
        /**
         * <code>optional int32 failedCnt = 2;</code>
         */
        private void setFailedCnt(int value) {
            bitField0_ |= 2;
            failedCnt_ = value;
        }
        /**
         * <code>optional int32 failedCnt = 2;</code>
         */
        private void clearFailedCnt() {
            bitField0_ = (bitField0_ & ~2);
            failedCnt_ = 0;
        }

        public static final int HASMORE_FIELD_NUMBER = 3;
        private boolean hasMore_;
        /**
         * <code>optional bool hasMore = 3;</code>
         */
        @Override
        public boolean hasHasMore() {
            return ((bitField0_ & 4) != 0);
        }
        /**
         * <code>optional bool hasMore = 3;</code>
         */
        @Override
        public boolean getHasMore() {
            return hasMore_;
        }
        /**
         * <code>optional bool hasMore = 3;</code>
         */
        private void setHasMore(boolean value) {
            bitField0_ |= 4;
            hasMore_ = value;
        }
        /**
         * <code>optional bool hasMore = 3;</code>
         */
        private void clearHasMore() {
            bitField0_ = (bitField0_ & ~4);
            hasMore_ = false;
        }

        public static final int PAGESIZE_FIELD_NUMBER = 4;
        private int pageSize_;
        /**
         * <code>optional int32 pageSize = 4;</code>
         */
        @Override
        public boolean hasPageSize() {
            return ((bitField0_ & 8) != 0);
        }
        /**
         * <code>optional int32 pageSize = 4;</code>
         */
        @Override
        public int getPageSize() {
            return pageSize_;
        }
        /**
         * <code>optional int32 pageSize = 4;</code>
         */
        private void setPageSize(int value) {
            bitField0_ |= 8;
            pageSize_ = value;
        }
        /**
         * <code>optional int32 pageSize = 4;</code>
         */
        private void clearPageSize() {
            bitField0_ = (bitField0_ & ~8);
            pageSize_ = 0;
        }

        public static final int LASTVALUE_FIELD_NUMBER = 5;
        private String lastValue_;
        /**
         * <code>optional string lastValue = 5;</code>
         */
        @Override
        public boolean hasLastValue() {
            return ((bitField0_ & 16) != 0);
        }
        /**
         * <code>optional string lastValue = 5;</code>
         */
        @Override
        public String getLastValue() {
            return lastValue_;
        }
        /**
         * <code>optional string lastValue = 5;</code>
         */
        @Override
        public ByteString
                getLastValueBytes() {
            return ByteString.copyFromUtf8(lastValue_);
        }
        /**
         * <code>optional string lastValue = 5;</code>
         */
        private void setLastValue(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 16;
            lastValue_ = value;
        }
        /**
         * <code>optional string lastValue = 5;</code>
         */
        private void clearLastValue() {
            bitField0_ = (bitField0_ & ~16);
            lastValue_ = getDefaultInstance().getLastValue();
        }
        /**
         * <code>optional string lastValue = 5;</code>
         */
        private void setLastValueBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            lastValue_ = value.toStringUtf8();
            bitField0_ |= 16;
        }

        public static MCCSyncContext parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MCCSyncContext parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MCCSyncContext parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MCCSyncContext parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MCCSyncContext parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MCCSyncContext parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MCCSyncContext parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static MCCSyncContext parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MCCSyncContext parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static MCCSyncContext parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MCCSyncContext parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static MCCSyncContext parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(MCCSyncContext prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code MCCSyncContext}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        MCCSyncContext, Builder> implements
                MCCSyncContextOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>optional int32 state = 1;</code>
             */
            @Override
            public boolean hasState() {
                return instance.hasState();
            }
            /**
             * <code>optional int32 state = 1;</code>
             */
            @Override
            public int getState() {
                return instance.getState();
            }
            /**
             * <code>optional int32 state = 1;</code>
             */
            public Builder setState(int value) {
                copyOnWrite();
                instance.setState(value);
                return this;
            }
            /**
             * <code>optional int32 state = 1;</code>
             */
            public Builder clearState() {
                copyOnWrite();
                instance.clearState();
                return this;
            }

            /**
             * <code>optional int32 failedCnt = 2;</code>
             */
            @Override
            public boolean hasFailedCnt() {
                return instance.hasFailedCnt();
            }
            /**
             * <code>optional int32 failedCnt = 2;</code>
             */
            @Override
            public int getFailedCnt() {
                return instance.getFailedCnt();
            }
            /**
             * <code>optional int32 failedCnt = 2;</code>
             */
            public Builder setFailedCnt(int value) {
                copyOnWrite();
                instance.setFailedCnt(value);
                return this;
            }
            /**
             * <code>optional int32 failedCnt = 2;</code>
             */
            public Builder clearFailedCnt() {
                copyOnWrite();
                instance.clearFailedCnt();
                return this;
            }

            /**
             * <code>optional bool hasMore = 3;</code>
             */
            @Override
            public boolean hasHasMore() {
                return instance.hasHasMore();
            }
            /**
             * <code>optional bool hasMore = 3;</code>
             */
            @Override
            public boolean getHasMore() {
                return instance.getHasMore();
            }
            /**
             * <code>optional bool hasMore = 3;</code>
             */
            public Builder setHasMore(boolean value) {
                copyOnWrite();
                instance.setHasMore(value);
                return this;
            }
            /**
             * <code>optional bool hasMore = 3;</code>
             */
            public Builder clearHasMore() {
                copyOnWrite();
                instance.clearHasMore();
                return this;
            }

            /**
             * <code>optional int32 pageSize = 4;</code>
             */
            @Override
            public boolean hasPageSize() {
                return instance.hasPageSize();
            }
            /**
             * <code>optional int32 pageSize = 4;</code>
             */
            @Override
            public int getPageSize() {
                return instance.getPageSize();
            }
            /**
             * <code>optional int32 pageSize = 4;</code>
             */
            public Builder setPageSize(int value) {
                copyOnWrite();
                instance.setPageSize(value);
                return this;
            }
            /**
             * <code>optional int32 pageSize = 4;</code>
             */
            public Builder clearPageSize() {
                copyOnWrite();
                instance.clearPageSize();
                return this;
            }

            /**
             * <code>optional string lastValue = 5;</code>
             */
            @Override
            public boolean hasLastValue() {
                return instance.hasLastValue();
            }
            /**
             * <code>optional string lastValue = 5;</code>
             */
            @Override
            public String getLastValue() {
                return instance.getLastValue();
            }
            /**
             * <code>optional string lastValue = 5;</code>
             */
            @Override
            public ByteString
                    getLastValueBytes() {
                return instance.getLastValueBytes();
            }
            /**
             * <code>optional string lastValue = 5;</code>
             */
            public Builder setLastValue(
                    String value) {
                copyOnWrite();
                instance.setLastValue(value);
                return this;
            }
            /**
             * <code>optional string lastValue = 5;</code>
             */
            public Builder clearLastValue() {
                copyOnWrite();
                instance.clearLastValue();
                return this;
            }
            /**
             * <code>optional string lastValue = 5;</code>
             */
            public Builder setLastValueBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLastValueBytes(value);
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
                    return new MCCSyncContext();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "state_",
                            "failedCnt_",
                            "hasMore_",
                            "pageSize_",
                            "lastValue_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1004\u0000"
                                    + "\u0002\u1004\u0001\u0003\u1007\u0002\u0004\u1004\u0003\u0005\u1208\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<MCCSyncContext> parser = PARSER;
                    if (parser == null) {
                        synchronized (MCCSyncContext.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


        private static final MCCSyncContext DEFAULT_INSTANCE;
        static {
            MCCSyncContext defaultInstance = new MCCSyncContext();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    MCCSyncContext.class, defaultInstance);
        }

        public static MCCSyncContext getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<MCCSyncContext> PARSER;

        public static Parser<MCCSyncContext> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface DraftItemOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional string draft = 1;</code>
         */
        boolean hasDraft();
        /**
         * <code>optional string draft = 1;</code>
         */
        String getDraft();
        /**
         * <code>optional string draft = 1;</code>
         */
        ByteString
                getDraftBytes();

        /**
         * <code>optional int64 time = 2;</code>
         */
        boolean hasTime();
        /**
         * <code>optional int64 time = 2;</code>
         */
        long getTime();

        /**
         * <code>optional FontStyle offset = 3;</code>
         */
        boolean hasOffset();
        /**
         * <code>optional FontStyle offset = 3;</code>
         */
        FontStyle getOffset();

        /**
         * <code>optional string thr = 4;</code>
         */
        boolean hasThr();
        /**
         * <code>optional string thr = 4;</code>
         */
        String getThr();
        /**
         * <code>optional string thr = 4;</code>
         */
        ByteString
                getThrBytes();
    }

    public interface DraftItemListOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        List<DraftItem>
        getDraftItemList();
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        DraftItem getDraftItem(int index);
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        int getDraftItemCount();
    }
    /**
     * Protobuf type {@code DraftItemList}
     */
    public static final class DraftItemList extends
            GeneratedMessageLite<
                    DraftItemList, DraftItemList.Builder> implements
            DraftItemListOrBuilder {
        private DraftItemList() {
        }
        public static final int DRAFTITEM_FIELD_NUMBER = 1;
        private Internal.ProtobufList<DraftItem> draftItem_ =
                emptyProtobufList();
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        @Override
        public List<DraftItem> getDraftItemList() {
            return draftItem_;
        }
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        public List<? extends DraftItemOrBuilder>
        getDraftItemOrBuilderList() {
            return draftItem_;
        }
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        @Override
        public int getDraftItemCount() {
            return draftItem_.size();
        }
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        @Override
        public DraftItem getDraftItem(int index) {
            return draftItem_.get(index);
        }
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        public DraftItemOrBuilder getDraftItemOrBuilder(
                int index) {
            return draftItem_.get(index);
        }
        private void ensureDraftItemIsMutable() {
            Internal.ProtobufList<DraftItem> tmp = draftItem_;
            if (!tmp.isModifiable()) {
                draftItem_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        private void setDraftItem(
                int index, DraftItem value) {
            value.getClass();
            ensureDraftItemIsMutable();
            draftItem_.set(index, value);
        }
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        private void addDraftItem(DraftItem value) {
            value.getClass();
            ensureDraftItemIsMutable();
            draftItem_.add(value);
        }
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        private void addDraftItem(
                int index, DraftItem value) {
            value.getClass();
            ensureDraftItemIsMutable();
            draftItem_.add(index, value);
        }
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        private void addAllDraftItem(
                Iterable<? extends DraftItem> values) {
            ensureDraftItemIsMutable();
            AbstractMessageLite.addAll(
                    values, draftItem_);
        }
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        private void clearDraftItem() {
            draftItem_ = emptyProtobufList();
        }
        /**
         * <code>repeated .DraftItem draftItem = 1;</code>
         */
        private void removeDraftItem(int index) {
            ensureDraftItemIsMutable();
            draftItem_.remove(index);
        }

        public static DraftItemList parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DraftItemList parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DraftItemList parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DraftItemList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DraftItemList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DraftItemList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DraftItemList parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DraftItemList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DraftItemList parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static DraftItemList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DraftItemList parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DraftItemList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DraftItemList prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code DraftItemList}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DraftItemList, Builder> implements
                DraftItemListOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            @Override
            public List<DraftItem> getDraftItemList() {
                return Collections.unmodifiableList(
                        instance.getDraftItemList());
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            @Override
            public int getDraftItemCount() {
                return instance.getDraftItemCount();
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            @Override
            public DraftItem getDraftItem(int index) {
                return instance.getDraftItem(index);
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            public Builder setDraftItem(
                    int index, DraftItem value) {
                copyOnWrite();
                instance.setDraftItem(index, value);
                return this;
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            public Builder setDraftItem(
                    int index, DraftItem.Builder builderForValue) {
                copyOnWrite();
                instance.setDraftItem(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            public Builder addDraftItem(DraftItem value) {
                copyOnWrite();
                instance.addDraftItem(value);
                return this;
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            public Builder addDraftItem(
                    int index, DraftItem value) {
                copyOnWrite();
                instance.addDraftItem(index, value);
                return this;
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            public Builder addDraftItem(
                    DraftItem.Builder builderForValue) {
                copyOnWrite();
                instance.addDraftItem(builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            public Builder addDraftItem(
                    int index, DraftItem.Builder builderForValue) {
                copyOnWrite();
                instance.addDraftItem(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            public Builder addAllDraftItem(
                    Iterable<? extends DraftItem> values) {
                copyOnWrite();
                instance.addAllDraftItem(values);
                return this;
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            public Builder clearDraftItem() {
                copyOnWrite();
                instance.clearDraftItem();
                return this;
            }
            /**
             * <code>repeated .DraftItem draftItem = 1;</code>
             */
            public Builder removeDraftItem(int index) {
                copyOnWrite();
                instance.removeDraftItem(index);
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
                    return new DraftItemList();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "draftItem_",
                            DraftItem.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DraftItemList> parser = PARSER;
                    if (parser == null) {
                        synchronized (DraftItemList.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


        private static final DraftItemList DEFAULT_INSTANCE;
        static {
            DraftItemList defaultInstance = new DraftItemList();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    DraftItemList.class, defaultInstance);
        }

        public static DraftItemList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<DraftItemList> PARSER;

        public static Parser<DraftItemList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
