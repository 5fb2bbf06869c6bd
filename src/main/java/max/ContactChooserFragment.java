/*
 * Lets the user fill a number field from the phone book: onCreateView wires the button to
 * ClickDispatcher, and onActivityResult writes the EXTRA_PHONE_NUMBER extra of a successful
 * request-code-0 result into the field.
 */
package max;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cysadex.cp.SonicNet_724.R;

/**
 * A number field with a contact button: the button (ClickDispatcher case 7) opens
 * ChooseContactNumberActivity, whose chosen number comes back (request code 0) into the field.
 */
public final class ContactChooserFragment extends Fragment {
    public static final Logger2 LOG = new Logger2(ContactChooserFragment.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_chooser, container, false);
        view.findViewById(R.id.contactChooserButton).setOnClickListener(new ClickDispatcher(this, 7));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, missing data or a view already torn down leaves the field unchanged;
        // without the getView() check, the findViewById below would fail once the view is
        // destroyed.
        if (requestCode == 0 && resultCode == android.app.Activity.RESULT_OK && data != null && getView() != null) {
            String number = data.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            // This is logged before the null check, so a result that carries no number is logged
            // too.
            LOG.log("Contact number chosen", 4);
            if (number != null) {
                ((android.widget.EditText) getView().findViewById(R.id.contactChooserNumber)).setText(number);
            }
        }
    }
}
