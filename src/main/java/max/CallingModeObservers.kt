package max

import androidx.lifecycle.Observer
import com.cysadex.settings.frontend.CallingModeActivity
import com.cysadex.settings.frontend.SettingsView
import com.cysadex.settings.frontend.SwitchSettingsView
import com.cysadex.cp.SonicNet_724.R

/*
 * The calling settings screen's observers of its view model, each told apart by the kind it is
 * made with (the live data it observes).
 */

/** 0 the calling mode, 1 the cell number override, 2 native voice support. */
class SettingsObserver(private val activity: CallingModeActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val mode = value as OutgoingMode?
                activity.findViewById<android.widget.RadioButton>(R.id.callSettingRadioButtonCellular).isChecked =
                    mode == OutgoingMode.MOBILE || mode == OutgoingMode.CALLBACK
                activity.findViewById<android.widget.RadioButton>(R.id.callSettingRadioButtonInternet).isChecked =
                    mode == OutgoingMode.VOIP
            }
            1 -> {
                activity.isCellOverrideChecked = value == true
                activity.findViewById<SwitchSettingsView>(R.id.overrideCellNumber).setChecked(activity.isCellOverrideChecked)
            }
            else -> activity.isNativeVoiceSupported = value == true
        }
    }
}

/** 0 the call ringtone, 1 whether the outgoing caller ID row shows. */
class SettingValueObserver(private val activity: CallingModeActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            activity.findViewById<SettingsView>(R.id.callRingtone).setValue(ringtoneTitle(activity, value as String?))
        } else {
            activity.isOutgoingCallerIdVisible = value == true
            activity.updateOutgoingCallerIdVisibility()
        }
    }

    private fun ringtoneTitle(activity: CallingModeActivity, uri: String?): String {
        if (uri.isNullOrEmpty()) {
            return activity.getString(R.string.settings_ringtone_silent)
        }
        return android.media.RingtoneManager.getRingtone(activity, android.net.Uri.parse(uri))?.getTitle(activity) ?: ""
    }
}

/** 0 the settings state (title and "only on Wi-Fi"), 1 the outgoing caller ID. */
class SettingUpdateObserver(private val activity: CallingModeActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            val state = value as SettingsState?
            activity.settingsState = state
            activity.isWiFiOnlyAllowed = state?.wifiOnlyAllowed == true
            activity.updateTitle()
            activity.updateOnlyWiFiSetting()
        } else {
            activity.updateCallerIdValue()
        }
    }
}

/** 0 the cellular info text, 1 "only on Wi-Fi", 2 whether the cell override row shows. */
class SettingStateObserver(private val activity: CallingModeActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> activity.cellularInfo = value as String?
            1 -> {
                activity.isOnlyWiFiChecked = value == true
                activity.updateOnlyWiFiSetting()
            }
            else -> {
                activity.isCellOverrideVisible = value == true
                activity.updateCellOverrideVisibility()
            }
        }
    }
}

/** 0 the in-call features, 1 the native voice state. */
class SettingChangeObserver(private val activity: CallingModeActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            activity.isInCallFeaturesChecked = value == true
            activity.findViewById<SwitchSettingsView>(R.id.inCallFeatures).setChecked(activity.isInCallFeaturesChecked)
        } else {
            activity.voiceState = value as VoiceState?
        }
    }
}
