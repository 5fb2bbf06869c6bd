package max;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * androidx ContextCompat, as the code in this package calls it.
 */
public final class ph0 {
    /** ContextCompat's class lock; reading it makes sure the class is initialised. */
    public static final Object a = new Object();

    private ph0() {
    }

    /** The context look-ups ContextCompat makes on API 23 and later. */
    public static final class d {
        private d() {
        }

        /** The colour of a resource, for the context's theme. */
        public static int a(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }

        /** The system service of the given class, or null when the platform has none. */
        public static <T> T b(Context context, Class<T> serviceClass) {
            return ContextCompat.getSystemService(context, serviceClass);
        }
    }
}
