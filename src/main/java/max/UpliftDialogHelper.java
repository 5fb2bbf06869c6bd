package max;

import android.app.KeyguardManager;
import android.content.Context;
import kotlin.jvm.functions.Function0;

/**
 * Starts moving a call into a meeting: while the device is locked the meeting can't show, so
 * whileLocked runs (the screen asks to unlock first); otherwise start runs.
 */
public final class UpliftDialogHelper {

    private UpliftDialogHelper() {
    }

    public static void run(KeyguardManager keyguardManager, Context context, Function0<?> whileLocked, Function0<?> start) {
        if (keyguardManager != null && keyguardManager.isKeyguardLocked()) {
            whileLocked.invoke();
        } else {
            start.invoke();
        }
    }
}
