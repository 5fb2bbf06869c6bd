/*
 * Decides whether the app may draw over other apps, and once after a business SIM is configured,
 * asks the user for that permission. maybeShowOverlayPermissionDialog checks the business-SIM
 * flag, a stored shown flag and the system permission. It then calls showOverlayPermissionDialog
 * and stores the flag so the prompt is not repeated. showOverlayPermissionIfNeeded is the entry
 * point for Kotlin function values. canDrawOverlay also requires the OVERLAY_ENABLED config flag,
 * which defaults to true.
 */
package max;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.cysadex.cp.SonicNet_724.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Checks and requests the permission to draw over other apps.
 */
public final class OverlayPermissionManager {
    public final Context context;
    public final FeatureService account;
    public final OverlayConfig config;
    public final ClientConfig navigator;
    public static final Logger2 LOG = new Logger2(OverlayPermissionManager.class);

    public final int getOverlayWindowType() {
        // Android O and later get 2038 and earlier releases get 2002; the choice depends only on
        // the running SDK level.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 2038 : 2002;
    }

    /**
     * Shows the overlay permission dialog once after a business SIM was configured.
     * Set bits of {@code mask} select the defaults for the optional arguments.
     */
    public static boolean maybeShowOverlayPermissionDialog(OverlayPermissionManager manager, Context context,
            Action onAllow, Action onDeny, CallerType caller, int mask) {
        // Bit 2 replaces onAllow with its default, bit 4 replaces onDeny, and bit 8 clears caller.
        // For example, mask 6 uses both default actions and keeps caller, while mask 0, as passed
        // by showOverlayPermissionIfNeeded, keeps every argument.
        if ((mask & 2) != 0) {
            onAllow = DefaultAllowAction.INSTANCE;
        }
        if ((mask & 4) != 0) {
            onDeny = DefaultDenyAction.INSTANCE;
        }
        if ((mask & 8) != 0) {
            caller = null;
        }
        AppPrefs prefs = AppPrefs.INSTANCE;
        boolean shown = false;
        boolean alreadyDisplayed = prefs.getBoolean("com.cysadex.cp.SonicNet_724.OverlayPermDisp", false);
        // All three conditions must hold: a business SIM, the prompt not shown before, and the
        // permission not yet granted.
        if (manager.account.hasBusinessSim() && !alreadyDisplayed && !Settings.canDrawOverlays(manager.context)) {
            LOG.log("Not shown pop-up since user last configured a business SIM - show it now", 4);
            manager.showOverlayPermissionDialog(context, onAllow, onDeny, caller);
            // The flag is stored as soon as the dialog is shown, before any button is pressed, so
            // later calls return false even if the user has not answered.
            prefs.putBoolean("com.cysadex.cp.SonicNet_724.OverlayPermDisp", true);
            shown = true;
        }
        return shown;
    }

    /**
     * Shows the overlay permission dialog if it is due (see maybeShowOverlayPermissionDialog);
     * true when it was shown.
     */
    public final boolean showOverlayPermissionIfNeeded(Context context, Function0<Unit> onAllow, Function0<Unit> onDeny) {
        // Each Function0 is wrapped as an Action that ignores its result; caller is null and no
        // mask bits are set.
        return maybeShowOverlayPermissionDialog(this, context, result -> onAllow.invoke(), result -> onDeny.invoke(), null, 0);
    }

    public final boolean canDrawOverlay(Context context) {
        // Both the system grant and the OVERLAY_ENABLED config value, true when absent, must allow
        // it.
        return Settings.canDrawOverlays(context) && this.config.getBoolean("OVERLAY_ENABLED", true);
    }

  @SuppressLint({"InlinedApi"})
  public final void showOverlayPermissionDialog(Context context,
            Action<VoidResult> onAllow, Action<VoidResult> onDeny, CallerType caller) {
        // Not cancelable, so the dialog can only be closed through one of its two buttons.
        AlertDialog.Builder builder = (new AlertDialog.Builder(context)).setCancelable(false)
                .setTitle(R.string.login_overlay_permission_dialog_title);
        // The body text is formatted with the brand name string.
        String message = context.getString(R.string.login_overlay_permission_dialog_body,
                context.getString(R.string.BRAND_NAME));
        // Both listeners receive this manager, the caller and their own action, plus a trailing 1;
        // only the positive one also gets the context.
        builder.setMessage(message).setPositiveButton(R.string.login_overlay_permission_dialog_positive,
                new PositiveClickListener(this, caller, onAllow, context, 1))
           .setNegativeButton(R.string.login_overlay_permission_dialog_negative,
                new NegativeClickListener(this, caller, onDeny, 1))
                .show();
  }

    public OverlayPermissionManager(Context context, FeatureService
                 account, OverlayConfig config, ClientConfig navigator) {
        this.config = config;
        this.account = account;
        this.navigator = navigator;
        this.context = context;
  }


    /** The window type for overlays on this release (see getOverlayWindowType). */
    public final int getWindowType() {
        return getOverlayWindowType();
    }
}
