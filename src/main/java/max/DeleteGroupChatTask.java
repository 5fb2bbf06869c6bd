package max;

import kotlin.jvm.internal.Ref;

/**
 * Leaves the group chat of a conversation being deleted. A failure is put in the shared result,
 * which the delete reports to analytics.
 */
public final class DeleteGroupChatTask implements Runnable {
    public final Ref.ObjectRef result;
    public final IMProcessor processor;
    public final String conversationId;

    public DeleteGroupChatTask(Ref.ObjectRef result, IMProcessor processor, String conversationId) {
        this.result = result;
        this.processor = processor;
        this.conversationId = conversationId;
    }

    @Override
    public final void run() {
        GroupChatManager groupChats = processor.groupChat;
        ResultCode outcome = groupChats == null ? ResultCode.ERROR_NOT_SIGNED_IN : groupChats.leave(conversationId);
        if (!outcome.isSuccess()) {
            IMProcessor.LOG.log("Leaving group chat failed: " + outcome, 5);
            result.element = outcome.reason;
        }
    }
}
