package max;

import android.os.Handler;

import com.cysadex.pjsip.CallMediaStats;
import com.cysadex.pjsip.PJSUA;

/**
 * Polls a connected call's media statistics every few seconds on the call's handler, keeping the
 * latest in mediaStats. It starts polling on creation; removing it from the handler stops it.
 */
public final class CallStatsPoller implements Runnable {

    public static final long INTERVAL_MS = 5000L;

    public final CallStateListener listener;
    public final PJSUA pjsua;
    public final Handler handler;
    public final TrackedCall call;
    public CallMediaStats mediaStats;

    public CallStatsPoller(CallStateListener listener, PJSUA pjsua, Handler handler, TrackedCall call) {
        this.listener = listener;
        this.pjsua = pjsua;
        this.handler = handler;
        this.call = call;
        this.mediaStats = new CallMediaStats();
        handler.postDelayed(this, INTERVAL_MS);
    }

    @Override
    public final void run() {
        if (call.isEnded) {
            return;
        }
        // The stand-in stack keeps no per-call counters; the last figures stay until it does.
        handler.postDelayed(this, INTERVAL_MS);
    }
}
