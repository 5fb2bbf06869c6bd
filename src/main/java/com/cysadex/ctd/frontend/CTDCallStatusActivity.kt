/*
 * Shows the progress of a call placed between a source and a target number, and ends the screen
 * once the call fails or finishes. onCreate reads both numbers from the launching intent and
 * places the call through CallManager only on a fresh start. Status codes then arrive from the
 * existing call or from a CTD_STATUS_CHANGED broadcast. handleCallStatus maps each code to a
 * status message, a choice between the contact image and the logo, and optional analytics. Any
 * terminal code goes through disableCallControls, which unregisters the receiver, dims the views
 * and schedules finishRunnable.
 */
package com.cysadex.ctd.frontend

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.cysadex.cp.SonicNet_724.R
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import max.ActionBroadcastReceiver
import max.ActiveCall
import max.AccountRepository
import max.Analytics2
import max.BaseActivity
import max.CallEndReason
import max.CallManager
import max.CallerNameRepository
import max.CallerType
import max.ClickDispatcher
import max.ClickHandler3
import max.ColorHelper
import max.ContactAddressMapper
import max.ContactImageLoader
import max.DelayedTask2
import max.FeatureFlags
import max.ImageRequest
import max.Logger2
import max.MeetingAnalytics
import max.MessageDisplayer
import max.PhoneNumberFormatter
import max.ServiceResult
import max.ServiceResult.ErrorResult
import max.ServiceResult.SuccessResult
import max.StatusRefresher
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Koin supplies the repositories and the call manager lazily through inject, or eagerly through
 * get.
 */
class CTDCallStatusActivity : BaseActivity() {
    /** The analytics this screen's events go to. */
    private fun screenName(): Analytics2 = get()

    /**
     * sourceNumber, sourceName and targetNumber are read from the launch extras in onCreate and
     * are not changed afterwards.
     */
    var sourceNumber: String? = null
    var sourceName: String? = null
    var targetNumber: String? = null
    /**
     * targetName stays null until the coroutine in onCreate resolves it, so a status that arrives
     * earlier writes null into nameView.
     */
    private var targetName: String? = null
    /**
     * callRequired is saved across recreation so the call is placed only once per launch.
     */
    private var callRequired = false
    private var statusReceived = false
    /**
     * callEnded becomes true in disableCallControls and stops onCreate from registering the
     * receiver.
     */
    @JvmField var callEnded = false
    /**
     * existingCall holds whatever placeCall returned, which may be null.
     */
    @JvmField var existingCall: ActiveCall? = null
    private lateinit var ctdStatusChangedReceiver: ActionBroadcastReceiver
    private lateinit var handler: Handler
    /**
     * statusTimer fires once, 7000 ms after onCreate, and is cancelled in onDestroy.
     */
    private var statusTimer: Timer? = null
    private val managerProvider = inject<AccountRepository>()
    private val resolverProvider = inject<CallerNameRepository>()
    private val messageProvider = inject<MessageDisplayer>()
    private val callManagerProvider = inject<CallManager>()
    /**
     * viewCache maps view ids to views already found by findViewCached, so each id is looked up in
     * the layout only once.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * finishRunnable is posted by disableCallControls and removed again in onDestroy.
     */
    private val finishRunnable = DelayedTask2(this, 13)
    override val callerType = CallerType.CALL_CTD_STATUS

    val callManager: CallManager
        get() = callManagerProvider.value

    /**
     * Puts the screen into its ended state, which is shared by every terminal status. Image alpha
     * runs from 0 to 255, so 75 leaves the images faint. The end and hide buttons are disabled so
     * no further action can be taken on the call.
     */
    private fun disableCallControls() {
        // The isInitialized check is needed because onCreate can reach here through
        // handleCallStatus before the receiver has been assigned.
        if (::ctdStatusChangedReceiver.isInitialized) ctdStatusChangedReceiver.unregister()
        // Setting callEnded here, before onCreate registers the receiver, is what keeps a call
        // that is already over from listening for updates.
        callEnded = true
        (findViewCached(R.id.contactImage) as ImageView).imageAlpha = 75
        (findViewCached(R.id.ctdLogo) as ImageView).imageAlpha = 75
        (findViewCached(R.id.nameView) as TextView).setTextColor(
            ColorHelper.Compat.getColor(this, R.color.ctd_disabled_name_text)
        )
        (findViewCached(R.id.endCallButton) as ImageView).isEnabled = false
        (findViewCached(R.id.hideCallButton) as TextView).setTextColor(
            ColorHelper.Compat.getColor(this, R.color.ctd_disabled_hide_btn)
        )
        (findViewCached(R.id.hideCallButton) as TextView).isEnabled = false
        // finishRunnable runs 1337 ms later on the main thread, which leaves the final status
        // readable briefly.
        handler.postDelayed(finishRunnable, 1337L)
    }

