package max;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Finds the platform's system services for a context (ContextCompat.getSystemService).
 */
public class ServiceLocator {
    public static final ServiceLocator Companion = new ServiceLocator();
    public static final ServiceLocator locator = Companion;

    /** The system service of the given class, or null when the platform has none. */
    public <T> T get(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }

    /** Services looked up for the signed-in account, by class; logout clears it. */
    public final java.util.Map<Class<?>, Object> accountCache = new java.util.concurrent.ConcurrentHashMap<>();
}
