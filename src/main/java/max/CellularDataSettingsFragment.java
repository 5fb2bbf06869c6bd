package max;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The settings page for calls over cellular data: its switch (R.id.isCallsOverCellularEnabled)
 * reports changes through the view model's listener (ViewClickDispatcher kind 23).
 */
public class CellularDataSettingsFragment extends Fragment {
    public static final Logger2 LOG = new Logger2(CellularDataSettingsFragment.class);

    private CellularDataSettingsViewModel viewModel;

    public CellularDataSettingsViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(CellularDataSettingsViewModel.class);
        }
        return viewModel;
    }

    /** The view with id in this page's layout, null before the view exists or when there is none. */
    public View findViewCached(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }
}
