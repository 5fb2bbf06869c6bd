package max;

/**
 * The app rating's stored state (when the last rating notification was raised, whether it was
 * acted on, the use count, and never-ask-again), in the device store where RatingHelper reads it.
 */
public final class RatingPrefs {

    private static final String[] KEYS = {
            "timeLastNotificationRaised", "wasNotificationInteractedWith", "useCount", "preventRatingNotifications"};

    public void putLong(String key, long value) {
        AppPrefs.INSTANCE.putLong(key, value);
    }

    public void putBoolean(String key, boolean value) {
        AppPrefs.INSTANCE.putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        AppPrefs.devicePrefs.edit().putInt(key, value).apply();
    }

    /** Forgets the rating state. */
    public void clear() {
        android.content.SharedPreferences.Editor editor = AppPrefs.devicePrefs.edit();
        for (String key : KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }
}
