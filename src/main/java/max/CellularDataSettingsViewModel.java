package max;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The cellular data settings page's state. A change is passed to listener (setting 2 is "calls
 * over cellular data"); refresh asks the page to show the settings again.
 */
public final class CellularDataSettingsViewModel extends ViewModel {
    public static final Logger2 LOG = new Logger2(CellularDataSettingsViewModel.class);

    public SettingsListener listener;

    /** Counts refreshes; the page observes it and reads the settings again on each one. */
    public final MutableLiveData<Integer> refreshes = new MutableLiveData<>(0);

    public void refresh() {
        Integer count = refreshes.getValue();
        refreshes.setValue(count == null ? 1 : count + 1);
    }
}
