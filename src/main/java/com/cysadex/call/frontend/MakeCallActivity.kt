/*
 * Handles an outgoing call request: onCreate picks a call type from an intent extra or from saved
 * settings, and startCall resolves and optionally formats the target number. startCall then
 * switches the type to NATIVE_DIALER for numbers isEmergencyNumber accepts, and dispatches on the
 * type's dialOrdinal to a VoIP call, the telephony placeCall path, a click-to-dial coroutine or a
 * chooser dialog. The VoIP path needs RECORD_AUDIO, and onPermissionResult rebuilds its decision
 * from the number startCall saved under "last target number". startVoipCall hands the number to
 * AppService with a ResultReceiver whose answer sets the activity result and finishes the
 * activity.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.cysadex.call.frontend

import android.app.Activity
import android.app.ActivityManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.telephony.TelephonyManager
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.ctd.frontend.CTDCallStatusActivity
import com.cysadex.engine.AppService
import max.AppDispatchers
import max.AppPrefs
import max.BaseActivity
import max.CallFailReason
import max.CallerNameRepository
import max.CallerType
import max.ChatAddressFormatter
import max.ChoiceCancelListener
import max.ChoiceClickListener
import max.ClickToDialTask
import max.CoroutineLauncher
import max.DependencyComponent
import max.DelayedTask2
import max.DialCompletedCallback
import max.DialFailedAction
import max.DialFailedCallback
import max.DialogItem
import max.EmergencyPrefs
import max.EventLogger
import max.EventTracker
import max.FeatureFlags
import max.FeatureService
import max.LifecycleScopes
import max.Logger2
import max.MessageDisplayer
import max.MessageStore
import max.NativeTelephony
import max.NumberFormatter
import max.NumberHelper
import max.PageName
import max.Parameters
import max.Permission
import max.PermissionChecker
import max.PpsDataHolder
import max.RegistrationState
import max.registry
import org.koin.core.component.KoinScopeComponent as ScopeOwner
import max.ServiceResult
import max.analyticsName
import max.dialOrdinal
import max.formatsNumber
import max.getLabel
import max.isAvailable
import max.SettingsRefreshListener

/**
 * Launched by the Android intent system to handle an outgoing call.
 */
