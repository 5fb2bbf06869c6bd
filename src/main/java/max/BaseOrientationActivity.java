/*
 * Base activity that picks the requested screen orientation and shows two floating rotate buttons.
 * The requested orientation comes from getForcedOrientation or, failing that, the stored default,
 * and is applied in onCreate before super and again in onStart. appOrientation, taken from the
 * saved or default orientation, decides which orientation each button offers. onResume adds both
 * buttons to the window manager and enables the OrientationListener built in onCreate with a
 * RotateButtonCallback; onPause disables the listener and removes the buttons. Preferences,
 * Analytics2, ClientConfig and Dependencies come lazily from Koin, and the trackers in
 * Dependencies are registered in onCreate and unregistered in onDestroy.
 */
package max;

import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cysadex.call.frontend.InVideoCallActivity;
import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.global.App;
import com.cysadex.global.frontend.IncomingCallOrMeetingPlaceholderActivity;
import com.cysadex.global.frontend.SplashScreenActivity;
import com.cysadex.main.frontend.MainActivity;

import java.util.LinkedHashMap;

import max.OrientationWatcher.Orientation;
import org.koin.core.component.KoinComponent;
import kotlin.Lazy;
import org.koin.core.Koin;

public abstract class BaseOrientationActivity extends AppCompatActivity implements KoinComponent {
    public static final Companion Companion = new Companion();
    public static final Logger2 log = new Logger2(BaseOrientationActivity.class);

    // Orientation to request instead of the default one, or null to use the default.
    public Orientation getForcedOrientation() {
        return null;
    }

    // Caller type passed to the events config when the activity resumes, or null for none.
    public CallerType getOrientationOverride() {
        return null;
    }

    /**
     * Each resolver runs on the first getValue and looks its type up in Koin; since this class is
     * only a KoinComponent, that is the root scope of getKoin() unless a subclass also implements
     * KoinScopeComponent. Later getValue calls return the same instance.
     */
    public final Lazy prefsLazy = Lazies.lazy(1, new PrefsResolver(this));
    public final Lazy appStateLazy = Lazies.lazy(1, new AppStateResolver(this));
    public final Lazy eventsLazy = Lazies.lazy(1, new EventsResolver(this));
    public final Lazy dependenciesLazy = Lazies.lazy(1, new DependenciesResolver(this));

    public final AppPrefs getPrefs() {
        return (AppPrefs) prefsLazy.getValue();
    }
    public final Analytics2 getAppState() {
        return (Analytics2) appStateLazy.getValue();
    }
    public final ClientConfig getEvents() {
        return (ClientConfig) eventsLazy.getValue();
    }

    public final Dependencies getDependencies() {
        return (Dependencies) dependenciesLazy.getValue();
    }

    public static Orientation defaultOrientation;

    public static boolean orientationLocked;

    /**
     * Set at the end of updateRequestedOrientation from the saved orientation or else the default;
     * read by updateRotateButtonOrientations and showRotateButton.
     */
    public Orientation appOrientation;

    // The buttons which allow the user to switch orientation.
    public View rightRotateButton, leftRotateButton;

    // The orientation found when the rotate button was last shown; updated in showRotateButton.
    public Orientation lastRotateOrientation;

    // A listener for changes in the rotation of the physical device.
    public OrientationListener orientationListener;

    public boolean stateFlag;

    public final Orientation[] landscapeAndPortrait;

    public final Orientation[] reverseLandscapeAndPortrait;

    public BaseOrientationActivity() {
        super();
        new LinkedHashMap<>();
        landscapeAndPortrait = new Orientation[]{Orientation.LANDSCAPE, Orientation.PORTRAIT};
        reverseLandscapeAndPortrait = new Orientation[]{Orientation.REVERSE_LANDSCAPE, Orientation.PORTRAIT};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set the orientation before the call to super.
        updateRequestedOrientation();
        super.onCreate(savedInstanceState);

        // Runs OrientationCollector in the activity's lifecycle scope, so the coroutine is
        // cancelled when the activity is destroyed.
        CoroutineLauncher.launch(KtxUtils.lifecycleScope(this), null, 0, new OrientationCollector(this, null), 3);

        // These five registrations are undone one for one in onDestroy; the two lists must stay in
        // step, or a tracker is left registered after the activity is gone.
        Dependencies dependencies = getDependencies();
        dependencies.orientationTracker.register();
        dependencies.appStateTracker.register();
        dependencies.eventTracker.register();
        dependencies.prefsTracker.register();
        dependencies.clientTracker.register();

        // Call back to change the rotate button
        orientationListener = new OrientationListener(this, KtxUtils.lifecycleScope(this), new RotateButtonCallback(this));
    }

