package com.belrozo.videobox.ptapp;
import java.util.Collections;
import java.util.List;
import us.google.protobuf.ByteString;
import us.google.protobuf.GeneratedMessageLite;
import us.google.protobuf.MessageLiteOrBuilder;

/**
 * Outer holder class for the chat message types. The only type here is MessageInput with its
 * builder and read interface.
 */
public final class ChatProtos {

    /**
     * Immutable once built. Changes go through MessageInput.Builder, which edits a private working
     * copy and hands out snapshots through build().
     */
    public static final class MessageInput extends GeneratedMessageLite<MessageInput, MessageInput.Builder> implements MessageInputOrBuilder {
        /**
         * One shared instance with every field unset. Builders start from it, so nothing may ever
         * write to it directly. The builders' copyOnWrite calls keep it untouched.
         */
        private static final MessageInput DEFAULT_INSTANCE = new MessageInput();

        /**
         * Every accessor forwards to the wrapped MessageInput in this.instance. Every mutator
         * calls copyOnWrite first, so a message already returned by build() is never changed
         * afterwards.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<MessageInput, Builder> implements MessageInputOrBuilder {
            /**
             * Private, so builders can only be obtained through the message class.
             */
            private Builder() {
                // Starts out pointing at the shared default instance. The first mutator's
                // copyOnWrite replaces it with a private copy before any field is written.
                super(MessageInput.DEFAULT_INSTANCE);
            }

            @Override
            public String getSessionID() {
                // Reads go straight to the current instance without copyOnWrite, so getters never
                // trigger a copy.
                return ((MessageInput) this.instance).getSessionID();
            }

            @Override
            public ByteString getSessionIDBytes() {
                // UTF-8 encoding of the same field as getSessionID(). It is useful when the raw
                // bytes are needed without a String round trip.
                return ((MessageInput) this.instance).getSessionIDBytes();
            }

            @Override
            public boolean hasSessionID() {
                // Presence is tracked separately from the value. An unset field still reads back
                // as its default, so only this method tells "never set" apart from "set to the
                // default".
                return ((MessageInput) this.instance).hasSessionID();
            }

            public Builder setSessionID(String str) {
                // copyOnWrite has to come before the write. If the order were swapped, the write
                // would land on the shared default instance or on a message a caller already holds
                // from build().
                copyOnWrite();
                ((MessageInput) this.instance).setSessionID(str);
                // Returning this lets setters be chained, as in setSessionID(id).setMsgType(t).
                return this;
            }

            /**
             * Stores the session id from already encoded bytes. The String getter decodes these
             * bytes as UTF-8.
             */
            public Builder setSessionIDBytes(ByteString byteString) {
                copyOnWrite();
                ((MessageInput) this.instance).setSessionIDBytes(byteString);
                return this;
            }

            public Builder clearSessionID() {
                // Clearing resets both the value and its presence, so hasSessionID() returns false
                // afterwards.
                copyOnWrite();
                ((MessageInput) this.instance).clearSessionID();
                return this;
            }

            @Override
            public int getMsgSubType() {
                // An unset sub type reads as 0. Check hasMsgSubType() when 0 and "absent" must be
                // handled differently.
                return ((MessageInput) this.instance).getMsgSubType();
            }

            @Override
            public boolean hasMsgSubType() {
                return ((MessageInput) this.instance).hasMsgSubType();
            }

            public Builder setMsgSubType(int i) {
                copyOnWrite();
                ((MessageInput) this.instance).setMsgSubType(i);
                return this;
            }

            public Builder clearMsgSubType() {
                copyOnWrite();
                ((MessageInput) this.instance).clearMsgSubType();
                return this;
            }

            @Override
            public int getMsgType() {
                return ((MessageInput) this.instance).getMsgType();
            }

            @Override
            public boolean hasMsgType() {
                return ((MessageInput) this.instance).hasMsgType();
            }

