package max;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Turns on and off the parts of the app that act on the phone's events while a user is signed in:
 * call, message, notification and alarm interception (kept as flags the receivers read) and the
 * app's own components (enabled or disabled in the package manager).
 */
public final class InterceptionManager {

    public static final Logger2 LOG = new Logger2(InterceptionManager.class);

    private final Context context;

    public volatile boolean callInterceptionEnabled;
    public volatile boolean messageInterceptionEnabled;
    public volatile boolean notificationInterceptionEnabled;
    public volatile boolean alarmInterceptionEnabled;

    public InterceptionManager(Context context) {
        this.context = context;
    }

    public void setCallInterceptionEnabled(boolean enabled) {
        callInterceptionEnabled = enabled;
    }

    public void setMessageInterceptionEnabled(boolean enabled) {
        messageInterceptionEnabled = enabled;
    }

    public void setNotificationInterceptionEnabled(boolean enabled) {
        notificationInterceptionEnabled = enabled;
    }

    public void setAlarmInterceptionEnabled(boolean enabled) {
        alarmInterceptionEnabled = enabled;
    }

    /** Enables or disables each of the app's component classes given. */
    public void setComponentsEnabled(Object[] componentClasses, boolean enabled) {
        PackageManager packageManager = context.getPackageManager();
        for (Object componentClass : componentClasses) {
            packageManager.setComponentEnabledSetting(new ComponentName(context, (Class<?>) componentClass),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }
}
