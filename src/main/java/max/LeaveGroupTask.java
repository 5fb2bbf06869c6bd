/*
 * Runs on its own to leave the group conversation with the given id through the processor's group
 * chat, and logs the outcome.
 */
package max;

/** Leaves a group chat; its stored conversation stays. */
public final class LeaveGroupTask implements Runnable {
    public final IMProcessor imProcessor;
    public final String conversationId;

    public LeaveGroupTask(IMProcessor imProcessor, String conversationId) {
        this.imProcessor = imProcessor;
        this.conversationId = conversationId;
    }

    @Override
    public void run() {
        GroupChatManager groupChat = this.imProcessor.groupChat;
        // With no group chat manager, the result is ERROR_NOT_SIGNED_IN and no leave is tried.
        ResultCode result = groupChat == null ? ResultCode.ERROR_NOT_SIGNED_IN : groupChat.leave(this.conversationId);
        // Success logs at level 4, any other result at 5.
        IMProcessor.LOG.log("Leave group chat: " + result, result.isSuccess() ? 4 : 5);
    }
}
