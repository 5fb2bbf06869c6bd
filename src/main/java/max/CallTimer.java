package max;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.widget.TextView;

/**
 * Shows a call's running time (e.g. "1:05", "1:02:03") in a text view, updated every second on
 * the main thread from start until removeMessages(0).
 */
public final class CallTimer extends Handler {

    public final TextView view;
    /** The call's start, in elapsed realtime. */
    public long startRealtime;

    public CallTimer(TextView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    /** Starts (or restarts) counting from startTimeMillis, a wall-clock time (System.currentTimeMillis). */
    public final void start(long startTimeMillis) {
        long sinceStart = Math.max(0L, System.currentTimeMillis() - startTimeMillis);
        startRealtime = SystemClock.elapsedRealtime() - sinceStart;
        removeMessages(0);
        sendEmptyMessage(0);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0) {
            return;
        }
        long seconds = (SystemClock.elapsedRealtime() - startRealtime) / 1000L;
        view.setText(DateUtils.formatElapsedTime(seconds));
        sendEmptyMessageDelayed(0, 1000L);
    }
}
