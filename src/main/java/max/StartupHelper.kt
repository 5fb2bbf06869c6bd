/*
 * Runs the main screen's startup and resume checks, showing dialogs for an error passed in the
 * intent, the battery-optimization exemption, repeated restarts, a recent crash and a missing
 * configuration, and sending action intents to AppService. The start, stop and onFirstResume
 * wrappers map onto checkStartup, dismissDialog and checkLoginState, while onResume runs its
 * checks on every resume. State kept in the companion is shared by all instances in the process:
 * batteryPopupShown limits the battery offer to once per process, and
 * justShownOverlayPermissionPopup carries an overlay-popup event from checkStartup to the next
 * onResume.
 */
package max

import android.accounts.Account
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class StartupHelper(private val activity: AppCompatActivity,
                    private val accountHelper: CallScreenModel,
                    private val errorDialogs: EventNotifier,
                    private val prefs: MessageStore): CdapErrorListener, KoinComponent {

    /**
     * Koin's inject delegates resolve lazily, so each dependency is looked up on first use rather
     * than when the helper is built.
     */
    private val appContext: Context by inject()
    private val accountStore: AccountStore by inject()
    private val config: AppConfig by inject()
    private val startupTasks: StartupTasks by inject()
    private val sessionManager: SessionManager by inject()
    private val permissionChecker: OverlayPermissionChecker by inject()
    private val featureFlags: FeatureFlags by inject()

    /**
     * Only the dialog for an error passed in the intent is kept here, so dismissDialog closes just
     * that one; the battery, repeated-restart and crash dialogs are not tracked.
     */
    private var currentDialog: AlertDialog? = null

    /**
     * Called through CdapErrorListener; the logout itself is left to errorDialogs.
     */
    override fun onServiceProviderInvalid() {
        log.write("CDAP service provider ID was invalid - logout", Log.WARN)
        errorDialogs.logout("CDAP Error")
    }

    fun showBatteryPopupOnce() {
        // Only offer this once per process, and only while the app is still subject to battery optimizations
        if (!batteryPopupShown && !get<PowerManager>().isIgnoringBatteryOptimizations(activity.packageName)) {
            try {
                // The stored flag is set after either branch, so the first offer ever goes
                // straight to the system request, and later processes show the justification
                // dialog before asking again.
                if (Prefs.getBoolean("com.cysadex.cp.SonicNet_724.BattOptAllowlistDisp", false) == true) {
                    showBatteryJustificationPopup()
                }
                else {
                    requestIgnoreBatteryOptimization()
                }
                // Reached only if nothing above threw, so after an ActivityNotFoundException a
                // later call in the same process tries again and the stored flag stays unchanged.
                batteryPopupShown = true

                Prefs.putBoolean("com.cysadex.cp.SonicNet_724.BattOptAllowlistDisp", true)
            } catch (e: ActivityNotFoundException) {
                log.write("Unable to show battery dialog $e", Log.ERROR)
            }
        }
    }

    /**
     * Registered at construction because AndroidX accepts result launchers only before the
     * activity is started, so this helper must be built early. Whatever the result, returning from
     * the settings screen only logs the return.
     */
    private val batteryOptimizationLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        log.write("Returned from battery optimization request", Log.INFO)
    }

    /**
     * The dialog cannot be cancelled, even with Back, so OK is its only exit and always leads to
     * requestIgnoreBatteryOptimization.
     */
    fun showBatteryJustificationPopup() {
        log.write("createBatteryJustificationPopup", Log.INFO)

        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(false)
        builder.setTitle(R.string.startup_check_battery_optimizations_title)
        builder.setMessage(activity.getString(R.string.battery_optimization_justification_message, activity.getString(R.string.BRAND_NAME)))

        builder.setPositiveButton(android.R.string.ok) { dialog, id -> requestIgnoreBatteryOptimization() }

        builder.create().show()
    }

    /**
     * Asks the system to exempt the app from battery optimizations.
     */
    @SuppressLint("BatteryLife") // Suppress the lint check for usage of REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
    fun requestIgnoreBatteryOptimization() {
        log.write("requestIgnoreBatteryOptimization", Log.INFO)
        val intent = Intent()
        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        // The package URI names this app, so the system prompt concerns only this package; the
        // return is reported to batteryOptimizationLauncher.
        intent.data = Uri.parse("package:" + activity.packageName)
        batteryOptimizationLauncher.launch(intent)
    }

    /**
     * The values travel as fragment arguments, which the framework restores along with the
     * fragment if the activity is recreated.
     */
    fun showErrorDialog(errorMessage: String?, upgrade: Boolean, titleResId: Int) {
        val fr = ErrorDialogFragment(this)
        val args = Bundle()
        args.putString("ERROR_MESSAGE", errorMessage)
        args.putBoolean("UPGRADE", upgrade)
        args.putInt("TITLE_RES", titleResId)

        fr.setArguments(args);
        fr.show(activity.supportFragmentManager, "");
    }

    fun checkStartup() {
        val intent = activity.intent
        // Pressing OK removes the extra, so the same intent does not show the error again later.
        if (intent.hasExtra("error_message_id")) {
            log.write("We've got an error message to show", Log.INFO);
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(R.string.error_dialog_title)
            builder.setMessage(intent.getIntExtra("error_message_id", -1))
            builder.setPositiveButton( R.string.global_OK)
            { dialog, id -> intent.removeExtra("error_message_id") }

            // The Details button is offered only when config has error details, and it opens the
            // fragment dialog with upgrade false and title resource 0.
            val details = config.getErrorDetails()
            if (details != null) {
                builder.setNeutralButton( R.string.details)
                { dialog, id -> showErrorDialog(details, false, 0) }
            }
            currentDialog = builder.create()
            currentDialog!!.show()
        }

        // When the checker returns false, the battery offer is made at once; otherwise it is left
        // to the two callbacks passed in, the first of which sets the flag that onResume reads.
        if (!permissionChecker.showOverlayPermissionIfNeeded(activity,
                { justShownOverlayPermissionPopup = true },
                { showBatteryPopupOnce() }))
        {
            // Offer the battery optimization whitelisting dialog, if
            // it's relevant.
            showBatteryPopupOnce();
        }

        val startupChecker = get<StartupChecker>()

        val startTimeList = startupChecker.getStartupTimes()
        StartupChecker.log.write("Check startup: have ${startTimeList.size} records", Log.INFO)
        // Index 0 is read as the oldest of the records; if it is less than a day old, five starts
        // fell within 24 hours. For example, oldest at 10:00 and now at 09:00 the next day gives
        // 82,800,000 ms, which is below 86,400,000 and triggers the warning.
        if (startTimeList.size >= 5) {
            val DateOfFifthPreviousStartup = startTimeList[0]
            StartupChecker.log.write("Oldest record is $DateOfFifthPreviousStartup", Log.INFO)
            val now = startupChecker.clock.currentTimeMillis()
            if ((now - DateOfFifthPreviousStartup.time) < (24* 60 * 60 * 1000)) {
                // We've started 5 times in the last 24 hours
                StartupChecker.log.write("Restarted 5 times in last 24 hours - possibly being killed repeatedly", Log.WARN)

                for (i in startTimeList.indices) {
                    StartupChecker.log.write("Startup time $i was: ${startTimeList[i]}", Log.INFO)
                }
                startupChecker.statistics.record("Repeated kills")
                startupChecker.diagnostics.reporter.report("Repeated restart", null)

                // Only show the dialog if the "pause until" time is not in the future, otherwise it has been paused
                if (Prefs.getLong("com.cysadex.cp.SonicNet_724.RepeatedKillsPauseUntil", now) <= now) {
                    // Build the dialog view
                    val dialogView : View = View.inflate(this@StartupHelper.activity, R.layout.startup_check_repeated_kills_dialog, null)
                    val dialogTextView : TextView = dialogView.findViewById(R.id.startupCheckRepeatedKillsExplanation)
                    dialogTextView.text = startupChecker.context.getString(R.string.startup_check_repeated_kills_message, startupChecker.context.getString(R.string.BRAND_NAME))
                    val dialogCheckbox : CheckBox = dialogView.findViewById(us.zoom.videomeetings.R.id.checkbox)

                    // Show the dialog
                    val alertDialogBuilder = AlertDialog.Builder(this@StartupHelper.activity)
                    alertDialogBuilder.setTitle(R.string.startup_check_repeated_kills_title)
                    alertDialogBuilder.setView(dialogView)
                    alertDialogBuilder.setPositiveButton(android.R.string.ok) { dialog, id ->
                        val checked = dialogCheckbox.isChecked
                        if (checked) {
                            // A ticked box stores now plus 604,800,000 ms, so the pause check
                            // above hides the dialog for one week. The week counts from when the
                            // check ran, not from the click.
                            val oneWeekMilliseconds : Long = 7L * 24 * 60 * 60 * 1000
                            val pauseUntil = now + oneWeekMilliseconds
                            Prefs.putLong("com.cysadex.cp.SonicNet_724.RepeatedKillsPauseUntil", pauseUntil)
                        }
                    }

                    val dialog = alertDialogBuilder.create()
                    // Touching outside or pressing Back closes the dialog without reading the
                    // checkbox, so no pause is stored.
                    dialog.setCanceledOnTouchOutside(true)
                    LazyFactory.prepareDialog(dialog)
                    dialog.show()
                }
            }
        }
    }

    /**
     * Also called by the crash dialog's Yes button. Cancelling a CoroutineScope cannot be undone,
     * so coroutines launched later in startupTasks.scope are cancelled at once.
     */
    fun dismissDialog() {
        currentDialog?.dismiss();
        startupTasks.scope.cancel()
    }

    fun checkLoginState() {
        val chatManager = get<ChatManager>()
        var willKick = false;
        if (chatManager.isSignedIn(true)) {
            log.write("Signed into chat - send ACTION_IM_LOGIN", Log.INFO);
            willKick = true;
        }

        // The IM_LOGIN action is sent to AppService only when chatManager reports being signed in.
        if (willKick) {
            val ApplicationService = AppService::class.java
            val service =  Intent(activity, ApplicationService)
            service.action = "com.cysadex.cp.SonicNet_724.im.IM_LOGIN"
            activity.startService(service)
        }
        val p = Prefs
        // Check if there's a fatal error message to be shown.
        if ((p.contains("com.cysadex.cp.SonicNet_724.ErrorMessage")) && !(activity.isFinishing)) {
            log.write("PPS has returned a fatal error", Log.WARN)

            // Show a dialog with the error message from PPS
            showErrorDialog(p.getString("com.cysadex.cp.SonicNet_724.ErrorMessage", false), false,  R.string.notification_error_title)
            // The preference is not deleted here, so the error is shown on every launch
        }

        // If no tab is allowed, the user may not use the app
        if (!(DialerTab.values().any{ it.allowed })) {
            if (!activity.isFinishing) {
                log.write("User not allowed to use application", Log.WARN)
                showErrorDialog(config.getNotConfiguredMessage(), true, R.string.ERROR_NOT_CONFIGURED_TITLE);
            }
        }
    }

    fun onResume() {
        CrashRecorder.checker.check()
        val prefs = CrashRecorder.prefs
        // A value of 0 means no critical error is recorded, and then the whole crash branch is
        // skipped.
        val timeOfPreviousCriticalError = prefs.getLong("critical error", 0L)

        if (timeOfPreviousCriticalError != 0L) {
            // Called for any recorded critical error, however old, before the five-minute check.
            accountHelper.onCrashDetected()
            val store = get<CdapUpdateStore>()
            // Only offer the crash dialog if the critical error happened within the last 5 minutes
            if (System.currentTimeMillis() < (timeOfPreviousCriticalError + 300000) ) {

                val isPasswordExpired =  ChangePasswordHost(appContext).isPasswordExpired()

                if (!isPasswordExpired) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(R.string.crash_detected_dialog_title)
                    builder.setMessage(R.string.crash_detected_dialog_message)
                    // Yes only closes the tracked dialog and cancels startup tasks, while No
                    // removes the account through unregisterAccount.
                    builder.setPositiveButton(R.string.global_Yes)
                    { dialog, id ->
                        dismissDialog()
                    }
                    builder.setNegativeButton( R.string.global_No) {
                        dialog, id -> unregisterAccount()
                    }
                    val dialog = builder.create()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                } else {
                    log.write("Password expired, not displaying CrashDetectedDialog", Log.INFO)
                }
            }
            // Runs whether or not the dialog was shown, so each recorded crash is handled on only
            // one resume.
            prefs.clear()
        }

        sessionManager.setSession(null)

        // Launched in lifecycleScope, so it is cancelled when the activity is destroyed; it runs
        // again on every resume.
        activity.lifecycleScope.launch {
            startupTasks.start(activity, this@StartupHelper) }

        val fc = get<FeatureConfig>()
        // The KICK_REGISTER action is sent on each resume for which FeatureConfig asks for it.
        if (fc.isRegistrationKickNeeded()) {
            val service =  Intent(activity, AppService::class.java)
            service.action = "com.cysadex.cp.SonicNet_724.call.KICK_REGISTER"
            activity.startService(service)
        }

        val chatManager = get<ChatManager>()
        if (chatManager.isSignedIn(true)) {
            val ApplicationService = AppService::class.java
            val service = Intent(activity, ApplicationService)
            service.action = "android.intent.action.USER_PRESENT"
            activity.startService(service)
        }

        val permissionMonitor = get<PermissionMonitor>()
        // Refreshed in the monitor's own scope, which is not tied to this activity's lifecycle.
        permissionMonitor.scope.launch {
            permissionMonitor.refresh()
        }

        // Follow up on an overlay permission popup shown before this resume
        if (justShownOverlayPermissionPopup) {
            log.write("justShownOverlayPermissionPopup was true, reset it", Log.INFO)
            justShownOverlayPermissionPopup = false;
            showBatteryPopupOnce();
        }
    }

    /**
     * The account is removed from accountStore first, then AppService is told to unregister and
     * clear its data.
     */
    fun unregisterAccount() {
        val values = accountHelper.getAccountValues()
        val number = values?.getAsString("number")

        // The number is masked before logging, so the log never holds it in full.
        log.write("Remove account " + NumberMasker.hideNumber(number), Log.WARN)

        accountStore.removeAccount(Account(number, Prefs.ACCOUNT_TYPE))
        val service = AppService::class.java
        val intent = Intent(activity, service)
        intent.action = "com.cysadex.cp.SonicNet_724.call.UNREGISTER_AND_CLEAR_PPS_DATA"
        activity.startService(intent)
    }

    /** The message store, told whether the voicemail list is in view. */
    val visibilityTracker: MessageStore
        get() = prefs

    /** The checks run as the main screen is created. */
    fun start() = checkStartup()

    /** Closes what the checks opened, as the main screen is destroyed. */
    fun stop() = dismissDialog()

    /** The checks run on the main screen's first resume after a cold start. */
    fun onFirstResume() = checkLoginState()

    /**
     * These fields are per process, not per instance, so they outlive any one activity and helper.
     */
    companion object {

        private val log = Logger2(StartupHelper::class.java);
        // Set when the overlay permission popup has been shown, so the next onResume can follow up
        private var justShownOverlayPermissionPopup = false;

        // Only consider showing the battery optimization popup once per process
        private var batteryPopupShown = false
    }

}
