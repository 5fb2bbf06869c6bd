package max;

import android.view.View;

/**
 * The soft keyboard helpers as the click classes name them; the work is KeyboardUtil's.
 */
public final class KeyboardUtils {
    public static final KeyboardUtils INSTANCE = new KeyboardUtils();

    private KeyboardUtils() {
    }

    /** Focuses the view and shows the keyboard for it. */
    public final void showKeyboard(View view) {
        KeyboardUtil.showKeyboard(view);
    }

    /** Hides the keyboard shown for the view's window. */
    public final void hideKeyboard(View view) {
        KeyboardUtil.hideKeyboard(view);
    }
}
