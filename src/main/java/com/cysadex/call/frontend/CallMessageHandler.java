package com.cysadex.call.frontend;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import max.CallLookup;

/**
 * The call screen's message queue on the main thread. A what 0 message refreshes the calls the
 * screen shows; updateCall says which call is now in front (after a swap) and asks for one.
 */
public final class CallMessageHandler extends Handler {
    private final BaseCallActivity activity;

    /** The far end of the call in front, as last given to updateCall. */
    public CallLookup.Details call;

    public CallMessageHandler(BaseCallActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    public void updateCall(CallLookup.Details details) {
        call = details;
        sendEmptyMessage(0);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0 && !activity.isFinishing()) {
            activity.refreshCallInfo();
            activity.updateControls();
        }
    }
}
