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
    /** Received packets lost (percent of those sent) from which the call has high packet loss. */
    public static final long HIGH_LOSS_PERCENT = 10L;
    /** RTCP round-trip time (ms) from which the call has a poor RTT. */
    public static final int POOR_RTT_MS = 500;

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
        CallMediaStats stats = pjsua.getCallStats(call.callId);
        if (stats != null) {
            mediaStats = stats;
            // What the call's end reads: whether any audio came in, and the quality problems seen.
            long received = stats.getRx().getPackets();
            long lost = stats.getRx().getLost();
            call.hadAudio = received > 0;
            if (lost > 0 && lost * 100 / (received + lost) >= HIGH_LOSS_PERCENT) {
                call.qualityProblems.add(CallQualityIssue.HIGH_PACKET_LOSS);
            }
            if (stats.getRtt_calculated_via_RR_lastseqno() >= POOR_RTT_MS) {
                call.qualityProblems.add(CallQualityIssue.POOR_RTT);
            }
        }
        handler.postDelayed(this, INTERVAL_MS);
    }
}