            public Builder setMsgType(int i) {
                copyOnWrite();
                ((MessageInput) this.instance).setMsgType(i);
                return this;
            }

            public Builder clearMsgType() {
                copyOnWrite();
                ((MessageInput) this.instance).clearMsgType();
                return this;
            }

            @Override
            public String getLocalFilePath() {
                return ((MessageInput) this.instance).getLocalFilePath();
            }

            @Override
            public ByteString getLocalFilePathBytes() {
                return ((MessageInput) this.instance).getLocalFilePathBytes();
            }

            @Override
            public boolean hasLocalFilePath() {
                return ((MessageInput) this.instance).hasLocalFilePath();
            }

            public Builder setLocalFilePath(String str) {
                copyOnWrite();
                ((MessageInput) this.instance).setLocalFilePath(str);
                return this;
            }

            public Builder setLocalFilePathBytes(ByteString byteString) {
                copyOnWrite();
                ((MessageInput) this.instance).setLocalFilePathBytes(byteString);
                return this;
            }

            public Builder clearLocalFilePath() {
                copyOnWrite();
                ((MessageInput) this.instance).clearLocalFilePath();
                return this;
            }

            @Override
            public String getBody() {
                return ((MessageInput) this.instance).getBody();
            }

            @Override
            public ByteString getBodyBytes() {
                return ((MessageInput) this.instance).getBodyBytes();
            }

            @Override
            public boolean hasBody() {
                return ((MessageInput) this.instance).hasBody();
            }

            public Builder setBody(String str) {
                copyOnWrite();
                ((MessageInput) this.instance).setBody(str);
                return this;
            }

            public Builder setBodyBytes(ByteString byteString) {
                copyOnWrite();
                ((MessageInput) this.instance).setBodyBytes(byteString);
                return this;
            }

            public Builder clearBody() {
                copyOnWrite();
                ((MessageInput) this.instance).clearBody();
                return this;
            }

            @Override
            public List<String> getVecMessageAtListList() {
                // The list is wrapped read-only so that callers cannot add entries around the
                // builder. Every change then has to pass through the methods below, which call
                // copyOnWrite first.
                return Collections.unmodifiableList(((MessageInput) this.instance).getVecMessageAtListList());
            }

            @Override
            public int getVecMessageAtListCount() {
                // Valid indexes for getVecMessageAtList and setVecMessageAtList run from 0 to this
                // count minus 1.
                return ((MessageInput) this.instance).getVecMessageAtListCount();
            }

            @Override
            public String getVecMessageAtList(int i) {
                // An index outside 0 to getVecMessageAtListCount() minus 1 fails with an exception
                // from the list instead of returning a default.
                return ((MessageInput) this.instance).getVecMessageAtList(i);
            }

            @Override
            public ByteString getVecMessageAtListBytes(int i) {
                return ((MessageInput) this.instance).getVecMessageAtListBytes(i);
            }

            public Builder setVecMessageAtList(int i, String str) {
                // Overwrites an entry that already exists. It never grows the list, so an index
                // equal to the count is out of range; use addVecMessageAtList to append.
                copyOnWrite();
                ((MessageInput) this.instance).setVecMessageAtList(i, str);
                return this;
            }

            public Builder addVecMessageAtList(String str) {
                // Appends at the end. The same string added twice appears twice, because
                // duplicates are not filtered.
                copyOnWrite();
                ((MessageInput) this.instance).addVecMessageAtList(str);
                return this;
            }

            public Builder addAllVecMessageAtList(Iterable<String> iterable) {
                // Appends every element in the iterable's order after the existing entries. It
                // does not replace them; call clearVecMessageAtList first for that.
                copyOnWrite();
                ((MessageInput) this.instance).addAllVecMessageAtList(iterable);
                return this;
            }

            public Builder clearVecMessageAtList() {
                // Empties the list. The count afterwards is 0.
                copyOnWrite();
                ((MessageInput) this.instance).clearVecMessageAtList();
                return this;
            }

