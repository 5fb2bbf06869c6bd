package max

import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/**
 * What the signed-in account may use, as the stored account and branding data say.
 */
class FeatureService {
    /** The device can place calls over the mobile network, so a business SIM can be set up on it. */
    fun isBusinessSimSupported(): Boolean =
        org.koin.core.context.GlobalContext.get().get<android.content.Context>().packageManager
            .hasSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY)

    /** SIP provisioning (PPS) is configured: the branding gave a provisioning server. */
    fun isPpsEnabled(): Boolean = AppPrefs.getString(PpsServerClient.PROVISIONING_URL_KEY, "", false).isNotEmpty()

    /** A user has logged in on this installation and not logged out since. */
    fun canBeLoggedIn(): Boolean = AppPrefs.getBoolean(HAS_LOGGED_IN_KEY, false)

    /** A business SIM is set up for cellular calling: its mobile number is stored for the user. */
    fun hasBusinessSim(): Boolean = AppPrefs.getString("mobilenumber", "", true).isNotEmpty()

    /** The class of service the server gave the account, null before it was fetched. */
    fun classOfService(): RawCos? =
        runBlocking { GlobalContext.get().get<DatabaseProvider>().open().rawCosDao().load() }

    /** The class of service allows chat. */
    fun isImAllowed(): Boolean = classOfService()?.isIMAllowed ?: false

    /** The account may not use chat's extras: its class of service does not allow chat. */
    fun isRestricted(): Boolean = !isImAllowed()

    /** The chat features the class of service allows. */
    fun settings(): AccountSettings {
        val cos = classOfService()
        return AccountSettings(AccountSettings.Im(cos?.isGroupIMAllowed ?: false, cos?.isIntegratedSmsAllowed ?: false))
    }

    /** Numbers are always formatted (to E.164) before they are dialled: the brand's switch. */
    fun isNumberFormattingEnabled(): Boolean = AppPrefs.getBoolean(FeatureConfig.PREFIX + "NUMBER_FORMATTING", false)

    /** The brand logs in with the CommPortal password (primary authentication). */
    fun isPrimaryAuthEnabled(): Boolean = AppPrefs.getBoolean(PRIMARY_AUTH_KEY, false)

    /** The brand's users log in with a one-time code sent by SMS (secondary authentication), as its branding says. */
    fun isSecondaryAuthEnabled(): Boolean = AppPrefs.getBoolean(SECONDARY_AUTH_KEY, false)

    /** The class of service allows meetings. */
    fun isMeetingEnabled(): Boolean = classOfService()?.isMeetingAllowed ?: false

    /** Calls can be made from the app: the class of service allows VoIP or native calls. */
    fun isDialerAvailable(): Boolean = classOfService()?.let { it.isVoipAllowed || it.isNativeVoiceAllowed } ?: true

    /** The account has a do-not-disturb status to show: its class of service has call manager (BCM). */
    fun isDndStatusEnabled(): Boolean = classOfService()?.isBCMAllowed ?: false

    /** The account shows its chat presence: chat is allowed. */
    fun isPresenceEnabled(): Boolean = isImAllowed()

    /** The account shows an availability status: it can take calls in the app. */
    fun isAvailabilityStatusEnabled(): Boolean = classOfService()?.isVoipAllowed ?: false

    /** Calls in progress elsewhere can be pulled to the app (call jump). */
    fun isCallPullEnabled(): Boolean = classOfService()?.isCallJumpAllowed ?: false

    /** A call can be pulled from the user's desk phone. */
    fun isCallPullFromDeskEnabled(): Boolean = isCallPullEnabled() && (classOfService()?.isPhoneRemoteAllowed ?: false)

    /** A call can be pulled from the user's mobile. */
    fun isCallPullFromMobileEnabled(): Boolean = isCallPullEnabled() && (classOfService()?.isPushToCellAllowed ?: false)

    /** The mailbox is only looked at: no read or opened marks are written back. */
    fun isReadOnlyMode(): Boolean = AppPrefs.getBoolean(FeatureConfig.PREFIX + "READ_ONLY_MODE", false)

    class AccountSettings(@JvmField val im: Im) {
        class Im(@JvmField val groupChat: Boolean, @JvmField val integratedSms: Boolean)
    }

    companion object {
        const val HAS_LOGGED_IN_KEY = "com.cysadex.cp.SonicNet_724.HasLoggedIn"
        const val PRIMARY_AUTH_KEY = "com.cysadex.cp.SonicNet_724.PrimaryAuthEnabled"
        const val SECONDARY_AUTH_KEY = "com.cysadex.cp.SonicNet_724.SecondaryAuthEnabled"
    }

    // ---- what a call may use (the call screens' names) ----

    /** Calls can be held: the class of service allows call hold. */
    fun canHoldCalls(): Boolean = classOfService()?.isCallHoldAllowed ?: false

    /** More than one call can be handled at once (add a call, swap, merge): three-way calling. */
    fun canManageCalls(): Boolean = classOfService()?.isThreeWayCallingAllowed ?: false

    /** A call can be transferred to another party after talking to it (attended transfer). */
    fun canTransferCalls(): Boolean = classOfService()?.isAttendedCallTransferAllowed ?: false

    /** Two calls can be merged into a conference. */
    fun isMergeCallsEnabled(): Boolean = canManageCalls()

    /** A transfer started on a call can be completed from the call screen. */
    fun isCompleteTransferEnabled(): Boolean = canTransferCalls()

    /** The account's calls on its other devices are followed, so they can be pulled (call jump). */
    fun isAccountCallsMonitoringEnabled(): Boolean = isCallPullEnabled()

    /** A call can be switched to the user's mobile (push to cell). */
    fun isCallSwitchEnabled(): Boolean = classOfService()?.isPushToCellAllowed ?: false

    /** The call can be moved to the mobile network or held there: push to cell. */
    fun supportsSwitchOrHold(): Boolean = isCallSwitchEnabled()

    /** A call can be moved to another of the user's devices: call jump. */
    fun canSwitch(): Boolean = isCallPullEnabled()

    /** Video can be added to a call. */
    fun canVideo(): Boolean = classOfService()?.isVideoCallAllowed ?: false

    /** A call can be turned into a meeting. */
    fun supportsMeetings(): Boolean = isMeetingEnabled()

    /** Chat can be used (from a call, too). */
    fun isImEnabled(): Boolean = isImAllowed()

    /** The overlay's names for the same checks. */
    fun isMeetingSupported(): Boolean = supportsMeetings() && isImEnabled()

    fun isCallTransferSupported(): Boolean = canTransferCalls() || canManageCalls() || canHoldCalls()

    fun isSwitchDeviceSupported(): Boolean = canSwitch() || isCallSwitchEnabled()

    /** The call features, each with whether the class of service enables it. */
    fun getSettings(): CallSettings = CallSettings(Feature(canHoldCalls()))

    class CallSettings(@JvmField val callHold: Feature)

    class Feature(@JvmField val enabled: Boolean)

    /** The user is asked for their mobile number (a call can be moved to the mobile, which needs its number). */
    fun isMobileNumberEntryEnabled(): Boolean = isCallSwitchEnabled()
    /** Meetings can be created and scheduled: the class of service allows them. */
    val isMeetingFeatureOn: Boolean
        get() = isMeetingEnabled()
    /** The account calls over VoIP (SIP). */
    fun isVoipEnabled(): Boolean = classOfService()?.isVoipAllowed ?: false

    /** The app follows the phone's own (cellular) calls. */
    fun isNativeCallDetectionEnabled(): Boolean = classOfService()?.isNativeVoiceAllowed ?: false

    /** The app has a provisioning (PPS) server for its softphone: there is a config to ask for. */
    fun isEnabled(): Boolean = isPpsEnabled()

    /** The provisioning server's settings apply (the developer settings show its options). */
    fun isProvServerEnabled(): Boolean = isPpsEnabled()
}