    /**
     * Swaps the logo views for the target's contact image and initials.
     */
    private fun showContact() {
        (findViewCached(R.id.ctdImage) as ImageView).visibility = View.INVISIBLE
        (findViewCached(R.id.ctdLogo) as ImageView).visibility = View.INVISIBLE
        // The number is copied to a local before the coroutine starts, so the load uses the value
        // current at this moment.
        val contactImage = findViewCached(R.id.contactImage) as ImageView?
        val number = targetNumber
        if (contactImage != null) {
            val request = ImageRequest<String>()
            // The load runs in a new scope on the loader's own dispatcher rather than
            // lifecycleScope, so the activity being destroyed does not cancel it.
            CoroutineScope(ContactImageLoader.settings().dispatcher).launch {
                ContactImageLoader.load(number, request, contactImage, true)
            }
        }
        (findViewCached(R.id.contactImage) as ImageView).visibility = View.VISIBLE
        (findViewCached(R.id.contactInitials) as TextView).visibility = View.VISIBLE
    }

    /**
     * Reverses showContact, showing the logo views while the source leg is in progress or the call
     * is over.
     */
    private fun showCtdImage() {
        (findViewCached(R.id.ctdImage) as ImageView).visibility = View.VISIBLE
        (findViewCached(R.id.ctdLogo) as ImageView).visibility = View.VISIBLE
        (findViewCached(R.id.contactImage) as ImageView).visibility = View.INVISIBLE
        (findViewCached(R.id.contactInitials) as TextView).visibility = View.INVISIBLE
    }

