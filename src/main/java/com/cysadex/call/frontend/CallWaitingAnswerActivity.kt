/*
 * Presents an incoming second call while another call is active and lets the user end the current
 * call and answer, hold it and answer, or ignore the new one. onCallWaitingButtonClick maps the
 * pressed view to an analytics label, a result code and switch flags, sends REJECT_CALL or
 * SWITCH_CALL intents with the call ID to AppService, and finishes. A ProximityHelper is created
 * in onCreate, acquired in onStart and released in onDestroy; while it blocks touches,
 * dispatchTouchEvent swallows every event. onNewIntent hides the hold-and-answer option when
 * another outgoing call is still unanswered.
 */
package com.cysadex.call.frontend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import max.Analytics2
import max.AppUtils
import max.BindingHolder
import max.CallWaitingAnswerBinding
import max.CallerInformationBinding
import max.CallerType
import max.IncomingCallScreen
import max.Logger2
import max.ProximityHelper
import max.toLabel
import org.koin.core.component.inject

class CallWaitingAnswerActivity : BaseCallActivity2(), IncomingCallScreen {
    override val callerType = CallerType.CALL_WAITING

    private lateinit var proximityHelper: ProximityHelper
    val context by inject<Context>()
    private val powerManager by inject<PowerManager>()

    /**
     * Records a Missed result under the same event name the button handler uses for answered or
     * rejected waiting calls.
     */
    override fun updateDiversionVisibility() = commonBinding.analytics.track(
        "User - Incoming waiting call", mapOf("Result" to "Missed"))

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning true marks the event handled without passing it to any child view, so no
        // button reacts while touches are blocked.
        return if (proximityHelper.blockTouches) true else super.dispatchTouchEvent(ev)
    }

    /**
     * An id matching none of the three buttons leaves result at 0 and doSwitch false, so nothing
     * is tracked or sent and the screen just finishes. callHandled is set for each matched button;
     * only the two answer buttons request a switch, with dropOtherCalls true only for
     * end-and-answer.
     */
    fun onCallWaitingButtonClick(view: View) {
        var result = 0
        var analyticsAction: String? = null
        var dropOtherCalls = false
        var doSwitch = false

        when (view.id) {
            R.id.cw_end_call_and_answer_button -> {
                LOG.info("Answer waiting call and end current call")
                analyticsAction = "Waiting answered, existing dropped"
                result = 4
                dropOtherCalls = true
                doSwitch = true
                callHandled = true
            }
            R.id.cw_hold_and_answer_button -> {
                LOG.info("Answer waiting call and hold current call")
                analyticsAction = "Waiting answered, existing held"
                result = 5
                dropOtherCalls = false
                doSwitch = true
                callHandled = true
            }
            R.id.cw_ignore -> {
                LOG.info("Reject waiting call and return to current call")
                analyticsAction = "Waiting rejected"
                result = 2
                dropOtherCalls = false
                callHandled = true

                // The rejection goes out at once through the injected context; this branch leaves
                // doSwitch false, so no SWITCH_CALL follows.
                val rejectCallIntent = Intent(this, AppService::class.java)
                rejectCallIntent.action = "com.cysadex.cp.SonicNet_724.call.REJECT_CALL"
                rejectCallIntent.putExtra("CALL_ID", callId)
                context.startService(rejectCallIntent)
            }
        }

        // Every matched button sets both values, so each handled press is reported once to
        // Analytics2 and once to the common analytics tracker.
        if (analyticsAction != null && result != 0) {
            Analytics2.trackEvent(trackingContext,
                                "Call waiting",
                                "Action",
                                analyticsAction)
            commonBinding.analytics.track(
                "User - Incoming waiting call", mapOf("Result" to result.toLabel()))
        }

        if (doSwitch) {
            overridePendingTransition(android.R.anim.fade_in, 0)
            LOG.log("Switch to new incoming call with ID $callId", 4)
            // DROP_OTHERS carries dropOtherCalls, true only for end-and-answer, alongside the
            // waiting call's ID.
            val intent = Intent(this, AppService::class.java)
            intent.action = "com.cysadex.cp.SonicNet_724.call.SWITCH_CALL"
            intent.putExtra("DROP_OTHERS", dropOtherCalls)
            intent.putExtra("CALL_ID", callId)
            startService(intent)
        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created after super.onCreate; the lateinit field is unset before this point, and
        // onStart, onStop, onDestroy and dispatchTouchEvent all depend on it.
        proximityHelper = ProximityHelper(this, this, false)
    }

    override fun onDestroy() {
        proximityHelper.release()
        super.onDestroy()
    }

    /**
     * A missing OUTGOING_UNANSWERED extra counts as false and makes the hold-and-answer button
     * visible again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val outgoingUnanswered = intent.getBooleanExtra(
            "OUTGOING_UNANSWERED", false)
        LOG.log("Is there another call for which we're currently playing ringback? $outgoingUnanswered",
                  4)
        binding.holdAndAnswerButton.visibility =
            if (outgoingUnanswered) View.GONE else View.VISIBLE
    }

    override fun onStart() {
        // Acquired before super.onStart, paired with the release before super.onDestroy.
        proximityHelper.acquire()
        super.onStart()
    }

    override fun onStop() {
        // Skipped when the screen is already off, leaving the helper untouched.
        if (powerManager.isScreenOn()) {
            proximityHelper.setScreenOn(true, true)
        }
        super.onStop()
    }

    override fun getBindingHolder(): BindingHolder {
        return binding
    }

    /**
     * Inflated on first use by getBindingHolder, onNewIntent or setScreenBackground. The
     * container, caller information, end-and-answer and ignore views are only checked for
     * presence, each missing one throwing a NullPointerException with its resource name; the root
     * layout is passed twice to CallWaitingAnswerBinding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.call_waiting_answer_activity, null, false)

        // Error for a view that the inflated layout lacks
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id))

        AppUtils.findChildViewById(view, R.id.call_waiting_buttons_container) as LinearLayout?
            ?: throw missingView(R.id.call_waiting_buttons_container)
        val rootLayout = view as ConstraintLayout
        val callerInformation = AppUtils.findChildViewById(view, R.id.callerInformation) as View?
            ?: throw missingView(R.id.callerInformation)
        CallerInformationBinding.bind(callerInformation)
        AppUtils.findChildViewById(view, R.id.cw_end_call_and_answer_button) as LinearLayout?
            ?: throw missingView(R.id.cw_end_call_and_answer_button)
        val holdAndAnswerButton = AppUtils.findChildViewById(view, R.id.cw_hold_and_answer_button) as LinearLayout?
            ?: throw missingView(R.id.cw_hold_and_answer_button)
        AppUtils.findChildViewById(view, R.id.cw_ignore) as LinearLayout?
            ?: throw missingView(R.id.cw_ignore)

        CallWaitingAnswerBinding(rootLayout, rootLayout, holdAndAnswerButton)
    }

    /**
     * Sets the background of the root layout.
     *
     * @param showBackground If true, the call pull screen background is used;
     * if false, the phone screen background is used.
     */
    override fun setScreenBackground(showBackground: Boolean) {
        val drawableId = if (showBackground)
            R.drawable.call_pull_screen_bkg
        else
            R.drawable.phone_screen_bkg
        binding.rootLayout.setBackgroundResource(drawableId)
    }

    companion object {
        private val LOG = Logger2(CallWaitingAnswerActivity::class.java)
    }
}
