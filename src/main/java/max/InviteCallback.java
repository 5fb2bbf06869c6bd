package max;

import android.content.Intent;

/** Reports the outcome of inviting participants into a group chat to the intent's sender. */
public final class InviteCallback {
    public final IMIntentHandler service;
    public final Intent intent;
    public final String action;

    public InviteCallback(IMIntentHandler service, Intent intent, String action) {
        this.service = service;
        this.intent = intent;
        this.action = action;
    }

    /** failedJids: the addresses that could not be invited, or null. */
    public void finish(ResultCode result, String[] failedJids) {
        if (failedJids != null && failedJids.length != 0) {
            IMIntentHandler.LOG.log("Not invited: " + LogFormatter.INSTANCE.formatList(ArrayUtils.toList(failedJids)), 5);
        }
        this.service.sendResult(this.intent, this.action, result);
    }
}
