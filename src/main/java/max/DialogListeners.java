package max;

import android.content.DialogInterface;

/**
 * Dialog button listeners with no work of their own.
 */
public final class DialogListeners {
    /** Does nothing; the button's dialog is dismissed as usual. */
    public static final DialogInterface.OnClickListener NO_OP = (dialog, which) -> {
    };

    private DialogListeners() {
    }
}
