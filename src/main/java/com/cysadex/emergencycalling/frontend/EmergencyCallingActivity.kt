/*
 * Shows the emergency-calling location permission screen and closes it once the user answers.
 * onCreate marks the screen as displayed in EmergencyPrefs, builds the LocationPermissionsHelper
 * around the shared PermissionChecker and registers its result launcher; the button starts the
 * request. A grant, any dialog answer, or an all-approved onPermissionResult each lead to
 * finishEmergencyScreen. That method records the screen as shown, clears the displayed flag,
 * navigates onward only when the screen was launched during app initialization, and finishes.
 * onResume relabels the button and refreshes the location permission state.
 */
package com.cysadex.emergencycalling.frontend

import android.os.Bundle
import com.google.android.material.button.MaterialButton
import com.cysadex.cp.SonicNet_724.R
import max.ActivityNavigator
import max.BaseActivity
import max.EmergencyPrefs
import max.LocationPermissionsHelper
import max.LogHelper
import max.Logger2
import max.PermissionChecker
import max.PermissionPrompt
import max.Permission
import max.ResultContract
import max.SettingsRefreshListener
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class EmergencyCallingActivity : BaseActivity(), SettingsRefreshListener {

    /**
     * Set from the launching intent's extra in onCreate; decides whether finishEmergencyScreen
     * navigates before finishing.
     */
    var appInitialization = false

    companion object {
        @JvmField val LOG = Logger2(EmergencyCallingActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emergency_calling)

        settings.putBoolean("emergency_call_screen_currently_displayed", true)

        // permissionManager is a property initializer, so it already exists here, before onCreate
        // runs.
        locationPermissionsHelper = get { parametersOf(this, permissionManager) }
        locationPermissionsHelper.onPermissionGranted = { finishEmergencyScreen() }

        // Any answer from the permission dialog closes this screen
        val onResult: (Boolean) -> Unit = { _: Boolean -> finishEmergencyScreen() }
        val helper = locationPermissionsHelper
        // AndroidX requires result launchers to be registered before the activity starts, so this
        // must stay in onCreate.
        helper.permissionLauncher = helper.activity.registerForActivityResult(ResultContract()) { result ->
            helper.onLauncherResult(result, onResult)
        }

        val positiveBtn = findViewById<MaterialButton>(R.id.requestPermissionButton)
        positiveBtn?.setOnClickListener { locationPermissionsHelper.requestPermissions() }
        // Defaults to false when the intent carries no such extra.
        appInitialization = intent.getBooleanExtra("IsAppInitialization", false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogHelper.logConcat("Permissions ", PermissionChecker.describe(permissions, grantResults), LOG)
        locationPermissionsHelper.handlePermissionsResult(grantResults, requiredPermission)
    }

    override fun onResume() {
        super.onResume()
        val positiveBtn = findViewById<MaterialButton>(R.id.requestPermissionButton)

        // Recomputed on each resume so the label reflects permissions changed while away, for
        // example in system settings.
        positiveBtn?.setText(
            if (permissionManager.hasPermissions()) getString(R.string.emergency_calling_page_continue_button)
            else getString(R.string.emergency_calling_page_request_permission_button)
        )

        permissionManager.refresh(arrayOf(Permission.LOCATION))
    }

    override fun onPermissionResult(allPermissionsApproved: Boolean) {
        if (allPermissionsApproved) {
            settings.updateState(5)
            finishEmergencyScreen()
        }
    }

    fun finishEmergencyScreen() {
        settings.putBoolean("emergency_call_screen_already_shown", true)
        settings.putBoolean("emergency_call_screen_currently_displayed", false)

        if (appInitialization) {
            get<ActivityNavigator>().navigate(this, 4)
        }

        finish()
    }

    override fun onBackPressed() {
        LOG.info("Clicked \'Back\'")
        // finishAffinity also closes the activities beneath this one in the task, so Back does not
        // return to the previous screen.
        finishAffinity()
    }

    override val requiredPermission = PermissionPrompt.EDUCATION_EMERGENCY_LOCATION_PERMISSION

    private val settings: EmergencyPrefs by inject()
    lateinit var locationPermissionsHelper: LocationPermissionsHelper
    private val permissionManager: PermissionChecker = get { parametersOf(this, this) }
}
