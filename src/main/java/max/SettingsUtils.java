package max;

import java.util.Map;

/** Helpers for settings held in memory. */
public final class SettingsUtils {

    private SettingsUtils() {
    }

    /** Empties the given settings values. */
    public static void clear(Map<?, ?> values) {
        synchronized (values) {
            values.clear();
        }
    }
}
