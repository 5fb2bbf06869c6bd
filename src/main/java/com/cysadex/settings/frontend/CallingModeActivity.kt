/*
 * Runs the calling-options settings screen. On create it inflates the layout, wires click and
 * radio listeners, builds the cellular info text and subscribes observers to the view model's
 * LiveData fields. The observers are built with this activity, and the update methods below read
 * its public state fields, so those fields must be set before the matching update runs. Values
 * picked here go into the settings store, app preferences or the settings manager, then come back
 * through the view model's LiveData. onResume reloads several of those values, and a native voice
 * change also unregisters and re-registers the call service through AppService intents.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.cysadex.settings.frontend

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import kotlinx.android.synthetic.main.activity_calling_mode.*
import max.Analytics2
import max.AppPreferences
import max.BaseActivity
import max.CallerId
import max.CallerIdConstants
import max.CallerIdPicker
import max.CallerType
import max.CallingModeClickListener
import max.CallingModeRowClickListener
import max.CallingModeViewModel
import max.CallingModeViewModelJob
import max.CellularRadioListener
import max.ClickActionDispatcher
import max.ClickHandler2
import max.HtmlText
import max.LogHelper2
import max.Logger2
import max.MessageDisplayer
import max.OverlayPermissionManager
import max.PermissionChecker
import max.PreferenceStore
import max.RadioCheckedListener
import max.ResetButtonRunnable
import max.SettingChangeObserver
import max.SettingItem
import max.SettingStateObserver
import max.SettingUpdateObserver
import max.SettingUpdater
import max.SettingValueObserver
import max.SettingsAnalytics
import max.SettingsObserver
import max.SettingsState
import max.Strings
import max.Utils
import max.ViewClickDispatcher
import max.VoiceState
import max.getAnalyticsContext
import max.settingsManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

/**
 * Settings screen for the calling mode and the other calling options.
 */
class CallingModeActivity : BaseActivity(), CallerIdPicker.Listener {