    /**
     * Shows the "Set default orientation" dialog on the main screen if the user has switched
     * orientation and has not seen the dialog yet.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Display the dialog prompting the user to update their default orientation if necessary.
        if (getPrefs().getBoolean("OrientationSwitched", false)
                && !getPrefs().getBoolean("OrientationPopupSeenDialog", false)
                && (Object) this instanceof MainActivity) {
            log.d("Show 'Set default orientation' dialog", 4);
            AlertDialog.Builder popupDialogBuilder = new AlertDialog.Builder(this);
            popupDialogBuilder.setTitle(R.string.set_default_orientation_dialog_title);
            popupDialogBuilder.setMessage(R.string.set_default_orientation_dialog_message);
            // Not cancelable, so back or an outside tap cannot close it; the user has to pick one
            // of the two buttons.
            popupDialogBuilder.setCancelable(false);
            AlertDialog dialog = popupDialogBuilder.setPositiveButton(R.string.set_default_orientation_dialog_go_to_settings,
                    new DialogActionListener(this, 3))
                    .setNegativeButton(R.string.set_default_orientation_dialog_no_thanks, new DialogButtonListener(this, 5))
                    .create();
            // Kept in a field so onDestroy can dismiss it, because a dialog still showing when its
            // activity is destroyed leaks its window.
            defaultOrientationDialog = dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reads the orientation again on every start, so a default changed while this activity was
        // stopped is applied when it comes back.
        updateRequestedOrientation();
    }

    @Override
    public void onResume() {
        super.onResume();

        CallerType override = getOrientationOverride();
        if (override != null) {
            getEvents().track(override);
        }

        if (canRotateScreen()) {
            // Buttons are inflated with no parent because they are added straight to the window
            // manager as separate overlay windows, not into this layout.
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            leftRotateButton = layoutInflater.inflate(R.layout.rotate_button_left,
                    null);
            rightRotateButton = layoutInflater.inflate(R.layout.rotate_button_right,
                    null);

            WindowManager.LayoutParams rightLayoutParams =
                    createRotateButtonLayoutParams(Orientation.LANDSCAPE);
            WindowManager.LayoutParams leftLayoutParams =
                    createRotateButtonLayoutParams(Orientation.REVERSE_LANDSCAPE);

            // The pairs cross: rightRotateButton gets the END-gravity params built for
            // REVERSE_LANDSCAPE and leftRotateButton the START-gravity params built for LANDSCAPE,
            // so each button ends up on the edge its name suggests.
            getWindowManager().addView(rightRotateButton, leftLayoutParams);
            getWindowManager().addView(leftRotateButton, rightLayoutParams);

            // Button orientations are posted before the listener is enabled, and the listener's
            // stored currentOrientation is passed back to it once so it is handled right away
            // rather than on the next change.
            updateRotateButtonOrientations();
            orientationListener.updateOrientation(orientationListener.currentOrientation);
            orientationListener.enable();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // A non-null button means onResume added the buttons and enabled the listener, so both are
        // undone here.
        if (leftRotateButton != null || rightRotateButton != null) {
            // Stop listening for device rotation while paused.
            orientationListener.disable();

            // WindowManager throws IllegalArgumentException for a view it does not hold; that is
            // logged instead of crashing onPause.
            try {
                getWindowManager().removeViewImmediate(leftRotateButton);
                getWindowManager().removeViewImmediate(rightRotateButton);
            } catch (IllegalArgumentException e) {
                log.e("Rotate button not added", e);
            }

            // Clearing both makes a second onPause skip this block and makes the next onResume
            // build new views.
            rightRotateButton = leftRotateButton = null;
        }
    }

    /**
     * Computes the requested orientation and appOrientation from preferences; it runs before
     * super.onCreate and again on every onStart.
     */
    public final void updateRequestedOrientation() {
        if ((Object) this instanceof SplashScreenActivity) {
            App.Companion companion = App.Companion;
            App.Companion companionAgain = App.Companion;
        }

        // IncomingCallOrMeetingPlaceholderActivity keeps whatever orientation it already requests;
        // only appOrientation is updated for it.
        if (!((Object) this instanceof IncomingCallOrMeetingPlaceholderActivity)) {
            Orientation override = getForcedOrientation();
            // A forced orientation from a subclass wins over the stored default.
            Orientation orientation = override == null ? getPrefs().getDefaultOrientation() : override;

            // Both landscape values map to SENSOR_LANDSCAPE, so the sensor picks the side, and
            // every other value, PORTRAIT included, gives SCREEN_ORIENTATION_PORTRAIT; for example
            // a default of REVERSE_LANDSCAPE requests SENSOR_LANDSCAPE.
            int newOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            switch (orientation) {
                case LANDSCAPE:
                case REVERSE_LANDSCAPE:
                    newOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                    break;
                default:
                    break;
            }
            // setRequestedOrientation is called only when the value differs, so the calls from
            // onCreate and onStart repeat no request.
            if (getRequestedOrientation() != newOrientation) {
                setRequestedOrientation(newOrientation);
            }
        }

        // For appOrientation a saved orientation takes precedence over the default, and the forced
        // orientation used above plays no part.
        Orientation savedOrientation = getPrefs().getSavedOrientation();
        appOrientation = savedOrientation == null ?
                getPrefs().getDefaultOrientation() : savedOrientation;
    }

