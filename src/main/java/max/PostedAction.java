/*
 * Sets up a rotate control and handles taps on it. run tags the view with its target orientation
 * and wires the inner rotateText and rotateButton, skipping either one when the view lacks it.
 * rotate saves the choice to prefs, records analytics, applies the orientation to the activity and
 * then refreshes the activity's rotate buttons.
 */
package max;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import com.cysadex.cp.SonicNet_724.R;

import java.util.Collections;

import max.OrientationWatcher.Orientation;

/**
 * Posted to a rotate button's queue (kind 4): points the button at orientation, labels it, and
 * makes a tap turn the app to that orientation and remember it.
 */
public final class PostedAction implements Runnable {
    public final BaseOrientationActivity activity;
    public final View view;
    public final Orientation orientation;
    public final int kind;

    public PostedAction(BaseOrientationActivity activity, View view, Orientation orientation, int kind) {
        this.activity = activity;
        this.view = view;
        this.orientation = orientation;
        this.kind = kind;
    }

    @Override
    public final void run() {
        view.setTag(orientation);
        TextView rotateText = view.findViewById(R.id.rotateText);
        if (rotateText != null) {
            // Any orientation other than PORTRAIT gets the landscape label.
            rotateText.setText(orientation == Orientation.PORTRAIT
                    ? R.string.rotate_button_to_portrait : R.string.rotate_button_to_landscape);
        }
        View rotateButton = view.findViewById(R.id.rotateButton);
        if (rotateButton != null) {
            rotateButton.setOnClickListener(v -> rotate());
        }
    }

    public final void rotate() {
        BaseOrientationActivity.log.info("Clicked rotate button to " + orientation);
        AppPrefs prefs = activity.getPrefs();
        // OrientationSwitched is set together with the saved orientation, which records that the
        // user picked one with the button.
        OrientationPrefsKt.putSavedOrientation(prefs, orientation);
        prefs.putBoolean("OrientationSwitched", true);
        activity.getEvents().analytics.track("Orientation - Rotate button",
                Collections.singletonMap("Orientation", orientation.name()));
        activity.appOrientation = orientation;
        // Landscape uses the sensor variant, so either landscape direction is allowed, while
        // portrait is fixed.
        activity.setRequestedOrientation(orientation == Orientation.PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        activity.hideRotateButtons();
        activity.updateRotateButtonOrientations();
    }
}
