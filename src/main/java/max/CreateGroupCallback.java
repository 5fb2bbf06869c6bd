package max;

import android.content.Intent;

/**
 * Reports the outcome of a group chat request to the intent's sender. Kind REPLY_WITH_CONVERSATION
 * (a new group chat) adds the conversation id to the reply; any other kind sends the result alone.
 */
public final class CreateGroupCallback {
    public static final int REPLY_WITH_CONVERSATION = 2;

    public final IMIntentHandler service;
    public final Intent intent;
    public final String action;
    public final int kind;

    public CreateGroupCallback(IMIntentHandler service, Intent intent, String action, int kind) {
        this.service = service;
        this.intent = intent;
        this.action = action;
        this.kind = kind;
    }

    public void finish(ResultCode result, String conversationId) {
        if (this.kind == REPLY_WITH_CONVERSATION) {
            this.service.sendResultWithConversation(this.intent, this.action, result, conversationId);
        } else {
            this.service.sendResult(this.intent, this.action, result);
        }
    }
}