            public Builder addVecMessageAtListBytes(ByteString byteString) {
                // Appends one already encoded entry. It is read back as a String through UTF-8
                // decoding.
                copyOnWrite();
                ((MessageInput) this.instance).addVecMessageAtListBytes(byteString);
                return this;
            }

            @Override
            public boolean getIsMyNote() {
                // An unset flag reads as false, the same as an explicit false. Use hasIsMyNote()
                // to tell them apart.
                return ((MessageInput) this.instance).getIsMyNote();
            }

            @Override
            public boolean hasIsMyNote() {
                return ((MessageInput) this.instance).hasIsMyNote();
            }

            public Builder setIsMyNote(boolean z) {
                copyOnWrite();
                ((MessageInput) this.instance).setIsMyNote(z);
                return this;
            }

            public Builder clearIsMyNote() {
                copyOnWrite();
                ((MessageInput) this.instance).clearIsMyNote();
                return this;
            }

            @Override
            public boolean getIsAtAllGroupMembers() {
                return ((MessageInput) this.instance).getIsAtAllGroupMembers();
            }

            @Override
            public boolean hasIsAtAllGroupMembers() {
                return ((MessageInput) this.instance).hasIsAtAllGroupMembers();
            }

            public Builder setIsAtAllGroupMembers(boolean z) {
                copyOnWrite();
                ((MessageInput) this.instance).setIsAtAllGroupMembers(z);
                return this;
            }

            public Builder clearIsAtAllGroupMembers() {
                copyOnWrite();
                ((MessageInput) this.instance).clearIsAtAllGroupMembers();
                return this;
            }

            @Override
            public AtInfoList getAtInfoList() {
                // When the field is unset this returns AtInfoList's default instance, not null.
                // hasAtInfoList() is the presence check.
                return ((MessageInput) this.instance).getAtInfoList();
            }

            @Override
            public boolean hasAtInfoList() {
                return ((MessageInput) this.instance).hasAtInfoList();
            }

            public Builder setAtInfoList(AtInfoList atInfoList) {
                copyOnWrite();
                ((MessageInput) this.instance).setAtInfoList(atInfoList);
                return this;
            }

            public Builder setAtInfoList(AtInfoList.Builder builder) {
                // The builder is built at this point, so the field holds a snapshot. Later changes
                // to the passed builder do not reach this message unless it is set again.
                copyOnWrite();
                ((MessageInput) this.instance).setAtInfoList(builder.build());
                return this;
            }

            public Builder mergeAtInfoList(AtInfoList atInfoList) {
                // Merges the given fields into the current AtInfoList. Fields set in the argument
                // win, and fields only set in the current value are kept. Use setAtInfoList to
                // replace the whole value instead.
                copyOnWrite();
                ((MessageInput) this.instance).mergeAtInfoList(atInfoList);
                return this;
            }

            public Builder clearAtInfoList() {
                // Removes the whole sub-message. getAtInfoList() then returns the default instance
                // again.
                copyOnWrite();
                ((MessageInput) this.instance).clearAtInfoList();
                return this;
            }

            @Override
            public CommentInfo getCommentInfo() {
                return ((MessageInput) this.instance).getCommentInfo();
            }

            @Override
            public boolean hasCommentInfo() {
                return ((MessageInput) this.instance).hasCommentInfo();
            }

            public Builder setCommentInfo(CommentInfo commentInfo) {
                copyOnWrite();
                ((MessageInput) this.instance).setCommentInfo(commentInfo);
                return this;
            }

            public Builder setCommentInfo(CommentInfo.Builder builder) {
                // Built here as well, so later edits to the passed builder are not picked up.
                copyOnWrite();
                ((MessageInput) this.instance).setCommentInfo(builder.build());
                return this;
            }

