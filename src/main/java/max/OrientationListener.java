package max;

import android.content.Context;
import android.view.OrientationEventListener;

import kotlinx.coroutines.CoroutineScope;

import max.OrientationWatcher.Orientation;

/**
 * Follows the device's physical rotation for BaseOrientationActivity and hands each new
 * orientation (portrait, landscape either way) to the rotate-button callback.
 */
public final class OrientationListener extends OrientationEventListener {
    public final CoroutineScope scope;
    public final RotateButtonCallback callback;
    public Orientation currentOrientation = Orientation.PORTRAIT;

    public OrientationListener(Context context, CoroutineScope scope, RotateButtonCallback callback) {
        super(context);
        this.scope = scope;
        this.callback = callback;
    }

    /** Takes orientation as the device's current one and tells the callback. */
    public final void updateOrientation(Orientation orientation) {
        currentOrientation = orientation;
        callback.onOrientationChanged(orientation);
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        Orientation next;
        if (degrees >= 60 && degrees <= 120) {
            next = Orientation.REVERSE_LANDSCAPE;
        } else if (degrees >= 240 && degrees <= 300) {
            next = Orientation.LANDSCAPE;
        } else if (degrees <= 30 || degrees >= 330) {
            next = Orientation.PORTRAIT;
        } else {
            return;
        }
        if (next != currentOrientation) {
            updateOrientation(next);
        }
    }
}
