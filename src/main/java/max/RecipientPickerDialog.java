package max;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.im.frontend.textsender.TextSender;

import java.util.ArrayList;

/**
 * Lets the user pick which of a contact's addresses (phone numbers for SMS, the IM address for
 * chat) a message goes to. The pick goes to the target fragment, the text sender.
 */
public class RecipientPickerDialog extends DialogFragment {
    public static final Logger2 LOG = new Logger2(RecipientPickerDialog.class);

    public static final Factory factory = new Factory();

    public static final class Factory {
        public RecipientPickerDialog newInstance(ArrayList<Recipient> recipients, TextSender sender) {
            RecipientPickerDialog dialog = new RecipientPickerDialog();
            Bundle args = new Bundle();
            args.putParcelableArrayList("recipients", recipients);
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<Recipient> recipients = requireArguments().getParcelableArrayList("recipients");
        if (recipients == null) {
            recipients = new ArrayList<>();
        }
        final ArrayList<Recipient> choices = recipients;
        CharSequence[] labels = new CharSequence[choices.size()];
        for (int i = 0; i < choices.size(); i++) {
            Recipient recipient = choices.get(i);
            String text = recipient.sms ? recipient.getNumber() : recipient.imAddress;
            labels[i] = recipient.label != null ? recipient.label + ": " + text : text;
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.recipient_picker_title)
                .setItems(labels, (d, which) -> {
                    Recipient picked = choices.get(which);
                    LOG.log("Picked recipient " + picked, 4);
                    Fragment target = getTargetFragment();
                    if (target instanceof TextSender) {
                        ((TextSender) target).onRecipientPicked(picked);
                    }
                    if (itemListener != null) {
                        itemListener.onSelect(picked);
                    }
                })
                .create();
    }

    /** The recipient list row waiting for the pick (RecipientItem), when it asked. */
    private ItemListener itemListener;

    public static final Companion Companion = new Companion();

    /** For the recipient lists: the pick goes to the row's listener. */
    public static final class Companion {
        public RecipientPickerDialog newInstance(ArrayList<Recipient> recipients, ItemListener listener) {
            RecipientPickerDialog dialog = factory.newInstance(recipients, null);
            dialog.itemListener = listener;
            return dialog;
        }
    }
}
