package max;

import com.cysadex.call.frontend.BaseCallActivity;

/**
 * A call screen's listener on the audio route: each change (speaker, earpiece, headset,
 * Bluetooth) makes the screen update its route buttons on the main thread.
 */
public final class AudioRouteListener implements AudioRouteManager.Listener {

    public final BaseCallActivity activity;

    public AudioRouteListener(BaseCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRouteChanged(AudioRoute route) {
        activity.runOnUiThread(activity::onAudioRouteChanged);
    }
}
