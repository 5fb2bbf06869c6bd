package max;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** State of the calls-over-WiFi page: whether the option is on, once the settings are loaded. */
public final class WifiCallingViewModel extends ViewModel {
    /** Null until the calling settings are loaded. */
    public CallingSettings callingSettings;
    public final MutableLiveData<Boolean> callsOverWifiEnabled = new MutableLiveData<>();

    public final void loadSettings() {
        callingSettings = new CallingSettings();
        refreshState();
    }

    /** Shows the stored option again (off while the settings are not loaded). */
    public final void refreshState() {
        CallingSettings settings = callingSettings;
        callsOverWifiEnabled.setValue(settings != null && settings.isOptionSet(CallingSettings.OPTION_CALLS_OVER_WIFI));
    }
}