            public Builder mergeCommentInfo(CommentInfo commentInfo) {
                // Combines with the current CommentInfo instead of replacing it. setCommentInfo
                // discards what was there.
                copyOnWrite();
                ((MessageInput) this.instance).mergeCommentInfo(commentInfo);
                return this;
            }

            public Builder clearCommentInfo() {
                copyOnWrite();
                ((MessageInput) this.instance).clearCommentInfo();
                return this;
            }

            @Override
            public int getLenInSeconds() {
                // An unset length reads as 0, the same as an explicit 0 seconds. hasLenInSeconds()
                // is the only way to tell them apart.
                return ((MessageInput) this.instance).getLenInSeconds();
            }

            @Override
            public boolean hasLenInSeconds() {
                return ((MessageInput) this.instance).hasLenInSeconds();
            }

            public Builder setLenInSeconds(int i) {
                copyOnWrite();
                ((MessageInput) this.instance).setLenInSeconds(i);
                return this;
            }

            public Builder clearLenInSeconds() {
                copyOnWrite();
                ((MessageInput) this.instance).clearLenInSeconds();
                return this;
            }

            @Override
            public boolean getIsDelWbFromMsg() {
                return ((MessageInput) this.instance).getIsDelWbFromMsg();
            }

            @Override
            public boolean hasIsDelWbFromMsg() {
                return ((MessageInput) this.instance).hasIsDelWbFromMsg();
            }

            public Builder setIsDelWbFromMsg(boolean z) {
                copyOnWrite();
                ((MessageInput) this.instance).setIsDelWbFromMsg(z);
                return this;
            }

            public Builder clearIsDelWbFromMsg() {
                copyOnWrite();
                ((MessageInput) this.instance).clearIsDelWbFromMsg();
                return this;
            }

            @Override
            public FileShareInfoPart getFileShareInfo() {
                return ((MessageInput) this.instance).getFileShareInfo();
            }

            @Override
            public boolean hasFileShareInfo() {
                return ((MessageInput) this.instance).hasFileShareInfo();
            }

            public Builder setFileShareInfo(FileShareInfoPart fileShareInfoPart) {
                copyOnWrite();
                ((MessageInput) this.instance).setFileShareInfo(fileShareInfoPart);
                return this;
            }

            public Builder setFileShareInfo(FileShareInfoPart.Builder builder) {
                // Takes a snapshot of the builder now; the caller's builder can keep changing
                // without affecting this message.
                copyOnWrite();
                ((MessageInput) this.instance).setFileShareInfo(builder.build());
                return this;
            }

            public Builder mergeFileShareInfo(FileShareInfoPart fileShareInfoPart) {
                // Merges field by field into the current FileShareInfoPart. It does not replace
                // the value.
                copyOnWrite();
                ((MessageInput) this.instance).mergeFileShareInfo(fileShareInfoPart);
                return this;
            }

            public Builder clearFileShareInfo() {
                copyOnWrite();
                ((MessageInput) this.instance).clearFileShareInfo();
                return this;
            }

            @Override
            public boolean getIsPlayableVideo() {
                return ((MessageInput) this.instance).getIsPlayableVideo();
            }

            @Override
            public boolean hasIsPlayableVideo() {
                return ((MessageInput) this.instance).hasIsPlayableVideo();
            }

            public Builder setIsPlayableVideo(boolean z) {
                copyOnWrite();
                ((MessageInput) this.instance).setIsPlayableVideo(z);
                return this;
            }

            public Builder clearIsPlayableVideo() {
                copyOnWrite();
                ((MessageInput) this.instance).clearIsPlayableVideo();
                return this;
            }

            @Override
            public PreviewDimension getPreviewDimension() {
                return ((MessageInput) this.instance).getPreviewDimension();
            }

            @Override
            public boolean hasPreviewDimension() {
                return ((MessageInput) this.instance).hasPreviewDimension();
            }

