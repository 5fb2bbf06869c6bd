package max;

import android.content.DialogInterface;

import com.cysadex.call.frontend.BaseCallActivity;

/**
 * Item clicks of a single-choice dialog. kind picks the dialog, and target must be of the type
 * that kind casts to.
 * kind 1: the call screen's audio route dialog (items of R.array.audio_routes: phone, speaker,
 * Bluetooth); target is the BaseCallActivity. Phone means the wired headset when one is plugged in.
 */
public final class DialogItemListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogItemListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            BaseCallActivity activity = (BaseCallActivity) target;
            AudioRouteManager routeManager = activity.getAudioRouteManager();
            AudioRoute route;
            if (which == 1) {
                route = AudioRoute.SPEAKER;
            } else if (which == 2) {
                route = AudioRoute.BLUETOOTH;
            } else {
                route = routeManager.isHeadsetPlugged() ? AudioRoute.HEADSET : AudioRoute.EARPIECE;
            }
            BaseCallActivity.LOG.userAction("Chose audio route " + route.analyticsName);
            routeManager.setRoute(route);
        }
        dialog.dismiss();
    }
}
