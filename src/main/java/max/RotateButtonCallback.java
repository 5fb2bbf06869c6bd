package max;

import android.view.View;

import max.OrientationWatcher.Orientation;

/**
 * Shows the rotate button that matches the way the device is held when that differs from the
 * app's orientation, and hides the buttons when the two agree.
 */
public final class RotateButtonCallback {
    public final BaseOrientationActivity activity;

    public RotateButtonCallback(BaseOrientationActivity activity) {
        this.activity = activity;
    }

    public final void onOrientationChanged(Orientation deviceOrientation) {
        activity.hideRotateButtons();
        Orientation appOrientation = activity.appOrientation;
        if (appOrientation == null || deviceOrientation == appOrientation) {
            return;
        }
        View button;
        if (appOrientation == Orientation.PORTRAIT) {
            // The left button offers landscape, the right one reverse landscape.
            button = deviceOrientation == Orientation.LANDSCAPE ? activity.leftRotateButton : activity.rightRotateButton;
        } else if (deviceOrientation == Orientation.PORTRAIT) {
            // Both buttons go back to portrait; show the one on the side the app is turned to.
            button = appOrientation == Orientation.LANDSCAPE ? activity.leftRotateButton : activity.rightRotateButton;
        } else {
            return;
        }
        if (button != null) {
            activity.showRotateButton(button);
        }
    }
}
