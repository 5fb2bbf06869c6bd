/*
 * Holds LoggedComponent's simple class name as a shared log tag.
 */
package max;

public final class LogTag {

    public static final String TAG = LoggedComponent.class.getSimpleName();
}
