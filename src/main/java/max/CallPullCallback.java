package max;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.cysadex.calljump.frontend.CallPullActivity;
import com.cysadex.cp.SonicNet_724.R;

/**
 * Receives the jump service's answer to a call pull (CallJumpService.pullCall) on the handler's
 * thread. Started: the pull screen closes and the call comes in as a new call on this device.
 * Failed: the user is told and the screen closes.
 */
public final class CallPullCallback extends ResultReceiver {
    private final CallPullActivity activity;
    private final MessageDisplayer messageDisplayer;

    public CallPullCallback(CallPullActivity activity, Handler handler, MessageDisplayer messageDisplayer) {
        super(handler);
        this.activity = activity;
        this.messageDisplayer = messageDisplayer;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == CallJumpService.RESULT_STARTED) {
            CallPullActivity.LOG.log("Call pull started as call " + resultData.getInt("CALL_ID", -1), 4);
            activity.finish();
            return;
        }
        CallPullActivity.LOG.log("Call pull failed", 5);
        messageDisplayer.show(R.string.call_jump_failed);
        activity.finishAfterError();
    }
}