            public Builder setPreviewDimension(PreviewDimension previewDimension) {
                copyOnWrite();
                ((MessageInput) this.instance).setPreviewDimension(previewDimension);
                return this;
            }

            public Builder setPreviewDimension(PreviewDimension.Builder builder) {
                // The builder is built immediately, so the stored preview dimension is fixed at
                // this call.
                copyOnWrite();
                ((MessageInput) this.instance).setPreviewDimension(builder.build());
                return this;
            }

            public Builder mergePreviewDimension(PreviewDimension previewDimension) {
                // Fields set in the argument overwrite the current PreviewDimension. Fields unset
                // there keep their current values.
                copyOnWrite();
                ((MessageInput) this.instance).mergePreviewDimension(previewDimension);
                return this;
            }

            public Builder clearPreviewDimension() {
                copyOnWrite();
                ((MessageInput) this.instance).clearPreviewDimension();
                return this;
            }

            @Override
            public FontStyle getFontStyte() {
                // The name is spelled getFontStyte throughout the message and the interface.
                // Renaming it in one place alone would break the @Override link.
                return ((MessageInput) this.instance).getFontStyte();
            }

            @Override
            public boolean hasFontStyte() {
                return ((MessageInput) this.instance).hasFontStyte();
            }

            public Builder setFontStyte(FontStyle fontStyle) {
                copyOnWrite();
                ((MessageInput) this.instance).setFontStyte(fontStyle);
                return this;
            }

            public Builder setFontStyte(FontStyle.Builder builder) {
                // Snapshot of the passed builder, taken at this call.
                copyOnWrite();
                ((MessageInput) this.instance).setFontStyte(builder.build());
                return this;
            }

            public Builder mergeFontStyte(FontStyle fontStyle) {
                copyOnWrite();
                ((MessageInput) this.instance).mergeFontStyte(fontStyle);
                return this;
            }

            public Builder clearFontStyte() {
                copyOnWrite();
                ((MessageInput) this.instance).clearFontStyte();
                return this;
            }

            @Override
            public FileIntegrationShareInfo getFileIntegration() {
                return ((MessageInput) this.instance).getFileIntegration();
            }

            @Override
            public boolean hasFileIntegration() {
                return ((MessageInput) this.instance).hasFileIntegration();
            }

            public Builder setFileIntegration(FileIntegrationShareInfo fileIntegrationShareInfo) {
                copyOnWrite();
                ((MessageInput) this.instance).setFileIntegration(fileIntegrationShareInfo);
                return this;
            }

            public Builder setFileIntegration(FileIntegrationShareInfo.Builder builder) {
                // Snapshot of the passed builder, taken at this call.
                copyOnWrite();
                ((MessageInput) this.instance).setFileIntegration(builder.build());
                return this;
            }

            public Builder mergeFileIntegration(FileIntegrationShareInfo fileIntegrationShareInfo) {
                // Merges into the current FileIntegrationShareInfo. It does not overwrite the
                // value wholesale.
                copyOnWrite();
                ((MessageInput) this.instance).mergeFileIntegration(fileIntegrationShareInfo);
                return this;
            }

            public Builder clearFileIntegration() {
                copyOnWrite();
                ((MessageInput) this.instance).clearFileIntegration();
                return this;
            }

            @Override
            public EmojiList getEmojiList() {
                return ((MessageInput) this.instance).getEmojiList();
            }

            @Override
            public boolean hasEmojiList() {
                return ((MessageInput) this.instance).hasEmojiList();
            }

            public Builder setEmojiList(EmojiList emojiList) {
                copyOnWrite();
                ((MessageInput) this.instance).setEmojiList(emojiList);
                return this;
            }

            public Builder setEmojiList(EmojiList.Builder builder) {
                // Snapshot of the passed builder, taken at this call.
                copyOnWrite();
                ((MessageInput) this.instance).setEmojiList(builder.build());
                return this;
            }

