package max

import androidx.lifecycle.Observer

/** The mobile number changed ([kind] 2): the settings screen shows the new one. */
class LiveMobileNumberObserver(private val fragment: SettingsFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.mobilePhone = value as String?
        // Before the first resume the settings are not loaded yet; onResume shows them.
        if (fragment.view != null && fragment.isResumed) {
            fragment.refreshSettings()
        }
    }
}

/** Pinning failures ([kind] 7) add or remove the pinning warning of the settings screen. */
class PinningFailuresObserver(private val fragment: SettingsFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value == true) {
            fragment.activeWarnings.add(PlaceholderState.SSL_PINNING_FAILURE)
        } else {
            fragment.activeWarnings.remove(PlaceholderState.SSL_PINNING_FAILURE)
        }
        if (fragment.view != null) {
            fragment.updateWarningBanner()
        }
    }
}

/** The emergency (location) settings changed ([kind] 6): the screen is rebuilt. */
class EmergencyPrefsObserver(private val fragment: SettingsFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (fragment.view != null && fragment.isResumed) {
            fragment.setupUi()
        }
    }
}
