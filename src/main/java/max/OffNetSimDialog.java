package max;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cysadex.cp.SonicNet_724.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function0;

/**
 * Asks for the number of the SIM the user calls from when it is not the business line (the
 * "off net sim number" setting). OK (ClickHandler3 kind 22) checks the number, stores it and runs
 * onSaved; an invalid number is explained and the dialog stays open.
 */
public class OffNetSimDialog extends DialogFragment {
    public static final Logger2 LOG = new Logger2(OffNetSimDialog.class);

    /** The number entry; set when the dialog is made. */
    public TextInputLayout offNetSimNumberEntryBox;

    /** Run after a valid number has been stored. */
    public Function0 onSaved;

    public OffNetSimDialog() {
        this(() -> kotlin.Unit.INSTANCE);
    }

    public OffNetSimDialog(Function0 onSaved) {
        this.onSaved = onSaved;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TextInputLayout entryBox = new TextInputLayout(requireContext());
        TextInputEditText editText = new TextInputEditText(entryBox.getContext());
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setHint(R.string.set_off_net_sim_number_dialog_hint);
        editText.setText(AppPrefs.INSTANCE.getString("off net sim number", "", false));
        entryBox.addView(editText);
        offNetSimNumberEntryBox = entryBox;
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.set_off_net_sim_number_dialog_title)
                .setView(entryBox)
                .setPositiveButton(R.string.global_OK, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // The OK button is wired once shown, so that an invalid number leaves the dialog open.
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new ClickHandler3(this, 22)));
        return dialog;
    }
}
