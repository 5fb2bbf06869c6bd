package max;

/**
 * Values the app's dialogs share. VALUE is the result code a dialog reports when it is closed
 * without a choice.
 */
public final class DialogConstants {
    public static final int VALUE = 0;

    private DialogConstants() {
    }
}
