/*
 * Drives the settings screen. onResume pulls stored values into the fragment's fields through
 * loadSettings. setupUi then attaches the rows' click listeners and calls refreshSettings, which
 * turns those fields and the feature flags into row values, visibility and section headers.
 * Changes come back through dialog callbacks, activity results and broadcast receivers; each one
 * writes the new value to the settings model or preferences and reruns setupUi so the rows match.
 * A set of active warnings feeds one banner. The root view stays hidden from onViewCreated until
 * the first setupUi, and the launchers and receivers registered in onCreate and onResume are
 * released in onPause or onDestroy.
 */
package max

import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.cysadex.cp.SonicNet_724.R
import com.cysadex.pjsip.PPSData

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

import kotlinx.android.synthetic.main.fragment_settings.*
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import max.Logger2 as Logger
import max.BaseScreenFragment as BaseFragment
import androidx.core.view.MenuHost as ToolbarMenuHost

/**
 * Implements the dialog callback interfaces so each dialog reports back here. Dialogs that the
 * fragment manager restores by tag lose their handler, so onActivityCreated points them at this
 * fragment again.
 */
class SettingsFragment : BaseFragment(), ChangePasswordDialog.PasswordChangeHandler,
    ChangeSecurityEmailDialog.SecurityEmailChangeListener, ImAccountDialog.ImAccountListener,
    NotifyWhenDialog.NotifyWhenListener, SettingsRefreshListener, ContactSharingListener, SettingsPage {

    /**
     * Koin resolves each of these lazily on first access, so nothing is looked up until a method
     * reads the property.
     */
    val appConfig: CdapStore by inject()
    val featureConfig: FeatureConfig by inject()
    val imAccount: ImAccount by inject()
    val accountRepository: AccountRepository by inject()
    val overlayManager: OverlayPermissionManager by inject()
    val phoneFormatter: NumberFormatter by inject()
    val pinning: PinningMonitor by inject()
    val ringtoneHandler: RingtoneHandler by inject()
    val imSettings: ImPreferences by inject()
    val sharedPreferences: SharedPreferencesStore by inject()
    val emergency: EmergencyPrefs by inject()
    val eventNotifier: EventNotifier by inject()
    val callRating: CallRatingSettings by inject()
    val orientationSettings: OrientationSettings by inject()
    val notificationManager: NotificationManager by inject()
    val settingsPrefsListener: SettingsPrefsListener by inject()

    /**
     * Koin view models tied to this fragment's ViewModelStore, so they keep their state while the
     * fragment is alive.
     */
    val mobileNumberViewModel: MobileNumberViewModel by viewModel()
    val accountViewModel: AccountViewModel by viewModel()

    /**
     * Assigned in onCreate and observed with the fragment itself as lifecycle owner, so the
     * observer lasts until onDestroy rather than until the view goes away.
     */
    lateinit var liveMobileNumberUiModel: LiveValue
    /**
     * These fields mirror the stored settings. loadSettings fills them only when the model returns
     * a row, so after a null row they keep their previous values. refreshSettings and the update
     * methods read these fields rather than the model.
     */
    var businessPhone: String? = null
    var displayName: String? = null
    var mobilePhone: String? = null
    var incomingPrimaryPhone = false
    var securityEmail: String? = null
    var allowEmailLogin = false
    var allowEmailLoginExists = false
    var rootView: View? = null
    var showStt = false
    var transcriptionsAvailable = false
    /**
     * The JVM setter gets another name because the property setter and
     * setNotifyWhen(NotifyWhenOption) would otherwise have the same JVM signature, since
     * nullability is erased.
     */
    @set:JvmName("notifyWhenValue")
    var notifyWhen: NotifyWhenOption? = null
    var messagesRingtone: String? = null
    var imRingtone: String? = null
    /**
     * Registered in onResume and released by unregisterConnectivityReceiver in onPause and
     * onDestroy; null whenever no receiver is registered.
     */
    var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * Registered once in onCreate and unregistered in onDestroy, so it stays registered while the
     * fragment is paused. Its onReceive ignores broadcasts unless the fragment is resumed.
     */
    lateinit var settingsReceiver: SettingsChangeReceiver
    /**
     * While true, setupUi neither changes activeWarnings nor updates the warning banner.
     */
    var networkWarningDisabled = false
    lateinit var liveAnyPinningFailures: LiveValue
    var securityHelper: SecurityHelper? = null
    lateinit var passwordExpirationHelper: PasswordExpirationHelper
    lateinit var permissionsHelper: PermissionsHelper
    /**
     * Registered only on API 26 and later, so it must be used only when
     * isNotificationChannelSupported is true; otherwise the lateinit read throws.
     */
    lateinit var notificationSettingsLauncher: ActivityResultLauncher<Intent>
    /**
     * The AndroidX fragment throws if registerForActivityResult is called after the fragment has
     * been created, so all launchers are registered in onCreate.
     */
    lateinit var documentLauncher: ActivityResultLauncher<String>
    lateinit var imageCropLauncher: ActivityResultLauncher<ImageCropOptions>
    lateinit var mediaPickerLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Connectivity as last computed by setupUi. ConnectivityReceiver compares new broadcasts
     * against it to skip redundant refreshes, and refreshSettings uses it to enable the
     * change-password row.
     */
    var isConnected = false
    /** Asks for the camera before the avatar is changed; when granted, the avatar picker opens. */
    lateinit var requestPermissionLauncherCamera: ActivityResultLauncher<String>
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    val hostActivity: androidx.fragment.app.FragmentActivity
        get() = requireActivity()
    fun getImAccountInfo(): ImAccount = imAccount

    /**
     * Captured once when the instance is constructed; a retained instance keeps the same snapshot
     * across recreations.
     */
    var stateSnapshot: StateSnapshot = stateHolder().snapshot()
    /**
     * Warnings currently in force; a warning added twice is kept once. updateWarningBanner chooses
     * among them by its own fixed priority list, so insertion order does not decide which one is
     * shown.
     */
    val activeWarnings = LinkedHashSet<PlaceholderState>()
    /**
     * Cleared by the first onResume, so the background-line flag is passed to the model refresh
     * only on that first resume.
     */
    var firstResume = true

    /**
     * Built once per instance and attached to the views again in each setupUi call, so a recreated
     * view receives the same listener objects.
     */
    val notifyWhenClick = SettingsHomeClickListener(this, 0)
    val changePasswordClick = SettingsRowClickListener(this, 2)
    val mobileNumberClick = SettingsActionClickListener(this, 2)
    val messagesRingtoneClick = SettingsHomeClickListener(this, 3)
    val imRingtoneClick = SettingsRowClickListener(this, 3)
    val securityEmailClick = SettingsOptionClickListener(this, 3)
    val sendReportClick = SettingsClickListener(this, 3)
    val aboutClick = SettingsHomeClickListener(this, 4)
    val tutorialsClick = SettingsRowClickListener(this, 4)
    val persistentNotificationClick = SettingsRowClickListener(this, 0)
    val appTermsClick = SettingsOptionClickListener(this, 0)
    val helpClick = SettingsClickListener(this, 0)
    val callHelpdeskClick = SettingsActionClickListener(this, 0)
    val incomingPrimaryPhoneClick = SettingsHomeClickListener(this, 1)
    val transcriptionsClick = SettingsRowClickListener(this, 1)
    val imAddressClick = SettingsOptionClickListener(this, 1)
    val contactsToDisplayClick = SettingsClickListener(this, 1)
    val shareContactsClick = SettingsActionClickListener(this, 1)
    val analyticsClick = SettingsHomeClickListener(this, 2)
    val callRatingClick = SettingsOptionClickListener(this, 2)
    val appOrientationClick = SettingsClickListener(this, 2)
    val callingModeClick = ClickDispatcher(this, 25)

    /**
     * Renamed on the JVM so the property getter does not clash with the getScreenType() override.
     */
    @get:JvmName("settingsScreenType")
    val screenType = OpType.SETTINGS

    companion object {
        @JvmField
        val LOG = Logger(SettingsFragment::class.java)

        @JvmStatic
        fun reevaluateNotifications(settingsFragment: SettingsFragment) {
            val notificationChannel = settingsFragment.notificationManager.getNotificationChannel("persistent_channel")
            if (!(notificationChannel != null && notificationChannel.importance == 0)) {
                LOG.log("User turned the persistent channel back on, reevaluate notifications", 4)
                val intent = Intent("com.cysadex.cp.SonicNet_724.PERSISTENT_NOTIF_BROADCAST")
                settingsFragment.get<LocalBroadcaster>().sendBroadcast(intent)
            }
        }
    }

    /**
     * Only turns sharing on. performClick runs the row's own listener, so the same path runs as
     * for a user tap; a false argument or a row that is already checked does nothing.
     */
    override fun onContactSharingChanged(sharing: Boolean) {
        val isChecked = shareContactsWithAndroid.isChecked()
        if (sharing && !isChecked) {
            shareContactsWithAndroid?.performClick()
        }
    }

    /**
     * Ties the menu provider to the view lifecycle, so the menu is shown only while the fragment
     * is resumed and is removed when the view is destroyed.
     */
    override fun setupMenu(menuHost: ToolbarMenuHost) {
        menuHost.addMenuProvider(SettingsMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    @Throws(FileNotFoundException::class)
    fun uploadAvatarFile(imageFile: File) {
        get<Base64FileEncoder>()
        val fileInputStream = FileInputStream(imageFile)
        val bArr = ByteArray(8192)
        val byteArrayOutputStream = ByteArrayOutputStream()
        // The finally block closes both streams whether the read completes or throws.
        val accountBase64 = try {
            var read: Int
            // read returns -1 at end of stream. For example, a 20000-byte file arrives as 8192,
            // 8192 and 3616 bytes, and then -1 ends the loop.
            do {
                read = fileInputStream.read(bArr)
                if (read != -1) {
                    byteArrayOutputStream.write(bArr, 0, read)
                }
            } while (read != -1)
            Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
        } catch (e: IOException) {
            Base64FileEncoder.LOG.log("Failed to convert file to Base64", 4)
            ""
        } finally {
            fileInputStream.close()
            byteArrayOutputStream.close()
        }
        settingsModel().uploadAvatar(accountBase64, object : SettingsRequest.AvatarListener {
            override fun onSuccess() {
                LOG.log("Avatar changed", 4)
            }

            override fun onFailure(errorMessage: String) {
                LOG.log("Failed to change avatar: $errorMessage", 4)
            }
        })
    }

    /**
     * Clears the extra before opening the dialog, so later calls with the same Intent object do
     * not open it again.
     */
    fun handlePasswordChangeIntent(launchIntent: Intent) {
        if (launchIntent.getBooleanExtra("ChangePassword", false)) {
            launchIntent.putExtra("ChangePassword", false)
            showChangePasswordDialog()
        }
    }

    /**
     * Null or an empty value becomes the not-set label; any other value is returned unchanged.
     */
    fun formatOrNotSet(value: String?): String? {
        return if (value.isNullOrEmpty()) getString(R.string.settings_field_not_set) else value
    }

    /**
     * A null URI, or one that RingtoneManager cannot resolve, shows the silent label. This matches
     * onActivityResult, which stores null when the picker returns no URI.
     */
    fun getRingtoneTitle(ringtoneUri: String?): String? {
        if (ringtoneUri != null) {
            val ringtone = RingtoneManager.getRingtone(hostContext(), Uri.parse(ringtoneUri))
            if (ringtone != null) {
                return ringtone.getTitle(hostContext())
            }
        }
        return getString(R.string.settings_ringtone_silent)
    }

    /**
     * Copies one stored settings row into the fields; nothing is written to the views here, so
     * setupUi must follow for the screen to change.
     */
    fun loadSettings() {
        val data = settingsModel().settingsValues()
        if (data != null) {
            // The business number comes from the account's primary number, not from the settings
            // row.
            businessPhone = phoneFormatter.format(get<PpsDataHolder>().primaryNumber())
            displayName = data.getAsString("display_name")
            incomingPrimaryPhone = ContentValuesUtils.getBoolean(data, "incoming_primary_phone")
            securityEmail = data.getAsString("security_email")
            allowEmailLogin = ContentValuesUtils.getBoolean(data, "allow_email_login")
            allowEmailLoginExists = ContentValuesUtils.getBoolean(data, "allow_email_login_exists")
            mobilePhone = get<AdditionalIdentitiesRepository>().mobileNumber()
            transcriptionsAvailable = featureConfig.isTranscriptionAvailable()
            showStt = ContentValuesUtils.getBoolean(data, "show_stt")
            // A missing notify_when value counts as 0.
            val type = data.getAsInteger("notify_when")
            val y = type ?: 0
            // With transcriptions available, the stored values 0 to 3 map in order to NEVER,
            // VOICEMAIL, TEXT and BOTH, and any other value throws IndexOutOfBoundsException out
            // of loadSettings. For example, a stored 2 gives TEXT here, but VOICEMAIL when
            // transcriptions are off.
            notifyWhen = if (transcriptionsAvailable) {
                when (y) {
                    0 -> NotifyWhenOption.NEVER
                    1 -> NotifyWhenOption.VOICEMAIL
                    2 -> NotifyWhenOption.TEXT
                    3 -> NotifyWhenOption.BOTH
                    else -> throw IndexOutOfBoundsException()
                }
            } else {
                // Without transcriptions any stored choice means voicemail only
                if (y != 0) NotifyWhenOption.VOICEMAIL else NotifyWhenOption.NEVER
            }
            messagesRingtone = data.getAsString("notify_sound")
            // When the IM ringtone is turned off this stays null, which getRingtoneTitle shows as
            // silent.
            imRingtone = if (imSettings.useImRingtone()) imSettings.getImRingtoneUri() else null
        }
    }

    /**
     * In demo mode this reports connected without querying FeatureFlags.
     */
    fun isNetworkConnected(): Boolean {
        return Globals.isDemoMode || get<FeatureFlags>().isConnected()
    }

    /**
     * Does nothing when the fragment is not attached. The field is set before setupUi because
     * updateNotificationsSection reads it to enable the ringtone row. Analytics IDs fall back to 5
     * when an option is null or has analyticsId 0: a change from null to an option with
     * analyticsId 3 is tracked as (5, 3). The change event fires only when the option differs, but
     * trackEvent runs on every call.
     */
    fun setNotifyWhen(newNotifyWhen: NotifyWhenOption) {
        if (isAdded) {
            val notifyWhenOld = notifyWhen
            notifyWhen = newNotifyWhen
            val contentValues = ContentValues(1)
            val value = newNotifyWhen.value
            contentValues.put("notify_when", value)
            settingsModel().updateSettings(contentValues)
            setupUi()
            if (notifyWhenOld != notifyWhen) {
                val oldId = if (notifyWhenOld == null || notifyWhenOld.analyticsId == 0) 5 else notifyWhenOld.analyticsId
                val current = notifyWhen
                val newId = if (current == null || current.analyticsId == 0) 5 else current.analyticsId
                SettingsTracking.trackNotifyWhenChange(analyticsContext().tracker, SettingEventData.Changed, oldId, newId)
            }
            analytics().trackEvent("Setting changed", "Setting changed", "Notify me when", "When", value)
            notifyWhenView.setValue(hostContext().getString(newNotifyWhen.labelRes))
        }
    }

    /**
     * The row is shown only when call features are enabled, and its checked state is read from the
     * call-rating settings each time.
     */
    fun updateCallRatingVisibility() {
        if (featureConfig.isCallFeaturesEnabled()) {
            callRatingView.setVisibility(View.VISIBLE)
            callRatingView.setChecked(callRating.isEnabled())
        } else {
            callRatingView.setVisibility(View.GONE)
        }
    }

    /**
     * Has three outcomes when IM is enabled. With an unmanaged address, the row shows the address,
     * or the italic no-account label when the address is empty; visibility is not touched. With a
     * managed address, only visibility changes, following ImAccount.isHidden. With IM disabled,
     * the IM rows and avatar views are hidden and the placeholder is shown.
     */
    fun updateImVisibility() {
        if (get<ImSettings>().isImEnabled()) {
            imRingtoneView.setValue(getRingtoneTitle(imRingtone))
            if (!get<ImSettings>().isAddressManaged()) {
                val imAddress = ImAccount.address(imAccount)
                val imAddressHidden = imAddress.length == 0
                val value = if (imAddressHidden) getString(R.string.settings_im_no_chat_account) else imAddress
                imAddressView.setItalic(imAddressHidden)
                imAddressView.setValue(value)
            } else if (ImAccount.isHidden(imAccount)) {
                imAddressView.setVisibility(View.GONE)
            } else {
                imAddressView.setVisibility(View.VISIBLE)
            }
        } else {
            imAddressView.setVisibility(View.GONE)
            imRingtoneView.setVisibility(View.GONE)
            avatarImageView.setVisibility(View.GONE)
            avatarChangePhotoIcon.setVisibility(View.GONE)
            avatarPlaceholder.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Only ever makes headers visible, never hides them, so it must run after every row's
     * visibility is set; refreshSettings calls it last. A header that is already visible stays
     * visible even if all its rows are later hidden.
     */
    fun updateSectionHeaders() {
        if (listOf(changePasswordView, securityEmailView).any { it.visibility == View.VISIBLE }) {
            accountSettingsHeader.setVisibility(View.VISIBLE)
        }
        if (incomingPrimaryPhoneView.visibility == View.VISIBLE) {
            incomingSettingsHeader.setVisibility(View.VISIBLE)
        }
        if (listOf(imAddressView, imRingtoneView).any { it.visibility == View.VISIBLE }) {
            imSettingsHeader.setVisibility(View.VISIBLE)
        }
        if (contactsToDisplayView.visibility == View.VISIBLE) {
            contactsSettingsHeader.setVisibility(View.VISIBLE)
        }
        if (listOf(notifyWhenView, messagesRingtoneView, transcriptionsView).any { it.visibility == View.VISIBLE }) {
            messagesSettingsHeader.setVisibility(View.VISIBLE)
        }
        if (listOf(tutorialsView, aboutView, appTermsAndPrivacyView, helpView, callHelpdeskView, sendReportView)
                .any { it.visibility == View.VISIBLE }) {
            moreHeader.setVisibility(View.VISIBLE)
        }
    }

    /**
     * The help row needs a non-empty brand help URL. The helpdesk row needs both a non-empty
     * helpdesk number and the helpdesk feature.
     */
    fun updateHelpVisibility() {
        helpView.setVisibility(
            if (appConfig.resources.getString(R.string.BRAND_HELP_URL).length > 0) View.VISIBLE else View.GONE
        )
        callHelpdeskView.setVisibility(
            if (appConfig.helpdeskNumber().length > 0 && featureConfig.isHelpdeskEnabled()) View.VISIBLE else View.GONE
        )
    }

    /**
     * Acts only on API 26 and later; below that the row keeps its layout visibility. A missing
     * channel counts as enabled, the same test as in reevaluateNotifications.
     */
    fun updatePersistentNotificationView() {
        if (isNotificationChannelSupported()) {
            persistentNotificationView.setVisibility(View.VISIBLE)
            val notificationChannel = notificationManager.getNotificationChannel("persistent_channel")
            val channelEnabled = !(notificationChannel != null && notificationChannel.importance == 0)
            persistentNotificationView.setValue(
                if (channelEnabled) getString(R.string.settings_persistent_notification_value_off)
                else getString(R.string.settings_persistent_notification_value_on)
            )
        }
    }

    /**
     * Returns false without contacting the model when the fragment is detached or the check fails.
     * True means the request went to the model, and completion reports the result.
     */
    override fun changePassword(oldPassword: String, newPassword: String, completion: SettingsRequest.ResultListener): Boolean {
        if (isAdded && PermissionChecker2.check(1, R.string.error_toast_preamble_update)) {
            settingsModel().changePassword(oldPassword, newPassword, completion)
            return true
        }
        return false
    }

    /**
     * Shown only when call features are on, account data is present, and that data lets the user
     * set a primary phone; the checked state comes from the field filled by loadSettings.
     */
    fun updateIncomingPrimaryPhoneView() {
        val ppsData: PPSData? = get<PpsDataHolder>().ppsData()
        if (featureConfig.isCallFeaturesEnabled() && ppsData != null && ppsData.getUserCanSetPrimaryPhone()) {
            incomingPrimaryPhoneView.setValue(getString(R.string.settings_incoming_primary_values))
            incomingPrimaryPhoneView.setChecked(incomingPrimaryPhone)
            incomingPrimaryPhoneView.setVisibility(View.VISIBLE)
        } else {
            incomingPrimaryPhoneView.setVisibility(View.GONE)
        }
    }

    /**
     * Refreshes the support flag before reading it, so the row follows the current configuration
     * instead of a cached answer.
     */
    fun updateSecurityEmailView() {
        appConfig.refreshSecurityEmailSupport()
        if (appConfig.isSecurityEmailEnabled()) {
            securityEmailView.setValue(formatOrNotSet(securityEmail))
            securityEmailView.setVisibility(View.VISIBLE)
        } else {
            securityEmailView.setVisibility(View.GONE)
        }
    }

    /**
     * Once the contacts permission is held, the paused flag is cleared and read again, so the
     * label uses the stored value. For example, paused true, sharing off and permission granted
     * leads to the flag being cleared and the normal label being shown.
     */
    fun updateShareContactsView() {
        var pausedFromSettings = sharedPreferences.getBoolean("SharingContactsPaused", false)
        val sharingEnabled = sharedPreferences.isContactSharingEnabled()
        if (permissionsHelper.hasContactsPermission() && pausedFromSettings) {
            sharedPreferences.clearSharingPaused()
            pausedFromSettings = sharedPreferences.getBoolean("SharingContactsPaused", false)
        }
        shareContactsWithAndroid.setValue(
            if (pausedFromSettings && !sharingEnabled)
                getString(R.string.settings_share_with_android_paused_value)
            else
                getString(R.string.settings_share_with_android_value)
        )
    }

    /**
     * Computes connectivity first because refreshSettings uses isConnected to enable the
     * change-password row. It is called from onResume, both receivers, setNotifyWhen and ringtone
     * results. The root view is made visible last, so the screen appears only after its rows are
     * filled.
     */
    fun setupUi() {
        isConnected = isNetworkConnected()
        LOG.log("setupUI: isConnected=$isConnected", 4)
        if (!networkWarningDisabled) {
            val noNetworkConnection = !isConnected
            if (noNetworkConnection) {
                activeWarnings.add(PlaceholderState.NO_NETWORK_CONNECTION)
            } else {
                activeWarnings.remove(PlaceholderState.NO_NETWORK_CONNECTION)
            }
            updateWarningBanner()
        }
        LOG.log("addClickListeners", 4)
        notifyWhenView.setOnClickListener(notifyWhenClick)
        changePasswordView.setOnClickListener(changePasswordClick)
        mobileNumberView.setOnClickListener(mobileNumberClick)
        messagesRingtoneView.setOnClickListener(messagesRingtoneClick)
        imRingtoneView.setOnClickListener(imRingtoneClick)
        securityEmailView.setOnClickListener(securityEmailClick)
        sendReportView.setOnClickListener(sendReportClick)
        aboutView.setOnClickListener(aboutClick)
        tutorialsView.setOnClickListener(tutorialsClick)
        persistentNotificationView.setOnClickListener(persistentNotificationClick)
        appTermsAndPrivacyView.setOnClickListener(appTermsClick)
        helpView.setOnClickListener(helpClick)
        callHelpdeskView.setOnClickListener(callHelpdeskClick)
        incomingPrimaryPhoneView.setOnClickListener(incomingPrimaryPhoneClick)
        transcriptionsView.setOnClickListener(transcriptionsClick)
        imAddressView.setOnClickListener(imAddressClick)
        contactsToDisplayView.setOnClickListener(contactsToDisplayClick)
        shareContactsWithAndroid.setOnClickListener(shareContactsClick)
        analyticsView.setOnClickListener(analyticsClick)
        callRatingView.setOnClickListener(callRatingClick)
        appOrientationView.setOnClickListener(appOrientationClick)
        callingModeView.setOnClickListener(callingModeClick)
        refreshSettings()
        val rootViewV1 = rootView
        rootViewV1?.setVisibility(View.VISIBLE)
    }

    /**
     * Rebuilds every row from the cached fields and feature flags without reloading from the
     * model.
     */
    fun refreshSettings() {
        // Numbers are shown if the feature says so directly, or if display settings allow them and
        // no rule hides them. For example, showPhoneNumbers false, showNumbers true and
        // hidesNumbers false gives true.
        val shouldShowPhoneNumbers = featureConfig.showPhoneNumbers() ||
            (featureConfig.settings().display.showNumbers && !featureConfig.hidesNumbers())
        // The mapped list is discarded; map is used only for its effect on each TextView.
        listOf(
            Pair(businessPhoneNumber, businessPhone),
            Pair(mobilePhoneNumber, mobilePhone)
        ).map { (textView, phoneNumber) ->
            if (shouldShowPhoneNumbers) {
                val formattedPhoneNumber = phoneFormatter.format(phoneNumber)
                var visibility: Int = View.GONE
                // A number that formats to null or empty leaves its TextView hidden.
                if (!formattedPhoneNumber.isNullOrEmpty()) visibility = View.VISIBLE
                textView.setVisibility(visibility)
                textView.setText(formattedPhoneNumber)
            } else {
                textView.setVisibility(View.GONE)
            }
            textView
        }
        // The view is first forced visible, then hidden only when displayName is null, so an empty
        // name keeps the row visible.
        contactName.setVisibility(View.VISIBLE)
        contactName.setText(displayName)
        contactName.setVisibility(if (displayName != null) View.VISIBLE else View.GONE)
        changePasswordView.setVisibility(View.VISIBLE)
        // The row is always shown; it is enabled only when both conditions hold.
        val canChangePassword = isConnected && DialogUtils2.isActive()
        changePasswordView.setEnabledState(true, canChangePassword)
        val appOrientationValue = orientationSettings.lockedOrientation()
        val isSet = orientationSettings.isOrientationLocked()
        appOrientationView.setValue(
            if (!isSet) getString(R.string.settings_orientation_ask_when_rotating)
            else if (appOrientationValue == AppOrientation.Mode.PORTRAIT) getString(R.string.settings_orientation_lock_to_portrait)
            else getString(R.string.settings_orientation_lock_to_landscape)
        )
        // An AccountException from any step here skips every later update, including the section
        // headers, and is handed to the exception's own handler.
        try {
            val configured = featureConfig.isContactsToDisplaySupported()
            contactsToDisplayView.setVisibility(if (configured) View.VISIBLE else View.GONE)
            // The checked state is set before updateShareContactsView picks the label, and the row
            // is hidden afterwards when sharing is not supported.
            shareContactsWithAndroid.setChecked(sharedPreferences.isContactSharingEnabled())
            updateShareContactsView()
            if (!featureConfig.isShareContactsSupported()) {
                shareContactsWithAndroid.setVisibility(View.GONE)
            }
            updateSecurityEmailView()
            updateIncomingPrimaryPhoneView()
            updateNotificationsSection()
            tutorialsView.setVisibility(if (!DialogUtils3.hasTutorials()) View.GONE else View.VISIBLE)
            updateCallRatingVisibility()
            // Analytics counts as enabled when the preference has never been stored.
            val analyticsEnabled = PreferenceHelper.getBoolean("com.cysadex.cp.SonicNet_724.AnalyticsEnabled", true)
            analyticsView.setValue(getString(R.string.settings_analytics_value))
            analyticsView.setChecked(analyticsEnabled)
            updateImVisibility()
            updateHelpVisibility()
            updatePersistentNotificationView()
            updateSectionHeaders()
        } catch (e: AccountException) {
            LOG.log("Account error", 5)
            e.handle(hostContext())
        }
    }

    /**
     * The ringtone row is enabled unless notifyWhen is NEVER; a null notifyWhen therefore leaves
     * it enabled. With messaging off, all three rows are hidden.
     */
    fun updateNotificationsSection() {
        if (featureConfig.isMessagingEnabled()) {
            notifyWhenView.setVisibility(View.VISIBLE)
            messagesRingtoneView.setVisibility(View.VISIBLE)
            transcriptionsView.setChecked(showStt)
            transcriptionsView.setVisibility(
                if (transcriptionsAvailable) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
            // notifyWhen is only set by loadSettings when a settings row exists, or by
            // setNotifyWhen. While it is still null, the row keeps its current value.
            notifyWhen?.let { notifyWhenView.setValue(hostContext().getString(it.labelRes)) }
            messagesRingtoneView.setValue(getRingtoneTitle(messagesRingtone))
            messagesRingtoneView.setEnabledState(true, notifyWhen != NotifyWhenOption.NEVER)
        } else {
            transcriptionsView.setVisibility(View.GONE)
            notifyWhenView.setVisibility(View.GONE)
            messagesRingtoneView.setVisibility(View.GONE)
        }
    }

    /**
     * Ignored when the fragment is detached. The email is redacted in the log. The persistent
     * notification is cleared only when the new email is non-empty and the isActive check holds.
     */
    override fun onSecurityEmailChanged(email: String?, allowLogin: Boolean) {
        if (isAdded) {
            securityEmail = email
            allowEmailLogin = allowLogin
            securityEmailView.setValue(formatOrNotSet(email))
            LOG.log(
                "Security email set to '" + StringUtil.redact(email) + "', maybe clearing persistent notification",
                4
            )
            if (!email.isNullOrEmpty()) {
                if (DialogUtils2.isActive()) {
                    get<PersistentNotification>().clear()
                }
            }
        }
    }

    /**
     * The OK button has a null listener, so pressing it only dismisses the dialog.
     */
    fun showErrorDialog(messageId: Int) {
        AlertDialog.Builder(requireActivity()).setMessage(messageId).setPositiveButton(R.string.global_OK, null).show()
    }

    /**
     * Wraps the caller's callback. On success the caller hears first, and then runOnUiThread
     * applies the change on the main thread, or at once if already there. If the fragment has no
     * activity by then, the screen is not updated.
     */
    override fun requestEmailChange(email: String?, allowEmailLoginAllowed: Boolean, password: String?, callback: EmailChangeCallbacks): Boolean {
        if (isAdded && PermissionChecker2.check(1, R.string.error_toast_preamble_update)) {
            settingsModel().changeSecurityEmail(email, allowEmailLoginAllowed, password, object : EmailChangeCallbacks {
                override fun onEmailChangeSucceeded() {
                    callback.onEmailChangeSucceeded()
                    activity?.runOnUiThread { onSecurityEmailChanged(email, allowEmailLoginAllowed) }
                }

                override fun onEmailChangeFailed(errorMessage: String, errorResult: ErrorResult) =
                    callback.onEmailChangeFailed(errorMessage, errorResult)
            })
            return true
        }
        return false
    }

    /**
     * Same gate as changePassword: false means nothing was sent, and true means the listener will
     * report the result.
     */
    override fun submitImAccount(account: String, isManaged: Boolean, password: String, listener: SettingsRequest.ResultListener): Boolean {
        if (isAdded && PermissionChecker2.check(1, R.string.error_toast_preamble_update)) {
            settingsModel().submitImAccount(account, isManaged, password, listener)
            return true
        }
        return false
    }

    /**
     * Reuses a dialog found under the tag. A new dialog gets the numeric flag from the sync
     * preference, false by default, plus this fragment as handler. The isAdded check keeps the
     * same fragment from being added twice, which the fragment manager would reject.
     */
    fun showChangePasswordDialog() {
        var changePasswordDialog =
            requireActivity().supportFragmentManager.findFragmentByTag("ChangePassword") as? ChangePasswordDialog
        if (changePasswordDialog == null) {
            val syncPINAndPassword = PreferenceHelper.getBoolean(
                "com.cysadex.cp.SonicNet_724.SyncPINAndPassword", false
            )
            changePasswordDialog = ChangePasswordDialog()
            val arguments = Bundle(1)
            arguments.putBoolean("numeric", syncPINAndPassword)
            changePasswordDialog.setArguments(arguments)
            changePasswordDialog.handler = this
        }
        if (!changePasswordDialog.isAdded) {
            changePasswordDialog.show(requireActivity().supportFragmentManager, "ChangePassword")
        }
    }

    /**
     * A second call does nothing, so onPause and onDestroy can both call it.
     */
    fun unregisterConnectivityReceiver() {
        val receiver = connectivityReceiver
        if (receiver != null) {
            receiver.unregister(hostContext())
            connectivityReceiver = null
        }
    }

    /**
     * Returns early when the banner view does not exist yet. Warnings rank in the listed order: if
     * both NO_LOCATION and SSL_PINNING_FAILURE are active, the SSL pinning warning is shown. The
     * branding line is shown only if its text is not blank and still non-empty after links are
     * applied. The expand and collapse animations run only on a real change of visibility, so
     * repeated calls do not replay them.
     */
    fun updateWarningBanner() {
        if (warningBanner == null) {
            LOG.log("No warning banner view found", 5)
            return
        }
        val warning = listOf(
            PlaceholderState.NO_NETWORK_CONNECTION,
            PlaceholderState.RHINO_NO_WIFI_CONNECTION,
            PlaceholderState.SSL_PINNING_FAILURE,
            PlaceholderState.NO_LOCATION
        ).firstOrNull { activeWarnings.contains(it) }
        if (warning != null) {
            LOG.log("Show warning banner: $warning", 4)
            view?.findViewById<TextView>(R.id.warningBannerTitle)?.setText(resources.getString(warning.titleRes))
            view?.findViewById<TextView>(R.id.warningBannerValue)?.setText(resources.getString(warning.valueRes))
            val brandingView = view?.findViewById<TextView>(R.id.warningBannerBrandingValue)
            if (brandingView != null) {
                val branding = warning.brandingValue(appConfig)
                val showBranding = if (!branding.isNullOrBlank()) {
                    brandingView.setText(branding)
                    TextLinker.applyLinks(brandingView, brandingView.context)
                    brandingView.text.length > 0
                } else {
                    false
                }
                brandingView.setVisibility(if (showBranding) View.VISIBLE else View.GONE)
            }
            if (warningBanner.visibility != View.VISIBLE) {
                ViewAnimations.expand(warningBanner, null)
            }
        } else if (warningBanner.visibility == View.VISIBLE) {
            LOG.log("Hide warning banner", 4)
            ViewAnimations.collapse(warningBanner, null)
        }
    }

    /**
     * Points dialogs restored by tag at this fragment before the password-change intent is
     * handled, so a dialog opened from the intent has its handler.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val supportFragmentManager = requireActivity().supportFragmentManager
        val changePasswordDialog = supportFragmentManager.findFragmentByTag("ChangePassword") as? ChangePasswordDialog
        changePasswordDialog?.handler = this
        val changeSecurityEmailDialog =
            supportFragmentManager.findFragmentByTag("ChangeSecurityEmailDialog") as? ChangeSecurityEmailDialog
        changeSecurityEmailDialog?.listener = this
        val imAccountDialog = supportFragmentManager.findFragmentByTag("IMAccountDialog") as? ImAccountDialog
        imAccountDialog?.listener = this
        val notifyWhenDialog = supportFragmentManager.findFragmentByTag("NotifyWhenDialog") as? NotifyWhenDialog
        notifyWhenDialog?.listener = this
        handlePasswordChangeIntent(requireActivity().intent)
    }

    /**
     * Request code 33 is the messages ringtone and 35 the IM ringtone. A result of -1 is
     * Activity.RESULT_OK. A null picked URI is stored as is: for the IM ringtone this also turns
     * "im use ringtone" off. The messages ringtone goes through the settings model, while the IM
     * ringtone goes to IM preferences. The field is updated before setupUi so the row shows the
     * new title. Any other result is tracked as cancelled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val settingName = when (requestCode) {
            33 -> "Messages ringtone"
            35 -> "IM ringtone"
            else -> null
        }
        if (resultCode == -1) {
            val uri = data!!.getParcelableExtra<Uri>("android.intent.extra.ringtone.PICKED_URI")?.toString()
            if (requestCode != 33) {
                if (requestCode == 35) {
                    imRingtone = uri
                    LOG.logVerbose("IM Ringtone picked URI: $uri")
                    val imSettings = imSettings
                    imSettings.putString("im ringtone", uri, false)
                    imSettings.putBoolean("im use ringtone", uri != null)
                }
            } else {
                messagesRingtone = uri
                LOG.logVerbose("Message Ringtone picked URI: $uri")
                val contentValues = ContentValues(1)
                contentValues.put("notify_sound", messagesRingtone)
                settingsModel().updateSettings(contentValues)
            }
            setupUi()
            AnalyticsTracker.trackEvent(analytics(), "Setting changed", "Setting changed", settingName)
            when (requestCode) {
                33 -> SettingsTracking.trackSettingChange(analyticsContext().tracker, 5, SettingEventData.Changed)
                35 -> SettingsTracking.trackSettingChange(analyticsContext().tracker, 7, SettingEventData.Changed)
            }
        } else {
            analytics().trackEvent("Setting changed", "Setting changed", settingName, "Cancelled", "Cancelled")
            when (requestCode) {
                33 -> SettingsTracking.trackSettingChange(analyticsContext().tracker, 5, SettingEventData.Cancelled)
                35 -> SettingsTracking.trackSettingChange(analyticsContext().tracker, 7, SettingEventData.Cancelled)
            }
        }
    }

    /**
     * setRetainInstance is called before super. Because the instance is retained, onCreate does
     * not run again on configuration changes, so the child fragment, launchers, helpers and
     * settings receiver are set up once per instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setRetainInstance(true)
        super.onCreate(savedInstanceState)
        liveMobileNumberUiModel = mobileNumberViewModel.liveMobileNumber
        liveMobileNumberUiModel.observe(this, LiveMobileNumberObserver(this, 2))
        mobileNumberViewModel.refreshMobileNumber()
        // Koin builds both helpers with the host context as a parameter, and the permissions
        // helper also gets this fragment.
        securityHelper = get { parametersOf(hostContext()) }
        passwordExpirationHelper = PasswordExpirationHelper(requireActivity())
        permissionsHelper = get { parametersOf(hostContext(), this) }
        val beginTransaction = childFragmentManager.beginTransaction()
        beginTransaction.add(R.id.meetingAndCallsSettingsFrame, MeetingAndCallsSettingsFragment())
        beginTransaction.commit()
        if (isNotificationChannelSupported()) {
            notificationSettingsLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(), SettingsResultCallback(this, 0)
            )
        }
        imageCropLauncher = registerForActivityResult(ImageCropContract(), ImageCropResultCallback(this))
        documentLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), SharedResultCallback(this, 7))
        mediaPickerLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument(), SettingsResultCallback(this, 1))
        requestPermissionLauncherCamera = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            LOG.log("Camera permission granted=$granted, opening the avatar picker", 4)
            mediaPickerLauncher.launch(arrayOf("image/*"))
        }
        val receiver = SettingsChangeReceiver()
        receiver.register()
        settingsReceiver = receiver
        // Observed with the fragment as owner, so pinning failures keep arriving while the view is
        // recreated.
        liveAnyPinningFailures = pinning.anyPinningFailures
        liveAnyPinningFailures.observe(this, PinningFailuresObserver(this, 7))
    }

    /**
     * Inflates without attaching, because the fragment manager adds the returned view to the
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    /**
     * Releases what onCreate and onResume registered, then unregisters the preference listener and
     * cancels its coroutine scope before the superclass tears down.
     */
    override fun onDestroy() {
        settingsReceiver.unregister()
        unregisterConnectivityReceiver()
        val prefsListener = settingsPrefsListener
        PreferenceHelper.preferences.unregisterOnSharedPreferenceChangeListener(prefsListener.listener)
        prefsListener.scope.cancel()
        super.onDestroy()
    }

    /**
     * The connectivity receiver is registered only while the fragment is resumed; onResume
     * registers a new one.
     */
    override fun onPause() {
        unregisterConnectivityReceiver()
        super.onPause()
    }

    /**
     * The model refresh comes first, and loadSettings then reads the cached values. setupUi sets
     * isConnected before the connectivity receiver is registered, so the first broadcast is
     * compared against a fresh value. The superclass onResume runs last.
     */
    override fun onResume() {
        val isBackgroundLine = get<LinePreferences>().getBoolean("is bg line", false)
        settingsModel().refresh(isBackgroundLine && firstResume)
        firstResume = false
        accountViewModel.refresh()
        overlayManager.checkPermission(hostContext(), previousScreen = OpType.SETTINGS)
        loadSettings()
        setupUi()
        mobileNumberViewModel.refreshMobileNumber()
        val receiver = ConnectivityReceiver()
        connectivityReceiver = receiver
        receiver.register(hostContext())
        super.onResume()
    }

    /**
     * The host must be an AppCompatActivity, or the non-null assertion on the cast throws. A brand
     * override ID of 0 means none, and the default header string is kept. The view stays hidden
     * until setupUi shows it. Scrolling to the orientation row happens only on API 29 and later,
     * where scrollToDescendant exists, and never in demo mode. Both coroutines end with the view
     * lifecycle. Account updates call refreshSettings without reloading the fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)!!.setSupportActionBar(newSettingsToolbar)
        newSettingsToolbar.setBackNavigation()
        newSettingsToolbar.setNavigationOnClickListener(SettingsHomeClickListener(this, 5))
        // The brand may override the IM header text
        var imHeaderTitle = R.string.settings_im_settings_header
        val overrides = StringOverrides.overrides
        if (overrides != null) {
            val overrideId = overrides.get(R.string.settings_im_settings_header)
            if (overrideId != 0) {
                imHeaderTitle = overrideId
            }
        }
        imSettingsHeader.setTitle(getString(imHeaderTitle))
        view.setVisibility(View.GONE)
        rootView = view
        changeAvatarButton.setOnClickListener(SettingsClickListener(this, 4))
        emergency.updates.observe(viewLifecycleOwner, EmergencyPrefsObserver(this, 6))
        if (requireActivity().intent.getBooleanExtra("ScrollToAppOrientationOption", false)) {
            if (!Globals.isDemoMode && Build.VERSION.SDK_INT >= 29) {
                settingsScrollView.scrollToDescendant(appOrientationView)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            accountViewModel.accountUpdates.collect { onRefresh() }
        }
        viewLifecycleOwner.lifecycleScope.launch { AvatarObserver(this@SettingsFragment).observe() }
    }

    override fun getScreenType(): OpType = screenType

    /**
     * Dialog callback that goes through setNotifyWhen, so the stored value, the rows and the
     * analytics all update.
     */
    override fun onNotifyWhenSelected(option: NotifyWhenOption) {
        setNotifyWhen(option)
    }

    /**
     * Notification channels exist from API 26 on.
     */
    fun isNotificationChannelSupported(): Boolean {
        return Build.VERSION.SDK_INT >= 26
    }

    /**
     * Redraws from the cached fields; call loadSettings first when the stored values may have
     * changed.
     */
    override fun onRefresh() {
        refreshSettings()
    }

    /**
     * Listens for two actions. It reloads and redraws only while the fragment is resumed and
     * attached; broadcasts that arrive while paused are dropped, and onResume reloads anyway.
     */
    inner class SettingsChangeReceiver : IntentFilterReceiver() {
        override fun createIntentFilter(): IntentFilter {
            val intentFilter = IntentFilter("com.cysadex.cp.SonicNet_724.SETTINGS_CHANGED")
            intentFilter.addAction("com.cysadex.cp.SonicNet_724.COS_CHANGED")
            return intentFilter
        }

        override fun onReceive(context: Context, intent: Intent) {
            if (this@SettingsFragment.isResumed && this@SettingsFragment.activity != null) {
                this@SettingsFragment.loadSettings()
                this@SettingsFragment.setupUi()
            }
        }
    }

    /**
     * Acts only on the connectivity action while the fragment is visible. setupUi reruns only when
     * the state differs from isConnected. For example, isConnected true and a broadcast finding no
     * network leads setupUi to add NO_NETWORK_CONNECTION and show the banner.
     */
    inner class ConnectivityReceiver : BroadcastReceiverBase("android.net.conn.CONNECTIVITY_CHANGE") {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE" && this@SettingsFragment.isVisible) {
                val isNetworkConnected = this@SettingsFragment.isNetworkConnected()
                val wasConnected = this@SettingsFragment.isConnected
                if (isNetworkConnected != wasConnected) {
                    LOG.log("Connectivity changed: $wasConnected -> $isNetworkConnected", 4)
                    this@SettingsFragment.setupUi()
                } else {
                    LOG.log("Connectivity unchanged: isConnected=$isNetworkConnected", 4)
                }
            } else {
                LOG.log("Ignore broadcast: action=${intent.action}, isVisible=${this@SettingsFragment.isVisible}", 4)
            }
        }
    }

    enum class OrientationLock : DialogOption { LOCK_TO_PORTRAIT, LOCK_TO_LANDSCAPE, ASK_WHEN_ROTATING }

    /**
     * Built on the first getViewModel call, with no synchronization, so that first access must
     * come from one thread. It is a plain instance, not obtained from a ViewModelProvider, so it
     * lives exactly as long as this fragment instance.
     */
    private val settingsViewModel by lazy(LazyThreadSafetyMode.NONE) { SettingsViewModel(get()) }

    /** The page's model: the features the service allows (e.g. the calling modes). */
    fun getViewModel(): SettingsViewModel = settingsViewModel

    /** One of the settings screen's views, by id. */
    fun <T : View> findSettingView(id: Int): T = requireView().findViewById(id)
}
