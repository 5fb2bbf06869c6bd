/*
 * Shows a report after a call with a quality problem. It reads the problem, the had-audio flag and
 * the remote number from the intent, fills in a description and graphic, and logs an analytics
 * event. The call-back button is shown only when no audio was received and a remote number is
 * present. Its image, label and click action come from updateCallState, which runs once from the
 * current call status when that status is Connected and then on each event from the CallTracker
 * listener. The listener is added in onCreate and removed in onDestroy.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.cysadex.call.frontend

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import max.ArrayHelpers
import max.BaseActivity
import max.CallIdSource
import max.CallManager
import org.koin.core.component.get
import max.CallQualityBinding
import max.CallState
import max.CallStateListener
import max.CallStatusSource
import max.CallTracker
import max.CallerType
import max.ChatAddressFormatter
import max.Logger2
import max.NumberHelper
import max.QualityProblem
import org.koin.core.component.KoinScopeComponent as ScopeOwner
import max.logText
import org.koin.core.parameter.parametersOf

class CallQualityActivity : BaseActivity() {
    override val screenId: CallerType get() = CallerType.CALL_QUALITY

    /**
     * The companion's log is exposed as logger so code outside the activity can write to the same
     * log.
     */
    companion object {
        private val log = Logger2(CallQualityActivity::class.java)

        /** The call quality log, which the ended call reports the problems it found to. */
        @JvmField
        val logger: Logger2 = log
    }

    // View binding, inflated on first use
    val binding: CallQualityBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Same ordered lookup as other bindings: missingId names the view that was being looked
        // for when the chain stopped, and that name goes into the exception message. Here the root
        // cast comes first.
        val view = layoutInflater.inflate(R.layout.call_quality, null, false)
        val root = view as RelativeLayout
        var missingId = R.id.big_close_button
        if ((ArrayHelpers.findChildViewById(view, R.id.big_close_button) as ImageView?) != null) {
            missingId = R.id.call_back_button
            val callBackButton = ArrayHelpers.findChildViewById(view, R.id.call_back_button) as ImageView?
            if (callBackButton != null) {
                missingId = R.id.call_back_button_text
                val callBackButtonText =
                    ArrayHelpers.findChildViewById(view, R.id.call_back_button_text) as TextView?
                if (callBackButtonText != null) {
                    missingId = R.id.problem_description
                    val problemDescription =
                        ArrayHelpers.findChildViewById(view, R.id.problem_description) as TextView?
                    if (problemDescription != null) {
                        missingId = R.id.problem_graphic
                        val problemGraphic =
                            ArrayHelpers.findChildViewById(view, R.id.problem_graphic) as ImageView?
                        if (problemGraphic != null) {
                            return@lazy CallQualityBinding(root,
                                                           callBackButton,
                                                           callBackButtonText,
                                                           problemDescription,
                                                           problemGraphic)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /** The app's calls, which follow the call in progress. */
    private fun engine(): CallManager = get()

    // Use CallTracker to get call state
    var callTracker: CallTracker? = engine().currentCallTracker()

    /**
     * The listener receives this activity, which is how tracker events reach updateCallState.
     */
    val callListener = CallStateListener(this)

    lateinit var callHelper : NumberHelper

    /*
     * The remote number passed in with the call quality report.
     */
    var remoteNumber: String? = null

    /**
     * The NumberHelper is built with this activity as its parameter, from the activity's own scope
     * if it has one, otherwise from the root scope.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val isScopeOwner = (this as Any) is ScopeOwner
        callHelper = (if (isScopeOwner) (this as ScopeOwner).scope else getKoin().scopeRegistry.rootScope)
            .get(NumberHelper::class, null) { parametersOf(this) } as NumberHelper

        setContentView(binding.root)

        // The intent must carry a QualityProblem; without it, this non-null cast throws. When
        // HadAudio is missing it counts as true, so the call-back button stays hidden.
        val problem = intent.getSerializableExtra("QualityProblem") as QualityProblem
        val audioReceived = intent.getBooleanExtra("HadAudio", true)
        remoteNumber = intent.getStringExtra("RemoteNumber")
        // The event records the problem's enum name together with the id from the resolved
        // CallIdSource.
        analytics().logEvent("Call quality",
                             "Problem",
                             problem.name,
                             "cid",
                             ((if (isScopeOwner) (this as ScopeOwner).scope else getKoin().scopeRegistry.rootScope)
                                 .get(CallIdSource::class, null, null) as CallIdSource).id())

        (binding).apply {
            problemDescription.text = getString(problem.messageRes)
            problemGraphic.setImageResource(problem.graphic.drawableRes)

            // Show the call back button only if no audio was received and we have the remote number
            val showCallBackButton = !audioReceived && !remoteNumber.isNullOrEmpty()

            // Worked case: HadAudio false with RemoteNumber "" hides both views, because an empty
            // number counts the same as null.
            callBackButton.visibility =
                if (showCallBackButton) View.VISIBLE else View.GONE
            callBackButtonText.visibility =
                if (showCallBackButton) View.VISIBLE else View.GONE

            /*
            * We set the appropriate state of the call back button
            * according to whether there is a call presently in progress.
            */
            val currentCallData = (if (isScopeOwner) (this@CallQualityActivity as ScopeOwner).scope
                                   else getKoin().scopeRegistry.rootScope)
                .get(CallStatusSource::class, null, null) as CallStatusSource
            (currentCallData.currentState as? CallStatusSource.Connected)?.let {
                // The initial state is applied only for a Connected status; otherwise the button
                // keeps its layout defaults until a tracker event arrives.
                updateCallState(it.state())
            }

            // Add listener last
            callTracker?.addListener(callListener)

        }

    }

    /**
     * callTracker was read once when the activity was constructed, so the listener comes off the
     * same tracker it was added to; a null tracker skips both steps.
     */
    override fun onDestroy() {
        callTracker?.removeListener(callListener)
        super.onDestroy()
    }

    /*
     * Update the overlaying text and on-click behaviour of the call back button
     * according to whether we are currently in a call.
     */
    fun updateCallState(state: CallState) {
        // Any state other than ACTIVE, including ended or held, turns the button into a close
        // action.
        val activeCall = CallState.ACTIVE == state

        val drawableRes =
            if (activeCall) R.drawable.call_answer else R.drawable.call_reject
        val textRes =
            if (activeCall) R.string.call_quality_call_back else R.string.close_button_text

        (binding).apply {
            // Each call replaces the earlier click listener, so only the action for the latest
            // state stays active.
            callBackButton.setImageResource(drawableRes)
            callBackButtonText.setText(textRes)
            if (activeCall) {
                callBackButton.setOnClickListener { onCallBackButtonPressed(it) }
            } else {
                callBackButton.setOnClickListener { onCloseButtonPressed(it) }
            }
        }
    }

    fun onCallBackButtonPressed(view: View) {
        logText("Clicked to call back ", ChatAddressFormatter.toLogString(remoteNumber), log)

        // The call is placed to the number taken from the intent and tagged with this screen's id
        // and a fixed source label.
        callHelper.makeCall(remoteNumber, null, screenId, "Call quality report", false)
    }

    fun onCloseButtonPressed(view: View) {
        log.i("Clicked 'Close' button")
        // overridePendingTransition is called after finish() so that the fade-in and
        // slide-out-bottom animations apply to this exit.
        finish()
        overridePendingTransition(us.zoom.core.R.anim.zm_fade_in, us.zoom.core.R.anim.zm_slide_out_bottom)
    }
}