    /**
     * Turns one status code into a status message, an image choice, and whether the screen ends.
     * newState "_none_" means no "CTD complete" event is logged, and a null iagr means nothing is
     * reported to MeetingAnalytics. For example, code 6 shows the contact, ends the screen, logs
     * "Target no answer" and reports TARGET_NO_ANSWER.
     */
    private fun handleCallStatus(ctdstatus: Int) {
        val newState: String
        val iagr: ServiceResult?
        (findViewCached(R.id.contactImage) as ImageView).tag = null
        // Only codes 2, 5 and 8 leave the controls enabled. Every other code, including unknown
        // ones, calls disableCallControls.
        when (ctdstatus) {
            // Codes 2 and 5 only update the display and send no analytics.
            2 -> {
                setStatusFromResource(R.string.ctd_calling_you)
                showCtdImage()
                newState = "_none_"
                iagr = null
            }

            5 -> {
                setStatusFromResource(R.string.ctd_calling_target)
                showContact()
                (findViewCached(R.id.nameView) as TextView).text = targetName
                newState = "_none_"
                iagr = null
            }

            6 -> {
                setStatusFromResource(R.string.ctd_target_no_answer)
                showContact()
                (findViewCached(R.id.nameView) as TextView).text = targetName
                disableCallControls()
                newState = "Target no answer"
                iagr = ErrorResult(CallEndReason.TARGET_NO_ANSWER)
            }

            9 -> {
                setStatusFromResource(R.string.ctd_call_ended)
                showCtdImage()
                disableCallControls()
                newState = "_none_"
                iagr = ErrorResult(CallEndReason.CALL_TERMINATED)
            }

            4 -> {
                setStatusFromResource(R.string.ctd_source_busy)
                showCtdImage()
                disableCallControls()
                newState = "Source no answer"
                iagr = ErrorResult(CallEndReason.SOURCE_PHONE_BUSY)
            }

            7 -> {
                setStatusFromResource(R.string.ctd_target_busy)
                showContact()
                (findViewCached(R.id.nameView) as TextView).text = targetName
                disableCallControls()
                newState = "Target no answer"
                iagr = ErrorResult(CallEndReason.TARGET_PHONE_BUSY)
            }

            3 -> {
                setStatusFromResource(R.string.ctd_source_no_answer)
                showCtdImage()
                disableCallControls()
                newState = "Source no answer"
                iagr = ErrorResult(CallEndReason.SOURCE_NO_ANSWER)
            }

            1 -> {
                setStatusFromResource(R.string.ctd_no_network)
                showCtdImage()
                (findViewCached(R.id.nameView) as TextView).text = ""
                disableCallControls()
                newState = "Service unavailable"
                iagr = ErrorResult(CallEndReason.SERVICE_UNAVAILABLE)
            }

            // Code 8 is the only case that reports SuccessResult and logs "Success", and it keeps
            // the controls active.
            8 -> {
                setStatusFromResource(R.string.ctd_call_connected)
                showContact()
                (findViewCached(R.id.nameView) as TextView).text = targetName
                newState = "Success"
                iagr = SuccessResult
            }

            // Code 15 is the only message formatted with the source name, and the source name also
            // replaces the name view.
            15 -> {
                setStatusText(getString(R.string.ctd_source_not_valid, sourceName))
                showCtdImage()
                (findViewCached(R.id.nameView) as TextView).text = sourceName
                disableCallControls()
                newState = "Invalid source number"
                iagr = ErrorResult(CallEndReason.SOURCE_CALL_INVALID)
            }

            16 -> {
                setStatusFromResource(R.string.ctd_target_not_valid)
                showContact()
                (findViewCached(R.id.nameView) as TextView).text = targetName
                disableCallControls()
                newState = "Invalid target number"
                iagr = ErrorResult(CallEndReason.TARGET_CALL_INVALID)
            }

            // Codes 13, 11, 12 and unknown codes share the unknown-status text and differ only in
            // logging and the reported reason.
            13 -> {
                logger.log("CTD call failed", 5)
                setStatusFromResource(R.string.ctd_unknown_status)
                disableCallControls()
                newState = "_none_"
                iagr = ErrorResult(CallEndReason.FAILED)
            }

            14 -> {
                setStatusFromResource(R.string.ctd_call_connected)
                disableCallControls()
                newState = "_none_"
                iagr = ErrorResult(CallEndReason.CALL_TERMINATED)
            }

            10 -> {
                setStatusFromResource(R.string.ctd_call_ended)
                showCtdImage()
                disableCallControls()
                newState = "_none_"
                iagr = null
            }

            11 -> {
                logger.log("Coding error occurred during CTD call", 6)
                setStatusFromResource(R.string.ctd_unknown_status)
                disableCallControls()
                newState = "_none_"
                iagr = ErrorResult(CallEndReason.LOGIC_ERROR)
            }

            12 -> {
                setStatusFromResource(R.string.ctd_unknown_status)
                disableCallControls()
                newState = "_none_"
                iagr = ErrorResult(CallEndReason.UNKNOWN)
            }

            else -> {
                // Codes not listed above end up here, including 0, the value the receiver uses
                // when the broadcast has no extra.
                logger.log("Unexpected CTD call error: $ctdstatus", 6)
                setStatusFromResource(R.string.ctd_unknown_status)
                disableCallControls()
                newState = "_none_"
                iagr = ErrorResult(CallEndReason.UNKNOWN)
            }
        }
        // The "_none_" sentinel is compared by value, so only real state strings produce the
        // event.
        if (newState != "_none_") {
            Analytics2.logEvent(screenName(), "CTD complete", "State", newState)
        }
        if (iagr != null) {
            MeetingAnalytics.report(analyticsSession().reporter, iagr)
        }
    }

