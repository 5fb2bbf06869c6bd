package max

/**
 * Which of the app's features the user's service allows, as provisioning set them. Each switch is
 * kept in the device preferences under its own key (FEATURE_<name>), so provisioning and the
 * developer settings can change it; a switch never set takes the default given here.
 */
open class FeatureConfig {

    class CallHistory(val serverRefresh: Boolean)

    class Config(val callHistory: CallHistory)

    class Display(val showNumbers: Boolean)

    class Settings(val display: Display)

    protected open fun flag(name: String, default: Boolean): Boolean =
        AppPrefs.getBoolean(PREFIX + name, default)

    open fun getConfig(): Config = Config(CallHistory(flag("CALL_HISTORY_SERVER_REFRESH", true)))

    open fun settings(): Settings = Settings(Display(flag("SHOW_NUMBERS", true)))

    open fun isCallingEnabled(): Boolean = flag("CALLING", true)
    open fun isCallFeaturesEnabled(): Boolean = flag("CALL_FEATURES", true)
    open fun isChatEnabled(): Boolean = flag("CHAT", true)
    open fun isMessagingEnabled(): Boolean = flag("MESSAGING", true)
    open fun isAccountCallsMonitoringEnabled(): Boolean = flag("ACCOUNT_CALLS_MONITORING", false)
    open fun isCallSwitchEnabled(): Boolean = flag("CALL_SWITCH", false)
    open fun isCompleteTransferEnabled(): Boolean = flag("COMPLETE_TRANSFER", true)
    open fun isMergeCallsEnabled(): Boolean = flag("MERGE_CALLS", true)
    open fun isTransferSupported(): Boolean = flag("TRANSFER", true)
    open fun isConsultTransferSupported(): Boolean = flag("CONSULT_TRANSFER", true)
    open fun isTranscriptionAvailable(): Boolean = flag("TRANSCRIPTION", false)
    open fun isHelpdeskEnabled(): Boolean = flag("HELPDESK", false)
    open fun showPhoneNumbers(): Boolean = flag("FORCE_SHOW_NUMBERS", false)
    open fun hidesNumbers(): Boolean = flag("HIDE_NUMBERS", false)
    open fun isContactsToDisplaySupported(): Boolean = flag("CONTACTS_TO_DISPLAY", true)
    open fun isShareContactsSupported(): Boolean = flag("SHARE_CONTACTS", true)
    open fun isRegistrationKickNeeded(): Boolean = flag("REGISTRATION_KICK", false)
    open fun supportsCallThrough(): Boolean = flag("CALL_THROUGH", false)
    open fun supportsCallback(): Boolean = flag("CALLBACK", false)

    companion object {
        const val PREFIX = "com.cysadex.cp.SonicNet_724.FEATURE_"
    }
}
