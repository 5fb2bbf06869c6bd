/*
 * Hosts the calls-over-WiFi page. The first getViewModel call on a fragment instance gets the
 * WifiCallingViewModel from ViewModelProvider and loads its calling settings; later calls return
 * the same object. findCachedViewById finds views under the current root view and keeps them until
 * onDestroyView drops them.
 */
package max;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

/** The page with the 'Enable calls over WiFi' switch (R.id.isCallsOverWiFiEnabled). */
public class WifiCallingFragment extends Fragment {
    public static final Logger2 LOG = new Logger2(WifiCallingFragment.class);

    /**
     * Only views that were found are cached, so an id that is missing is searched again on every
     * call.
     */
    private final Map<Integer, View> viewCache = new HashMap<>();
    private WifiCallingViewModel viewModel;

    public final WifiCallingViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(WifiCallingViewModel.class);
            viewModel.loadSettings();
        }
        return viewModel;
    }

    /** The view with the id in this page, looked up once per view hierarchy. */
    public final View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Before the view is created, or after it is gone, nothing is found and nothing is
                // cached.
                return null;
            }
            view = root.findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so clearing them makes the next
        // lookups search the new root view.
        viewCache.clear();
    }
}
