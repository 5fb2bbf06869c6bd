package max;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cysadex.cp.SonicNet_724.R;

/**
 * Lets the user pick the number a click-to-dial call rings back on. The numbers ("items") and the
 * index selected ("selectedIndex") come in the arguments; the choice goes to {@link #listener}.
 */
public final class ChooseCallbackNumberDialog extends DialogFragment {
    public static final Companion Companion = new Companion();
    public static final Logger2 LOG = new Logger2(ChooseCallbackNumberDialog.class);

    /** Told of the number chosen; not kept across re-creation of the dialog. */
    public Listener listener;

    public interface Listener {
        void onCallbackNumberChosen(int index, String number);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        final String[] items = args.getStringArray("items");
        int selected = args.getInt("selectedIndex", -1);
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(items, selected, (dialog, which) -> {
                    LOG.userAction("Chose callback number " + which);
                    if (listener != null) {
                        listener.onCallbackNumberChosen(which, items[which]);
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.global_Cancel, null)
                .create();
    }
}
