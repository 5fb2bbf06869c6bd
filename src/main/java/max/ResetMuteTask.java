package max;

import com.cysadex.call.frontend.BaseCallActivity;

/**
 * Ends the short mute a call screen applies while the user presses keypad (DTMF) keys, so the
 * far end hears the tones and not the room; each key press posts it 500 ms later again.
 */
public final class ResetMuteTask implements Runnable {

    public final BaseCallActivity activity;
    public final int kind;

    public ResetMuteTask(BaseCallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.dtmfMuteActive) {
            activity.dtmfMuteActive = false;
            if (activity.currentCall != null) {
                activity.currentCall.setMuted(false);
            }
        }
    }
}