class MakeCallActivity : BaseActivity(), SettingsRefreshListener {
    /**
     * Resolved eagerly when the activity is constructed, from the activity's own scope if it is a
     * ScopeOwner and otherwise from the global root scope, with this activity passed twice as
     * parameters; the lazy properties below use the same scope choice but resolve only on first
     * access.
     */
    private val permissionChecker: PermissionChecker =
        (if (this is ScopeOwner) scope else DependencyComponent.globalContainer().registry.rootScope)
            .get(PermissionChecker::class, null) { Parameters.of(this, this) } as PermissionChecker
    /**
     * Set in onCreate and possibly overwritten by startCall or onPermissionResult; startCall
     * dereferences it with !!, which holds because onCreate only calls startCall when it is
     * non-null and every later assignment is non-null.
     */
    private var callType: CallerType? = null
    private val config: CallerNameRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is ScopeOwner) scope else getKoin().registry.rootScope)
            .get(CallerNameRepository::class, null, null) as CallerNameRepository
    }
    private val phoneNumberFormatter: NumberFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is ScopeOwner) scope else getKoin().registry.rootScope)
            .get(NumberFormatter::class, null, null) as NumberFormatter
    }
    private val featureFlags: FeatureService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is ScopeOwner) scope else getKoin().registry.rootScope)
            .get(FeatureService::class, null, null) as FeatureService
    }
    internal val telephonyManager: NativeTelephony by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is ScopeOwner) scope else getKoin().registry.rootScope)
            .get(NativeTelephony::class, null, null) as NativeTelephony
    }
    private val settings: FeatureFlags by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is ScopeOwner) scope else getKoin().registry.rootScope)
            .get(FeatureFlags::class, null, null) as FeatureFlags
    }
    private val callingRegistry: PpsDataHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is ScopeOwner) scope else getKoin().registry.rootScope)
            .get(PpsDataHolder::class, null, null) as PpsDataHolder
    }
    private val callState: AppDispatchers by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is ScopeOwner) scope else getKoin().registry.rootScope)
            .get(AppDispatchers::class, null, null) as AppDispatchers
    }
    /**
     * Supplies the WiFi calling availability that decides emergency routing and the emergency
     * location reported to AppService.
     */
    val networkState: EmergencyPrefs by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is ScopeOwner) scope else getKoin().registry.rootScope)
            .get(EmergencyPrefs::class, null, null) as EmergencyPrefs
    }
    private val mediaState: MessageStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is ScopeOwner) scope else getKoin().registry.rootScope)
            .get(MessageStore::class, null, null) as MessageStore
    }

    companion object {
        private val LOG = Logger2(MakeCallActivity::class.java)
        /**
         * Checked only on the dialOrdinal 0 path, before startVoipCall is called.
         */
        private val requiredPermissions = listOf(Permission.RECORD_AUDIO)

        /**
         * Creates a result Bundle carrying the given error.
         */
        fun createErrorBundle(errorType: String?): Bundle {
            // The "err" key matches what the ResultReceiver in startVoipCall reads; a null
            // errorType is reported there as "Unknown".
            val bundle = Bundle()
            bundle.putString("err", errorType)
            return bundle
        }
    }

    override fun onPermissionResult(granted: Boolean)
    {
        if (granted) {
            // Reads the number startCall stored before requesting permissions, so the emergency
            // and app-dialer decisions are recomputed from the same formatted number rather than
            // from the intent.
            val phoneNumber = AppPrefs.getString("last target number", "", false)
            val isEmergencyNumber = isEmergencyNumber(phoneNumber)
            val useAppDialer = canDialWithAppDialer(phoneNumber) && !isEmergencyNumber

            if (useAppDialer) {
                LOG.log("Use app dialer", 4)
                callType = CallerType.APP_DIALER
            }

            startVoipCall(phoneNumber, useAppDialer)
        } else {
            // Without the permission no call is placed, and no result is set here before closing.
            finish()
        }
    }

    /**
     * Cancels the dialog if the call type allows it; otherwise dismisses it and finishes
     * this activity.
     */
    fun onDialogCancelled(dialog: DialogInterface?) {
        if (dialog == null) {
            LOG.log("Trying to cancel a null dialog", 5)
        } else if (callType == CallerType.DIALOG_CANCELLABLE) {
            dialog.cancel()
        } else {
            // For call types other than DIALOG_CANCELLABLE, closing the dialog ends the flow with
            // RESULT_FIRST_USER, the same code this activity uses for its other failures.
            dialog.dismiss()
            setResult(Activity.RESULT_FIRST_USER)
            finish()
        }
    }

    /*
     * Determines whether the specified number is an emergency number that has to be
     * dialled through the native dialer, i.e. when WiFi calling can't be used for it.
     */
    fun isEmergencyNumber(phoneNumber: String?): Boolean {
        // Returns true only when NumberHelper flags the number and WiFi calling is unavailable;
        // the registration status and SIM state below are only logged and never change the result.
        // Example: a flagged number with WiFi calling available returns false at the WiFi check,
        // while the same number without WiFi calling returns true whether or not a SIM is present.
        val isEmergency = NumberHelper.isEmergencyNumber(phoneNumber)
        if (isEmergency) {
            // Resolved on every flagged number; a state other than Registered logs a null status.
            val registrationState =
                ((if (this is ScopeOwner) scope else getKoin().registry.rootScope)
                    .get(RegistrationState::class, null, null) as RegistrationState).current
            val status = (registrationState as? RegistrationState.Registered)?.status()

            LOG.log("Registration state is $status", 4)

            if (networkState.isWifiCallingAvailable()) {
                LOG.log("Use WiFi network to make emergency call of type: $callType", 4)
                return false
            }

            if (!telephonyManager.hasSim()) {
                LOG.log("Us native dialer to make emergency call", 4)
                return true
            }

            val simState = telephonyManager.telephony.simState
            LOG.log("SIM State: $simState", 4)

            if (simState == TelephonyManager.SIM_STATE_READY) {
                LOG.log("Use SIM in native dialer to make emergency call", 4)
            } else {
                LOG.log("Us native dialer to make emergency call", 4)
            }
            return true
        }
        return false
    }

    fun canDialWithAppDialer(phoneNumber: String?): Boolean {
        // True only for numbers NumberHelper flags while WiFi calling is available, which is
        // exactly the case where isEmergencyNumber returns false, so callers combining both get
        // true and route the call to the app dialer.
        val valid = NumberHelper.isEmergencyNumber(phoneNumber)
        val activeNet = networkState.isWifiCallingAvailable()

        return valid && activeNet
    }

    fun startCall() {
        LOG.log("Make call of type: $callType", 4)

        val i = intent
        // When the monkey test tool is driving the UI, the activity closes without dialling or
        // setting a result.
        if (ActivityManager.isUserAMonkey()) {
            finish()
            return
        }

        i.toString()
        if (i.extras != null) {
            for (key in i.extras!!.keySet()) {
                ChatAddressFormatter.mask(i.extras!!.get(key).toString())
            }
        }

        val phoneNumber: String?
        if ("android.intent.action.CALL_PRIVILEGED" == i.action) {
            phoneNumber = i.data!!.schemeSpecificPart

            ChatAddressFormatter.mask(phoneNumber)
            // Calls handed over by the system dialler are tagged with their origin
            i.putExtra("fromPageName", PageName.NATIVE_DIALER)
            i.putExtra("calling_from", "NATIVEDIALER")
        } else {
            phoneNumber = i.getStringExtra(Intent.EXTRA_PHONE_NUMBER)
        }
        val name = i.getStringExtra("display_string")
        val contactId = i.getStringExtra("display_contact_id")

        // Format the number if requested or if feature flag forces it
        var formattedNumber = phoneNumber
        // The second format argument comes from the call type's formatsNumber, defaulting to true
        // when no call type is set.
        if (i.getBooleanExtra("format_before_dial", false) ||
            featureFlags.isNumberFormattingEnabled()) {
            formattedNumber = phoneNumberFormatter.format(
                    formattedNumber,
                    callType?.formatsNumber() ?: true)
            LOG.log("Formatted number before dialling "
                    + ChatAddressFormatter.mask(formattedNumber), 4)
        }

        // Stored before the emergency check and dispatch so onPermissionResult can recover the
        // same number after a permission request.
        AppPrefs.putString(
                "last target number", formattedNumber, false)
        val isEmergencyNumber = isEmergencyNumber(formattedNumber)
        if (isEmergencyNumber) {
            LOG.log("Use native dialer", 4)
            // Overrides the type chosen in onCreate, so the availability check and dispatch below
            // use NATIVE_DIALER for this number.
            callType = CallerType.NATIVE_DIALER
            ((if (this is ScopeOwner) scope else DependencyComponent.globalContainer().registry.rootScope)
                .get(MessageDisplayer::class, null, null) as MessageDisplayer)
                .showToast(R.string.native_number_toast)
            // The From value comes from the fromPageName extra, which is NATIVE_DIALER for
            // privileged intents because of the extras added above; otherwise it falls back to the
            // NOT_SPECIFIED label.
            analytics().events.track("Emergency call - Handled by OS", mapOf(
                    "Result" to "Success",
                    "From" to ((i.getSerializableExtra("fromPageName") as? PageName)?.analyticsName ?: CallerType.NOT_SPECIFIED.label)
                ))
            val logger = eventLogger()
            val properties = EventTracker()
            properties.add("Result", "Success")
            properties.add("App location", i.getStringExtra("calling_from"))
            EventLogger.record(logger, "Feature - Emergency call handled by OS", properties)
        }

        // Only a flagged number with WiFi calling available gives true here; the same flag is
        // later sent to AppService as IsEmergencyVoIPCall.
        val useAppDialer = canDialWithAppDialer(formattedNumber) && !isEmergencyNumber
        if (useAppDialer) {
            LOG.log("Use app dialer", 4)
            callType = CallerType.APP_DIALER
        }

        // An unavailable call type skips all dispatch and ends in the failure branch below.
        if (callType!!.isAvailable()) {
            when (callType!!.dialOrdinal) {
                0 -> {
                    // If RECORD_AUDIO is missing, permissions are requested and no call is started
                    // from this method.
                    if (permissionChecker.hasPermissions(
                            DialogItem.permissionsFor(requiredPermissions))) {
                        startVoipCall(formattedNumber, useAppDialer)
                    } else {
                        PermissionChecker.LOG.log(
                                "Request permissions groups for permissions $requiredPermissions", 4)
                        permissionChecker.requestPermissions(
                                this,
                                DialogItem.permissionsFor(requiredPermissions))
                    }
                }
                1, 2 -> {
                    // Both branches pass the formatted number to placeCall and differ only in the
                    // callback objects chosen by the number-formatting flag.
                    if (featureFlags.isNumberFormattingEnabled()) {
                        telephonyManager.placeCall(
                                this,
                                formattedNumber,
                                DialCompletedCallback(this, 9),
                                DialFailedCallback(this, 9))
                    } else {
                        telephonyManager.placeCall(
                                this,
                                formattedNumber,
                                DelayedTask2(this, 12),
                                DialFailedAction(this, 9))
                    }
                }
                3 -> {
                    // The click-to-dial task runs in the activity's lifecycle scope and also
                    // receives the display name and contact id from the intent extras.
                    CoroutineLauncher.launch(
                            LifecycleScopes.scopeOf(this),
                            null,
                            0,
                            ClickToDialTask(this, formattedNumber, name, contactId, null),
                            3)
                }
                4 -> {
                    // Lists every type from availableTypes by its label; the click and cancel
                    // listeners receive this activity, and the click listener also receives the
                    // same items list.
                    val items = CallerType.availableTypes()
                    val labels = items.map { it.getLabel(this) }
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(R.string.make_call_dialog_title)
                    builder.setItems(
                        labels.toTypedArray(),
                        ChoiceClickListener(this, items, 0))
                    builder.setOnCancelListener(ChoiceCancelListener(this, 0))
                    builder.show()
                }
            }
            // Logged for every dispatched ordinal, including the chooser case, where it records
            // the call type in effect before the user picks one.
            eventLogger().logEvent(
                    "Make call",
                    "Calling with",
                    callType!!.analyticsName,
                    "App location",
                    i.getStringExtra("calling_from"))
        } else {
            setResult(Activity.RESULT_FIRST_USER)
            // Only an unavailable APP_DIALER type is reported as a network failure; other
            // unavailable types just finish with RESULT_FIRST_USER.
            if (callType == CallerType.APP_DIALER) {
                val properties = EventTracker().add("err", "No network")
                EventLogger.record(eventLogger(), "Call failed", properties)
                analytics().events.track("Call - Outgoing call failed", mapOf("Result" to "Failure - Network error"))
            }
            finish()
        }
    }

    /**
     * Launches the CTDCallStatusActivity with the given source and target details and
     * finishes this activity.
     */
    fun launchCallStatusActivity(
        fromNumber: String?,
        callerName: String?,
        toNumberUnformatted: String?,
        toNumberFormatted: String?,
        contactId: String?) {

        LOG.log("Fire Intent to launch CTDCallStatusActivity", 4)
        // The unformatted number goes to CTDTargetNumber and the formatted one to CTDTargetString;
        // the contact id extra is added only when it is non-null.
        val i = Intent(this, CTDCallStatusActivity::class.java)

        i.putExtra("CTDTargetNumber", toNumberUnformatted)
        i.putExtra("CTDTargetString", toNumberFormatted)
        i.putExtra("CTDSourceNumber", fromNumber)
        i.putExtra("CTDSourceName", callerName)
        if (contactId != null) {
            i.putExtra("display_contact_id", contactId)
        }

        startActivity(i)
        // Don't show the My Phones hint again
        AppPrefs.putBoolean(
                "com.cysadex.cp.SonicNet_724.ShowMyPhonesHint",
                false)
        // RESULT_OK is set only after the status activity has been started and the hint preference
        // cleared.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Asks the AppService to place a VoIP call to the given number; the result of the
     * attempt finishes this activity.
     */
    fun startVoipCall(number: String?, outcall: Boolean) {
        LOG.log("Start VOIP call to " + ChatAddressFormatter.mask(number), 4)

        // Created without a Handler, so onReceiveResult runs on the thread that delivers the
        // result; every outcome sets a result and finishes the activity.
        val resultReceiver = object : ResultReceiver(null) {
            override
            fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                LOG.log("onReceiveResult", 4)
                // Any non-zero code is a failure, and its "err" text selects the ServiceResult
                // whose description is tracked: "Active meeting" becomes
                // ErrorResult(MEETING_ACTIVE), "No network" becomes UnknownHostResult, and a
                // missing or unlisted text becomes ErrorResult(VALUE_UNKNOWN).
                if (resultCode != 0) {
                    var err: String? = null
                    if (resultData != null) {
                        err = resultData.getString("err")
                    }
                    if (err == null) {
                        err = "Unknown"
                    }
                    LOG.log("Unable to make VoIP call", 4)
                    setResult(Activity.RESULT_FIRST_USER)
                    val properties = EventTracker(2)
                    properties.put("err", err)
                    properties.put("dir", "out")
                    EventLogger.record(eventLogger(), "Call failed", properties)
                    analytics().events.track("Call - Outgoing call failed", mapOf("Result" to when (err) {
                        "Bad DN" -> ServiceResult.ErrorResult(CallFailReason.BAD_DN)
                        "Bad config" -> ServiceResult.ErrorResult(CallFailReason.BAD_CONFIG)
                        "Active VoIP call" -> ServiceResult.ErrorResult(CallFailReason.VOIP_CALL_ACTIVE)
                        "Active meeting" -> ServiceResult.ErrorResult(CallFailReason.MEETING_ACTIVE)
                        "Active mobile call" -> ServiceResult.ErrorResult(CallFailReason.CELL_CALL_ACTIVE)
                        "No network" -> ServiceResult.UnknownHostResult
                        else -> {
                            ServiceResult.ErrorResult(CallFailReason.VALUE_UNKNOWN)
                        }
                    }.description))
                } else {
                    LOG.log("Successfully attempted to make VoIP call", 4)
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
        }
        val callIntent = Intent(this, AppService::class.java)
        callIntent.action = "com.cysadex.cp.SonicNet_724.call.CALL"
        callIntent.putExtra("result_receiver", resultReceiver)
        callIntent.putExtra(Intent.EXTRA_PHONE_NUMBER, number)
        callIntent.putExtra("IsEmergencyVoIPCall", outcall)
        // Location availability is reported only for emergency VoIP calls, so outcall set to false
        // gives false even when an emergency location is stored.
        callIntent.putExtra(
                "HasEmergencyLocationInformation",
                outcall && networkState.emergencyLocation != null)
        // Reads the activity's own intent, so the extras startCall added for privileged intents
        // are forwarded as well.
        callIntent.putExtra("fromPageName", intent.getSerializableExtra("fromPageName"))
        // App location is passed on from the launching intent
        callIntent.putExtra("CallingFrom", intent.getStringExtra("calling_from"))
        // Only starts the service; the activity stays open until the receiver answers.
        startService(callIntent)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val values = callTypeSettings().load()
        // The intent extra takes priority over saved settings. An extra that isn't a CallerType
        // leaves callType null, as does a null load result when there is no extra, and a null type
        // finishes the activity without dialling.
        if (intent.hasExtra("outgoing_call_type")) {
            val outgoingCallType = intent.getSerializableExtra("outgoing_call_type") as? CallerType
            LOG.log("Got outgoing calling type $outgoingCallType override on intent extra", 4)
            callType = outgoingCallType
        } else if (values != null) {
            callType = callTypeSettings().selectedCallType()
        }
        if (callType != null) {
            startCall()
        } else {
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the outcome to the PermissionChecker; the request code and the grant arrays are
        // not passed on.
        PermissionChecker.onPermissionsResult(permissionChecker, null)
    }
}
