package max;

import android.os.SystemClock;

/**
 * Parameters sent with a call's analytics events: when the call's tracking started (elapsed
 * realtime), so events can report the time since.
 */
public final class CallEventParams {

    public final long startRealtime;

    public CallEventParams(long startRealtime) {
        this.startRealtime = startRealtime;
    }

    /** Kotlin-style defaults: bit 0 of mask set takes "now" for startRealtime. */
    public CallEventParams(long startRealtime, int mask, Object marker) {
        this((mask & 1) != 0 ? SystemClock.elapsedRealtime() : startRealtime);
    }

    public final long elapsed() {
        return SystemClock.elapsedRealtime() - startRealtime;
    }
}
