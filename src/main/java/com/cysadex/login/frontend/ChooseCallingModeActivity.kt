/*
 * Drives the calling-mode setup screen: it first shows a fragment for choosing a business SIM,
 * then either an education fragment that can ask for contacts permission or straight to applying
 * the chosen mode. The chosen number and multi-persona flag are kept in fields between the
 * fragment callbacks. Choosing a SIM leads to onSkipped or a contacts grant, and both apply native
 * voice on. Declining the business SIM applies it off. applyCellularCallingMode writes preferences
 * and settings, restarts SIP registration when the mode changes, picks the next screen and always
 * finishes the activity.
 */
package com.cysadex.login.frontend

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.tutorial.frontend.MobileNumberEntryActivity
import max.AnalyticsHelper
import max.AppPrefs
import max.BroadcastSender
import max.CellularCallingEducationFragment
import max.ConfigureBusinessSimFragment
import max.ExportedLogger
import max.FeatureService
import max.getAnalytics
import max.clearAdditionalIdentities
import max.Logger2 as Logger
import max.MaxActivity
import max.NativeTelephony
import max.NavigationHelper
import max.PermissionChecker
import max.PermissionRequest
import max.SettingsRefreshListener
import max.ViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class ChooseCallingModeActivity : MaxActivity(),
    ConfigureBusinessSimFragment.Listener,
    CellularCallingEducationFragment.EducationHost,
    CellularCallingEducationFragment.EducationListener,
    SettingsRefreshListener {

    companion object {
      private val LOG = Logger(ChooseCallingModeActivity::class.java)
    }

    private val viewModel by viewModel<ViewModel>()

    private var selectedNumber: String? = null
    private var isMultiPersona: Boolean = false
    private var launchedFromSettings = false

    /**
     * Built through Koin with this activity passed as both parameters.
     */
    private val permissionsManager: PermissionChecker = get {
        parametersOf(this, this)
    }

    /**
     * Setup counts as complete only when the permissions manager reports that every permission is
     * held.
     */
    override fun isSetupComplete(): Boolean {
        return permissionsManager.hasAllPermissions()
    }

    override fun onBusinessSimSelected(
        mobileNumber: String,
        multiPersona: Boolean,
    ) {
        // Kept for saveAccountInfoAndCapabilityLevel, which runs later from onSkipped.
        selectedNumber = mobileNumber
        isMultiPersona = multiPersona
        // About to show the Capabilities Education page
        val fragment = CellularCallingEducationFragment()
        val args = Bundle()
        args.putBoolean("IS_MULTI_PERSONA", multiPersona)
        fragment.arguments = args
        fragment.host = this
        fragment.listener = this
        // Replacing and adding to the back stack lets Back return to the SIM choice fragment.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.configureCellularCallingWrapper, fragment, null)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Also reached through onShareContacts; the outcome comes back through
     * onRequestPermissionsResult.
     */
    override fun onSetupAction() {
        permissionsManager.requestPermissions(
            this,
            PermissionRequest.CONTACTS,
            null,
        )
    }

    override fun onPermissionResult(allPermissionsOk: Boolean) {
        // A refusal does nothing, so the user stays on the education page.
        if (allPermissionsOk) {
            LOG.log("Contacts permission has been granted, go to next activity", 4)
            viewModel.contactsManager.enableNativeSync()
            val intent = Intent("com.cysadex.cp.SonicNet_724.SyncContactsToNativeDb")
            viewModel.get<BroadcastSender>().send(intent)
            // A full grant then finishes the flow just as skipping does.
            onSkipped()
        }
    }

    override fun onSkipped() {
        AnalyticsHelper.trackEvent(
            getAnalytics(),
            "Mobility Education Completed",
            "Shared Contacts",
            permissionsManager.hasAllPermissions()
        )
        // Saving runs before applyCellularCallingMode, which finishes the activity.
        saveAccountInfoAndCapabilityLevel(viewModel)
        applyCellularCallingMode(nativeVoiceEnabled = true)
    }

    fun saveAccountInfoAndCapabilityLevel(viewModel: ViewModel) {
        with(viewModel) {
            if (isMultiPersona) {
                // Stored only for multi-persona, where the selected number becomes the active
                // additional identity.
                accountManager.accountPrefs.putString("ACTIVE_ADDITIONAL_IDENTITY", selectedNumber, false)
            }
            with(AppPrefs.instance) {
                putString("mobilenumber",
                          selectedNumber, true)
                putBoolean("autodetectedBusinessSim",
                           availableSims.size < 2)
                putBoolean(
                    "com.cysadex.cp.SonicNet_724.OverlayPermDisp",
                    false
                )
            }
        }
    }

    override fun onNotUsingBusinessSim() {
        applyCellularCallingMode(nativeVoiceEnabled = false)
    }

    private fun applyCellularCallingMode(nativeVoiceEnabled: Boolean) {
        with(viewModel) {
            if (nativeVoiceEnabled) {
                AppPrefs.instance.putBoolean("com.cysadex.cp.SonicNet_724.CellEntryDisplayed", true)
            } else {
                // Turning native voice off drops any additional identities that are stored.
                accountManager.accountPrefs.clearAdditionalIdentities()
            }
            // At this point isNativeVoiceEnabled still gives the old setting, so the stored mobile
            // number is blanked only when switching from on to off.
            if (isNativeVoiceEnabled() && !nativeVoiceEnabled) {
                AppPrefs.instance
                    .putString("mobilenumber", "", true)
            }
        }
        AppPrefs.instance
            .putBoolean(".ConfiguredBusinessSim", true)

        // Read before the settings update, so the comparison below sees the previous mode.
        val wasNativeVoiceEnabled = viewModel.isNativeVoiceEnabled()
        val values = ContentValues(1)
        values.put("native_voice_enabled", nativeVoiceEnabled)
        viewModel.settingsRepository.update(values)

        // Example: was on and now off gives an unregister followed by a register. Was on and still
        // on only logs.
        if (nativeVoiceEnabled != wasNativeVoiceEnabled) {
            if (nativeVoiceEnabled) {
                ViewModel.LOG.log("Enable NativeVoice so stop the SIP stack - we don't want to receive VoIP calls when doing Cellular Calling", 4)
            }
            else {
                ViewModel.LOG.log("Disable NativeVoice so start the SIP stack", 4)
            }

            // Restart the SIP registration so that it reflects the new mode
            viewModel.context.startService(
                Intent(viewModel.context, AppService::class.java)
                    .setAction("com.cysadex.cp.SonicNet_724.call.UNREGISTER")
            )
            // Register is sent after unregister, so the stack comes back up under the new mode.
            viewModel.context.startService(
                Intent(viewModel.context, AppService::class.java)
                    .setAction("com.cysadex.cp.SonicNet_724.call.REGISTER")
            )
        } else {
            ViewModel.LOG.log("Native voice still " + (if (nativeVoiceEnabled) "en" else "dis") + "abled, so keep SIP stack", 4)
        }

        if (isMultiPersona && nativeVoiceEnabled) {
            // This pending action is queued only when multi-persona and native voice on are both
            // true.
            viewModel.pendingActions.add(34359738368L)
        }
        // Number entry is offered only when native voice is off, the feature is enabled and the
        // device has telephony.
        if (!nativeVoiceEnabled &&
            viewModel.get<FeatureService>().isMobileNumberEntryEnabled() &&
            viewModel.get<NativeTelephony>().hasTelephonyFeature()
        ) {
            val intent = Intent(this@ChooseCallingModeActivity, MobileNumberEntryActivity::class.java)
            if (!launchedFromSettings) {
                // Marks the number entry as part of first-time setup unless this screen came from
                // settings.
                intent.putExtra("IsAppInitialization", true)
            }
            startActivity(intent)
        } else if (!launchedFromSettings) {
            // From settings no new screen is opened, so finishing returns to the caller.
            get<NavigationHelper>().openMainScreen(this, 3)
        }
        // Runs on every path, including when no next screen was started.
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The results go to the permissions manager, which is given no screen name here.
        PermissionChecker.handlePermissionsResult(permissionsManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ExportedLogger.instance.attach(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_configure_business_sim)

        // Missing extra defaults to false, treating the launch as initial setup.
        launchedFromSettings =
            intent.getBooleanExtra("LaunchedFromSettings", false)

        setupBusinessSim(launchedFromSettings)
    }

    private fun setupBusinessSim(launchedFromSettings: Boolean) {
        val fragment = ConfigureBusinessSimFragment()
        val args = Bundle()
        // The back button is shown only when launched from settings.
        args.putBoolean(
            "SHOULD_SHOW_BACK_BUTTON",
            launchedFromSettings
        )
        fragment.arguments = args
        fragment.listener = this
        // Added without a back stack entry, so it is the base fragment of the container.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.configureCellularCallingWrapper, fragment, null)
            .commit()
    }

    override fun onShareContacts() = onSetupAction()
}
