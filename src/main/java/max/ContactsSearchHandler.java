package max;

import androidx.fragment.app.Fragment;

/**
 * Base of the pages that search the user's contacts for items of type T (recipients, addresses)
 * with a search field in the toolbar. Back (ViewClickDispatcher kind 8) leaves the page;
 * submitSearch (ClickHandler3 kind 6) runs the typed search and hides the keyboard.
 */
public abstract class ContactsSearchHandler<T> extends Fragment {
    public static final Logger2 LOG = new Logger2(ContactsSearchHandler.class);

    /** Runs the search for what is typed; by default only hides the keyboard. */
    public void submitSearch() {
        LOG.log("Submit search", 4);
        if (getActivity() != null) {
            KeyboardUtil.INSTANCE.hideKeyboard(getActivity());
        }
    }
}
