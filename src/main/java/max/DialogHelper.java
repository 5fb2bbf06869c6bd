package max;

/**
 * Helpers for the app's dialogs; reached through its single companion (COMPANION), which
 * listeners touch to make sure the helper is loaded before a dialog closes.
 */
public final class DialogHelper {
    public static final Companion COMPANION = new Companion();

    private DialogHelper() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
