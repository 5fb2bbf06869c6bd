/*
 * Shows a contact's possible chat addresses as an AlertDialog list with a Cancel button; a tap
 * logs the pick by its position and copies that address into the host activity's chatAddress
 * field.
 */
package max;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cysadex.cp.SonicNet_724.R;

/**
 * Offers the addresses a contact could be chatted with ("chat_addresses" in the arguments); the one
 * picked goes into the contact edit screen's chat address field.
 */
public final class SelectChatAddressDialog extends DialogFragment {
    public static final Companion Companion = new Companion();
    public static final Logger2 LOG = new Logger2(SelectChatAddressDialog.class);

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments() throws when the fragment has no arguments; the array's order is the
        // list's order, so which indexes it directly.
        final String[] addresses = requireArguments().getStringArray("chat_addresses");
        return new AlertDialog.Builder(requireContext())
                .setItems(addresses, (dialog, which) -> {
                    LOG.userAction("Selected chat address " + which);
                    // The field is looked up in the host activity at tap time; without a
                    // chatAddress view the pick is only logged.
                    EditText field = (EditText) requireActivity().findViewById(R.id.chatAddress);
                    if (field != null) {
                        field.setText(addresses[which]);
                    }
                })
                .setNegativeButton(R.string.global_Cancel, null)
                .create();
    }
}
