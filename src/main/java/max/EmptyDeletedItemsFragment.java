package max;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * The list of deleted messages with an 'Empty Deleted Items' button; once the user confirms
 * (ConfirmEmptyDialogFragment, request code 0) the items are removed for good.
 */
public class EmptyDeletedItemsFragment extends Fragment {
    public static final Logger2 LOG = new Logger2(EmptyDeletedItemsFragment.class);

    /** Told to empty the deleted items once the user confirmed. */
    public interface Host {
        void onEmptyDeletedItems();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            LOG.info("Confirmed emptying deleted items");
            if (getActivity() instanceof Host) {
                ((Host) getActivity()).onEmptyDeletedItems();
            }
        }
    }
}
