/*
 * Inflates the deleted-items layout and wires the empty button to ClickActionDispatcher with
 * action 18. It hosts one ArchiveListFragment in the list container. When a confirmed result
 * arrives for request code 0, it asks that list's notifier to clear type 2.
 */
package max;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cysadex.cp.SonicNet_724.R;

/**
 * The phone tabs' deleted items page: the list of deleted messages (ArchiveListFragment) under an
 * 'Empty Deleted Items' button; once the user confirms (ConfirmEmptyDialogFragment, request code 0)
 * the items are removed for good.
 */
public class EmptyDeletedItemsFragment extends Fragment {
    public static final Logger2 LOG = new Logger2(EmptyDeletedItemsFragment.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deleted_items, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.emptyDeletedItemsButton).setOnClickListener(new ClickActionDispatcher(this, 18));
        // The check for an existing child keeps a recreated view, whose child fragments are
        // restored, from adding a second list fragment over the first.
        if (getChildFragmentManager().findFragmentById(R.id.deletedItemsList) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.deletedItemsList, new ArchiveListFragment()).commitNow();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the items as they are.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            LOG.info("Confirmed emptying deleted items");
            ((ArchiveListFragment) getChildFragmentManager().findFragmentById(R.id.deletedItemsList)).getNotifier().clearType(2);
        }
    }
}