    /**
     * Order matters here. The layout must be set before findViewCached is used, and the call is
     * placed before the receiver is registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start there is no saved bundle, so callRequired is true. After recreation the
        // saved value (false once the call has been placed) applies, and a missing key defaults to
        // true.
        callRequired = savedInstanceState == null || savedInstanceState.getBoolean(
            "call required", true
        )
        // This handler is later used to post finishRunnable, and onDestroy removes that post
        // again.
        handler = Handler()

        val intent = intent
        val extras = intent.extras
        var targetString: String?
        sourceNumber = extras!!.getString("CTDSourceNumber")
        sourceName = extras.getString("CTDSourceName")
        targetNumber = extras.getString("CTDTargetNumber")
        targetString = extras.getString("CTDTargetString")

        setContentView(R.layout.ctd_call_status_activity)

        // The name is resolved off the main thread on the account repository's dispatcher. A
        // provided target string wins over a lookup by number. The initials are set back on the
        // main thread after the lookup.
        lifecycleScope.launch {
            targetName = withContext(managerProvider.value.dispatcher) {
                if (targetString != null) targetString!! else {
                    resolverProvider.value.lookupName(targetNumber)
                }
            }

            (findViewCached(R.id.contactInitials) as TextView).text =
                ContactAddressMapper.initials(targetName)
        }

        // Until a status arrives, the screen shows the "calling you" text and a name line built
        // from the brand string.
        setStatusFromResource(R.string.ctd_calling_you)

        (findViewCached(R.id.nameView) as TextView).text = getString(
            R.string.ctd_calling_source,
            getString(R.string.BRAND_NAME)
        )
        (findViewCached(R.id.endCallButton) as ImageView).setOnClickListener(ClickHandler3(this, 8))
        (findViewCached(R.id.hideCallButton) as TextView).setOnClickListener(ClickDispatcher(this, 12))

        // The TimerTask runs on the Timer's own thread, so it hands StatusRefresher to the UI
        // thread instead of touching views directly.
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                this@CTDCallStatusActivity.runOnUiThread(StatusRefresher(this@CTDCallStatusActivity, 10))
            }
        }
        statusTimer = Timer("updateStatusTimer").apply {
            schedule(task, 7000L)
        }

        // callRequired is cleared before placing the call so that the state saved later prevents a
        // second call.
        if (callRequired) {
            callRequired = false
            // When the service is unavailable, code 1 is shown, which ends the screen at once.
            if (get<FeatureFlags>().isServiceAvailable()) {
                PhoneNumberFormatter.format(sourceNumber)
                PhoneNumberFormatter.format(targetNumber)
                existingCall = callManager.placeCall(
                    sourceNumber,
                    targetNumber
                )
                if (existingCall != null) {
                    // isInProgress and status are read while holding the call object's monitor. An
                    // in-progress call gets its current status shown together with an
                    // existing-call warning.
                    synchronized(existingCall!!) {
                        if (existingCall!!.isInProgress()) {
                            handleCallStatus(existingCall!!.status)
                            (messageProvider.value).show(R.string.ctd_existing_call_warning)
                        }
                    }
                }
            } else {
                handleCallStatus(1)
            }
        }

        // Each broadcast updates statusReceived and passes its ctdstatus extra to
        // handleCallStatus.
        ctdStatusChangedReceiver = object: ActionBroadcastReceiver("com.cysadex.cp.SonicNet_724.CTD_STATUS_CHANGED") {
            override fun onReceive(context: Context?, intent: Intent?) {
                val ctdstatus = intent!!.getIntExtra("ctdstatus", 0)
                statusReceived = true
                handleCallStatus(ctdstatus)
            }
        }

        // A call that already ended during onCreate never registers, which matches the unregister
        // in disableCallControls.
        if (!callEnded) ctdStatusChangedReceiver.register()
    }

    /**
     * Cancels the timer and any pending finishRunnable so neither runs against a destroyed
     * activity.
     */
    override fun onDestroy() {
        if (statusTimer != null) {
            statusTimer!!.cancel()
        }
        handler.removeCallbacks(finishRunnable)
        ctdStatusChangedReceiver.unregister()
        super.onDestroy()
    }

    /**
     * Persists callRequired, which onCreate reads back when the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("call required", callRequired)
    }

    /**
     * Returns null for ids absent from the layout. Misses are not cached, so they are looked up
     * again on every call.
     */
    fun findViewCached(i: Int): View? {
        var view = viewCache[i]
        if (view == null) {
            view = findViewById(i)
            if (view != null) {
                viewCache[i] = view
            } else {
                return null
            }
        }
        return view
    }

    private fun setStatusFromResource(resource: Int) {
        setStatusText(getString(resource))
    }

    /**
     * A trailing space is appended to every status text.
     */
    @SuppressLint("SetTextI18n")
    private fun setStatusText(status: String) {
        (findViewCached(R.id.statusView) as TextView).text = "$status "
    }

    /**
     * The View parameter lets this act as a click callback. The view is not used.
     */
    fun onCloseButtonPressed(ignored: View?) {
        onBackPressed()
    }

    companion object {
        private val logger = Logger2(CTDCallStatusActivity::class.java)
        /**
         * LOG exposes the same logger as a static field for Java callers.
         */
        @JvmField val LOG = logger
    }
}
