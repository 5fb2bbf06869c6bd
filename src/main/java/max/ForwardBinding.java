package max;

import com.cysadex.settings.frontend.CheckboxSettingsView;

/**
 * The forward-voicemail screen's two option checkboxes as its state observer sets them:
 * saveSwitch is the 'private' choice and deleteSwitch the 'urgent' one.
 */
public abstract class ForwardBinding {
    public final CheckboxSettingsView saveSwitch;
    public final CheckboxSettingsView deleteSwitch;

    protected ForwardBinding(CheckboxSettingsView saveSwitch, CheckboxSettingsView deleteSwitch) {
        this.saveSwitch = saveSwitch;
        this.deleteSwitch = deleteSwitch;
    }
}
