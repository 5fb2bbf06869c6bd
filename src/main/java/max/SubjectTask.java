/*
 * Runs one group-chat subject operation against the IMProcessor's group chat manager, read when
 * the task runs. Create mode reports the new room's JID, or a failure, through the callback. Set
 * mode has no callback and only logs failures.
 */
package max;

/**
 * A group chat's subject: mode MODE_CREATE makes a new group chat with it, mode MODE_SET renames an
 * existing one.
 */
public final class SubjectTask implements Runnable {
    public static final int MODE_SET = 0;
    public static final int MODE_CREATE = 1;

    public final IMProcessor imProcessor;
    public final String conversationId;
    public final String subject;
    public final CreateGroupCallback callback;
    public final int mode;

    /**
     * Create-mode constructor: no conversation exists yet, so conversationId stays null.
     */
    public SubjectTask(IMProcessor imProcessor, String subject, CreateGroupCallback callback, int mode) {
        this.imProcessor = imProcessor;
        this.conversationId = null;
        this.subject = subject;
        this.callback = callback;
        this.mode = mode;
    }

    /**
     * Set-mode constructor: it targets an existing conversation and has no callback to report to.
     */
    public SubjectTask(IMProcessor imProcessor, String conversationId, String subject, int mode) {
        this.imProcessor = imProcessor;
        this.conversationId = conversationId;
        this.subject = subject;
        this.callback = null;
        this.mode = mode;
    }

    @Override
    public void run() {
        GroupChatManager groupChat = this.imProcessor.groupChat;
        if (this.mode == MODE_CREATE) {
            // A missing manager, meaning not signed in, yields no room JID, the same as a failed
            // creation.
            String roomJid = groupChat == null ? null : groupChat.create(this.subject);
            if (this.callback != null) {
                // Success depends only on whether a room JID came back. On failure the callback
                // receives ERROR_NO_GROUP_CHAT with a null JID.
                this.callback.finish(roomJid != null ? ResultCode.SUCCESS : ResultCode.ERROR_NO_GROUP_CHAT, roomJid);
            }
            return;
        }
        // Without a manager the result is ERROR_NOT_SIGNED_IN, and setSubject is never called.
        ResultCode result = groupChat == null ? ResultCode.ERROR_NOT_SIGNED_IN : groupChat.setSubject(this.conversationId, this.subject);
        if (!result.isSuccess()) {
            IMProcessor.LOG.log("Setting the group chat subject failed: " + result, 5);
        }
    }
}
