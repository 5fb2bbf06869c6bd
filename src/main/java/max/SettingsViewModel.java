package max;

import androidx.lifecycle.ViewModel;

/** The settings page's model: which of the user's features (calling modes among them) the service allows. */
public final class SettingsViewModel extends ViewModel {
    public final FeatureConfig features;

    public SettingsViewModel(FeatureConfig features) {
        this.features = features;
    }

    /** The user's call groups, counted for the settings row. */
    public final CallGroupsSummary mlhgRepository = new CallGroupsSummary();
}
