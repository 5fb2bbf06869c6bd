/*
 * A checked exception that carries the Context and SetupDetails of a failed setup; it sets no
 * message or cause.
 */
package max;

import android.content.Context;

public final class SetupException extends Exception {
    public static final Logger2 LOG = new Logger2(SetupException.class);
    public final Context context;
    public final SetupDetails details;

    public SetupException(Context context, SetupDetails details) {
        this.context = context;
        this.details = details;
    }
}