    /**
     * In either landscape both buttons offer PORTRAIT; in PORTRAIT the left button offers
     * LANDSCAPE and the right one REVERSE_LANDSCAPE; any other value leaves the buttons as they
     * are.
     */
    public final void updateRotateButtonOrientations() {
        switch (appOrientation) {
            case LANDSCAPE:
            case REVERSE_LANDSCAPE:
                postRotateButtonOrientation(rightRotateButton, Orientation.PORTRAIT);
                postRotateButtonOrientation(leftRotateButton, Orientation.PORTRAIT);
                break;
            case PORTRAIT:
                postRotateButtonOrientation(leftRotateButton, Orientation.LANDSCAPE);
                postRotateButtonOrientation(rightRotateButton, Orientation.REVERSE_LANDSCAPE);
                break;
            default:
                break;
        }
    }

    /**
     * Posting queues the PostedAction on the view's message queue instead of running it now; null
     * views are skipped, so this can be called when the buttons are not inflated.
     */
    public final void postRotateButtonOrientation(View view, Orientation orientation) {
        if (view != null) {
            view.post(new PostedAction(this, view, orientation, 4));
        }
    }

    /**
     * Builds params for a small overlay window: WRAP_CONTENT size, TYPE_APPLICATION,
     * FLAG_NOT_FOCUSABLE so key input keeps going to the activity, and a translucent pixel format.
     */
    public final WindowManager.LayoutParams createRotateButtonLayoutParams(Orientation orientation) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // The same converted offset of 12 is a y offset from the top in PORTRAIT and an x offset
        // inward from the start or end edge in the two landscape cases; other values keep zero
        // offsets and default gravity.
        final int buttonTopOffsetPx =
                DimensionUtils.INSTANCE.toPixels(12, 1);
        switch (orientation) {
            case PORTRAIT:
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                layoutParams.y = buttonTopOffsetPx;
                break;
            case LANDSCAPE:
                layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                layoutParams.x = buttonTopOffsetPx;
                break;
            case REVERSE_LANDSCAPE:
                layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                layoutParams.x = buttonTopOffsetPx;
                break;
            default:
                break;
        }
        return layoutParams;
    }

    /**
     * Makes the button visible, stores appOrientation in lastRotateOrientation and announces the
     * button to accessibility services with its label; a missing rotateText gives a null label,
     * but the layout must contain rotateButton or announceForAccessibility throws a
     * NullPointerException.
     */
    public final void showRotateButton(View buttonView) {
        buttonView.setVisibility(View.VISIBLE);
        TextView rotateText = (TextView) buttonView.findViewById(R.id.rotateText);
        CharSequence rotateTextString = rotateText == null ? null : rotateText.getText();
        View rotateButton = buttonView.findViewById(R.id.rotateButton);
        lastRotateOrientation = appOrientation;
        rotateButton.announceForAccessibility(
                getString(R.string.rotate_button_display_hint, rotateTextString));
    }

    /**
     * GONE rather than INVISIBLE, so hidden overlays take no space; the null checks cover calls
     * after onPause has cleared the fields.
     */
    public final void hideRotateButtons() {
        if (leftRotateButton != null) {
            leftRotateButton.setVisibility(View.GONE);
        }
        if (rightRotateButton != null) {
            rightRotateButton.setVisibility(View.GONE);
        }
    }

    /** Return whether we should display the rotate button on the current view. */
    public final boolean canRotateScreen() {
        // isInMultiWindowMode exists only from API 24 (N), so older devices skip that check and
        // allow the buttons.
        return
                !((Object) this instanceof SplashScreenActivity) &&
                        !((Object) this instanceof InVideoCallActivity) &&
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? !isInMultiWindowMode() : true);
    }

    public AlertDialog defaultOrientationDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the shared subscriptions, then unregisters the same five trackers that onCreate
        // registered.
        Dependencies dependencies = getDependencies();
        CoreUtils.dispose(dependencies.core.subscriptions);
        dependencies.orientationTracker.unregister();
        dependencies.appStateTracker.unregister();
        dependencies.eventTracker.unregister();
        dependencies.prefsTracker.unregister();
        dependencies.clientTracker.unregister();
        if (defaultOrientationDialog != null) {
            defaultOrientationDialog.dismiss();
        }
    }

    /**
     * Uses the global Koin context, which the resolvers reach through getKoin() whenever this
     * activity is not a KoinScopeComponent.
     */
    @Override
    public final Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    public static final class Companion {}
}