    /**
     * Resolved once, on first access: from this activity's own Koin scope when it is a
     * KoinScopeComponent, otherwise from the root scope. SYNCHRONIZED makes concurrent first reads
     * share one instance; the two properties below follow the same pattern.
     */
    val permissionChecker: PermissionChecker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) (this as KoinScopeComponent).scope else getKoin().scopeRegistry.rootScope).get(PermissionChecker::class, null, null)
    }

    val overlayPermissionManager: OverlayPermissionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) (this as KoinScopeComponent).scope else getKoin().scopeRegistry.rootScope).get(OverlayPermissionManager::class, null, null)
    }

    val messageDisplayer: MessageDisplayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) (this as KoinScopeComponent).scope else getKoin().scopeRegistry.rootScope).get(MessageDisplayer::class, null, null)
    }

    /**
     * Obtained through Koin's viewModel delegate, so the same instance survives configuration
     * changes and its LiveData keeps values across a rotation.
     */
    val viewModel: CallingModeViewModel by viewModel()

    /**
     * While this is null, updateTitle treats showCallingMode as false and shows the
     * calling-options title.
     */
    var settingsState: SettingsState? = null
    var voiceState: VoiceState? = null
    /**
     * When false, setNativeVoiceEnabled returns without writing, logging or touching the service.
     */
    var isNativeVoiceSupported = false
    /**
     * Read by updateOnlyWiFiSetting along with isOnlyWiFiChecked; set both before calling it, or
     * the toggle shows stale values.
     */
    var isWiFiOnlyAllowed: Boolean = false
    var cellularInfo: String? = null
    var isOnlyWiFiChecked: Boolean = false
    var isCellOverrideChecked: Boolean = false
    /**
     * Read by updateOutgoingCallerIdVisibility and updateCellOverrideVisibility respectively; each
     * update shows its wrapper only when its flag is true.
     */
    var isOutgoingCallerIdVisible = false
    var isCellOverrideVisible = false
    var isInCallFeaturesChecked = false

    /**
     * Writes the flag to the settings store, then rebuilds voiceStateLive from the store so
     * observers see the stored value rather than the argument.
     */
    fun setNativeVoiceEnabled(nativeVoiceEnabled: Boolean) {
        if (isNativeVoiceSupported) {
            logger.log("Set native voice enabled: $nativeVoiceEnabled", 4)
            val model = viewModel
            val values = ContentValues(2)
            values.put("native_voice_enabled", nativeVoiceEnabled)
            model.settingsStore.update(values)
            model.voiceStateLive.value = model.getVoiceState()
            // Restart the SIP manager so the native voice change takes effect.
            logger.log("Restart SipManager for native voice changes to take effect", 4)
            val intent = Intent(this, AppService::class.java).apply {
                action = "com.cysadex.cp.SonicNet_724.call.UNREGISTER"
            }
            // The unregister intent is sent before registerSipService sends the register intent,
            // both to AppService, so the service receives them in that order.
            startService(intent)
            registerSipService()
        }
    }

    fun registerSipService() {
        val intent = Intent(this, AppService::class.java)
        intent.action = "com.cysadex.cp.SonicNet_724.call.REGISTER"
        startService(intent)
    }

    override val screenId = CallerType.SETTINGS_CALLING_OPTIONS

    /*
     * Logs analytics for the outgoing caller ID when its value has changed.
     */
    fun logSettingChange(oldCallerId: CallerId?, newCallerId: CallerId): Unit? {
        // Returns null and logs nothing when there was no previous caller ID; otherwise it logs
        // only when the keys differ, so reselecting the same ID records no change.
        return oldCallerId?.run {
            if (newCallerId.key() != key()) {
                SettingsAnalytics.logSettingValueChange(
                    getAnalyticsContext().tracker,
                    SettingItem.OUTGOING_CALLER_ID.id,
                    key(),
                    newCallerId.key()
                )
            }
        }
    }

    override val providedEventType: CallerType
        get() = screenId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calling_mode)
        setSupportActionBar(callingModeToolbar)
        updateTitle()
        callingModeToolbar.setBackNavigation()
        callingModeToolbar.setNavigationOnClickListener(CallingModeClickListener(this, 2))

        callRingtone.setOnClickListener(CallingModeRowClickListener(this, 0))
        onlyMakeCallsOnWiFi.setOnClickListener(CallingModeClickListener(this, 0))
        findViewById<SwitchSettingsView>(R.id.inCallFeatures).setOnClickListener(ClickHandler2(this, 17))
        findViewById<SwitchSettingsView>(R.id.overrideCellNumber).setOnClickListener(ClickActionDispatcher(this, 15))
        findViewById<TextView>(R.id.callingModeCellularInfoDescription).setOnClickListener(ClickActionDispatcher(this, 20))
        findViewById<SettingsView>(R.id.callingModeAdvancedOptions).setOnClickListener(CallingModeRowClickListener(this, 1))
        findViewById<SettingsView>(R.id.callOutgoingCallerId).setOnClickListener(CallingModeClickListener(this, 1))
        // Find views and register action listeners
        val cellularButton = findViewById<AppCompatRadioButton>(R.id.callSettingRadioButtonCellular)
        cellularButton.setOnCheckedChangeListener(CellularRadioListener(this))
        findViewById<AppCompatRadioButton>(R.id.callSettingRadioButtonInternet).setOnCheckedChangeListener(
            RadioCheckedListener(this, 1))

        // The color is masked to its low 24 bits, which drops alpha before hex formatting; for
        // example 0xFF2196F3 becomes 0x2196F3, printed as "2196f3". The resulting markup is a font
        // tag wrapped around the learn-more string and passed as the format argument.
        val learnMoreLink = getString(
            R.string.calling_mode_cellular_info,
            Strings.concat("<font color=\"",
                Utils.join("#",
                    Integer.toHexString(ContextCompat.getColor(this@CallingModeActivity, R.color.PRIMARY_COLOR) and 0x00FFFFFF
                    )), "\">",
                getString(R.string.calling_mode_learn_more),
                "</font>"))

        // The formatted string holds markup, so it goes through HtmlText.fromHtml before being
        // shown instead of being set as raw text.
        findViewById<TextView>(R.id.callingModeCellularInfoDescription).text =
                HtmlText.fromHtml(learnMoreLink)

        // Each observer is tied to this activity's lifecycle, so it receives updates only while
        // the screen is started and is removed on destroy.
        viewModel.callingModeLive.observe(this, SettingsObserver(this, 0))
        viewModel.ringtoneLive.observe(this, SettingValueObserver(this, 0))
        viewModel.settingsStateLive.observe(this, SettingUpdateObserver(this, 0))
        viewModel.cellOverrideLive.observe(this, SettingsObserver(this, 1))
        viewModel.wifiOnlyLive.observe(this, SettingStateObserver(this, 1))
        viewModel.voiceStateLive.observe(this, SettingChangeObserver(this, 1))
        viewModel.callerIdVisibilityLive.observe(this, SettingValueObserver(this, 1))
        viewModel.outgoingCallerIdLive.observe(this, SettingUpdateObserver(this, 1))
        viewModel.nativeVoiceLive.observe(this, SettingsObserver(this, 2))
        viewModel.cellOverrideVisibleLive.observe(this, SettingStateObserver(this, 2))
        viewModel.cellularInfoLive.observe(this, SettingStateObserver(this, 0))
        viewModel.inCallFeaturesLive.observe(this, SettingChangeObserver(this, 0))
        // The comparison with true also covers a null value; only true opens the system
        // overlay-permission screen for this package.
        viewModel.requestOverlayPermission.observe(this) {
            if (it == true) startActivity(Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:$packageName")))
        }
    }

    override fun onResume() {
        super.onResume()
        // Values are reloaded on every resume, so changes made in other screens show up when
        // returning here.
        viewModel.callingModeLive.value = viewModel.getCallingMode()
        viewModel.wifiOnlyLive.value = viewModel.isWifiOnly()
        // postValue delivers on the main thread later, unlike the value assignments around it, so
        // this observer can fire after the others in this method.
        viewModel.outgoingCallerIdLive.postValue(viewModel.getOutgoingCallerId())
        val model = viewModel
        model.viewModelScope.launch { CallingModeViewModelJob(model, null)() }
        viewModel.cellularInfoLive.value = viewModel.cellularInfoSource.currentInfo()
        viewModel.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the ringtone picker
        if (resultCode == RESULT_OK && requestCode == 34) {
            // A missing data intent or picked URI skips the save, but the analytics calls below
            // still run once the result code checks pass.
            if (data != null) {
                val pickedUri = data.getParcelableExtra<Uri>("android.intent.extra.ringtone.PICKED_URI")
                if (pickedUri != null) {
                    val model = viewModel
                    val ringtone = pickedUri.toString()
                    CallingModeViewModel.logger.logUserAction("Changed ringtone")
                    // AppPreferences is taken from the view model's Koin scope if it has one,
                    // otherwise from the global root scope; ringtoneLive is then reread so the row
                    // shows the stored ringtone.
                    val preferences: PreferenceStore =
                        (if (model is KoinScopeComponent) (model as KoinScopeComponent).scope else GlobalContext.get().scopeRegistry.rootScope)
                            .get(AppPreferences::class, null, null) as AppPreferences
                    preferences.putString("call ringtone", ringtone, false)
                    model.ringtoneLive.value = model.getRingtone()
                }
            }
            Analytics2.trackEvent(getAnalytics(), "Setting changed", "Setting changed", "Call ringtone")
            SettingsAnalytics.logSettingChange(getAnalyticsContext().tracker, SettingItem.CALL_RINGTONE.id)
        }
    }

    override fun onBackPressed() {
        logger.logUserAction("Clicked 'Back'")
        super.onBackPressed()
    }

    override fun onCallerIdSelected(callerId: CallerId) {
        // Nothing happens unless Utils.checkPreConditions returns true.
        if (Utils.checkPreConditions(1, R.string.error_toast_preamble_update)) {
            // Captured before the update starts, so onSuccess can compare the old ID with the new
            // one after the live value may have changed.
            val oldCallerId = viewModel.outgoingCallerIdLive.value
            settingsManager.updateOutgoingCallerId(
                callerId,
                object : SettingUpdater.Callback {
                    override fun onSuccess() {
                        logSettingChange(oldCallerId, callerId)
                        val activity = this@CallingModeActivity
                        // runOnUiThread lets the callback touch views even when it is not invoked
                        // on the main thread.
                        activity.runOnUiThread(ResetButtonRunnable(activity, callerId, 8))
                        this@CallingModeActivity.getAnalytics()
                            .logEvent(
                                "Setting changed", "Setting changed", "Outgoing caller ID",
                                "Caller ID",
                                callerId.getValueForAnalytics()
                            )
                    }

                    // A null message shows nothing, so such a failure passes silently.
                    override fun onFailure(p0: String?) {
                        if (p0 != null) {
                            messageDisplayer.show(p0)
                        }
                    }
                }
            )
        }
    }

    // When the outgoing caller ID preference is visible, updates the widget to follow the preference.
    fun updateCallerIdValue() {
        val callerId = viewModel.outgoingCallerIdLive.value
        // Both null and the UNKNOWN constant hide the row; the else branch only sets the value and
        // leaves the row's visibility unchanged.
        if (callerId == null || CallerIdConstants.UNKNOWN == callerId) {
            findViewById<SettingsView>(R.id.callOutgoingCallerId).visibility = View.GONE
        } else {
            findViewById<SettingsView>(R.id.callOutgoingCallerId).setValue(callerId.displayName(this))
        }
    }

    fun updateTitle() {
        // The comparison with true makes a null settingsState, or a null flag, pick the
        // calling-options title.
        supportActionBar?.setTitle(
            if (settingsState?.showCallingMode == true) R.string.calling_mode_title
            else R.string.calling_options_title
        )
    }

    /**
     * The toggle's checked state is applied only when the option is allowed; when it is not, the
     * wrapper is hidden and the toggle keeps whatever state it had.
     */
    fun updateOnlyWiFiSetting() {
        if (isWiFiOnlyAllowed) {
            LogHelper2.logMessage(
                "User is allowed to select 'Only on Wi-Fi', set toggle to ",
                if (isOnlyWiFiChecked) "checked" else "unchecked",
                logger, 4
            )
            onlyMakeCallsOnWiFiWrapper.visibility = View.VISIBLE
            onlyMakeCallsOnWiFi.setChecked(isOnlyWiFiChecked)
        } else {
            logger.log(
                "User is not allowed to select 'Only on Wi-Fi' so hide setting",
                4
            )
            onlyMakeCallsOnWiFiWrapper.visibility = View.GONE
        }
    }

    fun updateOutgoingCallerIdVisibility() {
        // This controls the wrapper layout, not the row itself, which updateCallerIdValue may
        // already have set to GONE.
        findViewById<LinearLayout>(R.id.callingModeOutgoingCallerIdWrapper).visibility =
            if (isOutgoingCallerIdVisible) View.VISIBLE else View.GONE
    }

    fun updateCellOverrideVisibility() {
        findViewById<View>(R.id.callingModeOverrideCellNumberWrapper).visibility =
            if (isCellOverrideVisible) View.VISIBLE else View.GONE
    }

    /**
     * Up navigation goes through onBackPressed, so it is logged as a back click before the
     * activity closes.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        /**
         * Shared by every instance and exposed as static fields for Java callers; LOG refers to
         * the same logger object, not a second one.
         */
        @JvmField
        val logger = Logger2(CallingModeActivity::class.java)

        @JvmField
        val LOG = logger
    }

    /** Shows the screen's error toasts. */
    @JvmField val toaster: Lazy<MessageDisplayer> = lazy { GlobalContext.get().get<MessageDisplayer>() }

    /** The error toasts, as ToggleOverrideCellNumberCoroutine names them. */
    val errorToastProvider: Lazy<MessageDisplayer> get() = toaster

    /**
     * Every call does a fresh findViewById; no cache is kept here, and an id missing from the
     * layout returns null.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)
}