            public Builder mergeEmojiList(EmojiList emojiList) {
                // Merges into the current EmojiList. It does not replace it.
                copyOnWrite();
                ((MessageInput) this.instance).mergeEmojiList(emojiList);
                return this;
            }

            public Builder clearEmojiList() {
                copyOnWrite();
                ((MessageInput) this.instance).clearEmojiList();
                return this;
            }

            @Override
            public boolean getIsE2EMessage() {
                return ((MessageInput) this.instance).getIsE2EMessage();
            }

            @Override
            public boolean hasIsE2EMessage() {
                return ((MessageInput) this.instance).hasIsE2EMessage();
            }

            public Builder setIsE2EMessage(boolean z) {
                copyOnWrite();
                ((MessageInput) this.instance).setIsE2EMessage(z);
                return this;
            }

            public Builder clearIsE2EMessage() {
                copyOnWrite();
                ((MessageInput) this.instance).clearIsE2EMessage();
                return this;
            }

            @Override
            public String getPreviewPath() {
                return ((MessageInput) this.instance).getPreviewPath();
            }

            @Override
            public ByteString getPreviewPathBytes() {
                return ((MessageInput) this.instance).getPreviewPathBytes();
            }

            @Override
            public boolean hasPreviewPath() {
                return ((MessageInput) this.instance).hasPreviewPath();
            }

            public Builder setPreviewPath(String str) {
                copyOnWrite();
                ((MessageInput) this.instance).setPreviewPath(str);
                return this;
            }

            public Builder setPreviewPathBytes(ByteString byteString) {
                copyOnWrite();
                ((MessageInput) this.instance).setPreviewPathBytes(byteString);
                return this;
            }

            public Builder clearPreviewPath() {
                copyOnWrite();
                ((MessageInput) this.instance).clearPreviewPath();
                return this;
            }

            @Override
            public String getGiphyID() {
                return ((MessageInput) this.instance).getGiphyID();
            }

            @Override
            public ByteString getGiphyIDBytes() {
                return ((MessageInput) this.instance).getGiphyIDBytes();
            }

            @Override
            public boolean hasGiphyID() {
                return ((MessageInput) this.instance).hasGiphyID();
            }

            public Builder setGiphyID(String str) {
                copyOnWrite();
                ((MessageInput) this.instance).setGiphyID(str);
                return this;
            }

            public Builder setGiphyIDBytes(ByteString byteString) {
                copyOnWrite();
                ((MessageInput) this.instance).setGiphyIDBytes(byteString);
                return this;
            }

            public Builder clearGiphyID() {
                copyOnWrite();
                ((MessageInput) this.instance).clearGiphyID();
                return this;
            }

            @Override
            public boolean getIsE2EInvitation() {
                return ((MessageInput) this.instance).getIsE2EInvitation();
            }

            @Override
            public boolean hasIsE2EInvitation() {
                return ((MessageInput) this.instance).hasIsE2EInvitation();
            }

            public Builder setIsE2EInvitation(boolean z) {
                copyOnWrite();
                ((MessageInput) this.instance).setIsE2EInvitation(z);
                return this;
            }

            public Builder clearIsE2EInvitation() {
                copyOnWrite();
                ((MessageInput) this.instance).clearIsE2EInvitation();
                return this;
            }

            @Override
            public String getE2EMessageFakeBody() {
                // Reads as an empty string when unset. hasE2EMessageFakeBody() separates "unset"
                // from "set to empty".
                return ((MessageInput) this.instance).getE2EMessageFakeBody();
            }

            @Override
            public ByteString getE2EMessageFakeBodyBytes() {
                return ((MessageInput) this.instance).getE2EMessageFakeBodyBytes();
            }

            @Override
            public boolean hasE2EMessageFakeBody() {
                return ((MessageInput) this.instance).hasE2EMessageFakeBody();
            }

