/*
 * Inflates the contacts list's search bar layout and hands it, with a click dispatcher bound to
 * this fragment, to the base class's search binding.
 */
package max;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cysadex.cp.SonicNet_724.R;

/** Searches the contacts: the search bar of the contacts list (layout contact_search). */
public final class ContactSearchFragment extends SearchFragmentBase {
    public static final Logger2 LOG = new Logger2(ContactSearchFragment.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here, since the fragment manager attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.contact_search, container, false);
        bindSearch(view, new ClickDispatcher(this, 9));
        return view;
    }
}
