package max;

/** A dialog that offers the user a list of options (such as what kind of file to share). */
public final class ChoiceDialog {
    private ChoiceDialog() {
    }

    /** Told which option (its position in the list, from 0) the user picked. */
    public interface Listener {
        void onShareOptionSelected(int option);
    }
}