            public Builder setE2EMessageFakeBody(String str) {
                copyOnWrite();
                ((MessageInput) this.instance).setE2EMessageFakeBody(str);
                return this;
            }

            public Builder setE2EMessageFakeBodyBytes(ByteString byteString) {
                copyOnWrite();
                ((MessageInput) this.instance).setE2EMessageFakeBodyBytes(byteString);
                return this;
            }

            public Builder clearE2EMessageFakeBody() {
                copyOnWrite();
                ((MessageInput) this.instance).clearE2EMessageFakeBody();
                return this;
            }

            @Override
            public boolean getIsFirstE2EP2PMsg() {
                return ((MessageInput) this.instance).getIsFirstE2EP2PMsg();
            }

            @Override
            public boolean hasIsFirstE2EP2PMsg() {
                return ((MessageInput) this.instance).hasIsFirstE2EP2PMsg();
            }

            public Builder setIsFirstE2EP2PMsg(boolean z) {
                copyOnWrite();
                ((MessageInput) this.instance).setIsFirstE2EP2PMsg(z);
                return this;
            }

            public Builder clearIsFirstE2EP2PMsg() {
                copyOnWrite();
                ((MessageInput) this.instance).clearIsFirstE2EP2PMsg();
                return this;
            }
        }

    }

    /**
     * Shared by MessageInput and its Builder, so reading code can accept either one without
     * building first.
     */
    public interface MessageInputOrBuilder extends MessageLiteOrBuilder {
        AtInfoList getAtInfoList();

        String getBody();

        ByteString getBodyBytes();

        CommentInfo getCommentInfo();

        String getE2EMessageFakeBody();

        ByteString getE2EMessageFakeBodyBytes();

        EmojiList getEmojiList();

        FileIntegrationShareInfo getFileIntegration();

        FileShareInfoPart getFileShareInfo();

        FontStyle getFontStyte();

        String getGiphyID();

        ByteString getGiphyIDBytes();

        boolean getIsAtAllGroupMembers();

        boolean getIsDelWbFromMsg();

        boolean getIsE2EInvitation();

        boolean getIsE2EMessage();

        boolean getIsFirstE2EP2PMsg();

        boolean getIsMyNote();

        boolean getIsPlayableVideo();

        int getLenInSeconds();

        String getLocalFilePath();

        ByteString getLocalFilePathBytes();

        int getMsgSubType();

        int getMsgType();

        PreviewDimension getPreviewDimension();

        String getPreviewPath();

        ByteString getPreviewPathBytes();

        String getSessionID();

        ByteString getSessionIDBytes();

        /**
         * Index must be in 0 to getVecMessageAtListCount() minus 1.
         */
        String getVecMessageAtList(int i);

        ByteString getVecMessageAtListBytes(int i);

        int getVecMessageAtListCount();

        /**
         * Callers must not rely on changing this list. The builder hands out a read-only view.
         */
        List<String> getVecMessageAtListList();

        /**
         * Each has method reports presence only. The matching getter returns a default value or
         * default instance when the field is absent.
         */
        boolean hasAtInfoList();

        boolean hasBody();

        boolean hasCommentInfo();

        boolean hasE2EMessageFakeBody();

        boolean hasEmojiList();

        boolean hasFileIntegration();

        boolean hasFileShareInfo();

        boolean hasFontStyte();

        boolean hasGiphyID();

        boolean hasIsAtAllGroupMembers();

        boolean hasIsDelWbFromMsg();

        boolean hasIsE2EInvitation();

        boolean hasIsE2EMessage();

        boolean hasIsFirstE2EP2PMsg();

        boolean hasIsMyNote();

        boolean hasIsPlayableVideo();

        boolean hasLenInSeconds();

        boolean hasLocalFilePath();

        boolean hasMsgSubType();

        boolean hasMsgType();

        boolean hasPreviewDimension();

        boolean hasPreviewPath();

        boolean hasSessionID();
    }
}
