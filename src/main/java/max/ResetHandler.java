package max;

import android.app.Activity;
import android.content.Intent;

import com.cysadex.login.frontend.PasswordResetActivity;

/**
 * Starts a password reset: on this device, or (onThisDevice false) by telling the user how to
 * reset from another device where they are signed in.
 */
public final class ResetHandler {
    public static final Logger2 LOG = new Logger2(ResetHandler.class);

    public final boolean onThisDevice;

    public ResetHandler(boolean onThisDevice) {
        this.onThisDevice = onThisDevice;
    }

    public void start(Activity activity, ChangePasswordHost passwordManager) {
        LOG.log("Start password reset " + (onThisDevice ? "on this device" : "from another device"), 4);
        Intent intent = new Intent(activity, PasswordResetActivity.class);
        intent.putExtra("reset on this device", onThisDevice);
        activity.startActivity(intent);
    }
}
