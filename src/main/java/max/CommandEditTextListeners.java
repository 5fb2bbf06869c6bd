/*
 * Provides static selection-change and text hooks taking a CommandEditText.c receiver; both
 * methods have empty bodies.
 */
package max;

import com.belrozo.videobox.view.CommandEditText;

public final class CommandEditTextListeners {
    public static void onSelectionChanged(CommandEditText.c this_, int selStart, int selEnd) {
    }

    public static void onText(CommandEditText.c this_, String text) {
    }
}
