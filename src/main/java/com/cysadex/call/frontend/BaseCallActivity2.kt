/*
 * Runs the shared part of an incoming-call screen. onCreate binds the caller views, registers a
 * receiver for call-state broadcasts, reads CALL_ID from the launch intent and looks the call up,
 * finishing at once if it is unknown. For a known call it runs onNewIntent to check the current
 * state, watches the view model's diversion lines to switch the title and diversion text, and
 * starts a caller lookup that fills the name, number, picture and initials. Subclasses set
 * callHandled after the user answers or declines, and that flag decides whether a cancellation is
 * reported and whether pausing closes the screen.
 */
package com.cysadex.call.frontend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.cysadex.cp.SonicNet_724.R
import kotlinx.coroutines.launch
import max.ActionBroadcastReceiver
import max.Analytics2
import max.AppDispatchers
import max.CallBarBinder
import max.CallLookup
import max.CallScreenBaseActivity
import max.CallViewModel
import max.CallerLookup
import max.DiversionInfo
import max.Logger2
import max.MeetingAnalytics
import org.koin.core.component.inject

abstract class BaseCallActivity2 : CallScreenBaseActivity() {
    companion object {
        private val LOG = Logger2(BaseCallActivity2::class.java)
    }
    protected lateinit var imageView: ImageView
    protected lateinit var contactName: TextView
    protected lateinit var contactNumber: TextView
    private lateinit var contactInitials: TextView
    private lateinit var incomingCallTitle: TextView
    protected lateinit var diversionInfo: TextView
    /**
     * Set once in onCreate from the call lookup; when it is null the activity finishes.
     */
    public var callInfo: CallLookup.Call? = null
    /**
     * Set by subclasses after an answer or decline; while true, onCallCancelled skips its
     * analytics and onPause closes the screen.
     */
    protected var callHandled: Boolean = false

    private lateinit var receiver: CallStateReceiver
    private val callViewModel: CallViewModel by inject()
    private val callEvents: AppDispatchers by inject()
    private val callManager: CallLookup by inject()
    /**
     * -1 means the intent carried no CALL_ID; the receiver compares every broadcast ID against
     * this value.
     */
    protected var callId: Int = -1
    /**
     * Starts at -1, so the first onNewIntent always counts as a state change.
     */
    protected var lastCallState: Int = -1
    private val callObserver = IncomingTitleObserver()

    /**
     * Reports to the incoming-call tracker with code 3, where answering passes 1 and declining 2,
     * plus whether the diversion line was on screen.
     */
    open fun updateDiversionVisibility() {
        MeetingAnalytics.trackIncomingCall(getCallAnalytics().tracker, 3, diversionInfo.visibility == View.VISIBLE)
    }

    fun logCallEvent(event: String) {
        Analytics2.logEvent(getAnalytics(), event, "From number with ELC", callInfo?.isElc ?: false)
    }

    open fun onCallCancelled() {
        // Analytics fire only for a call the user never acted on, so a cancel after answer or
        // decline is not reported as a cancellation.
        if (!callHandled) {
            logCallEvent("Inc call cancelled")
            updateDiversionVisibility()
        }
        // The isFinishing check skips a second finish when another path has already closed the
        // screen.
        if (!isFinishing) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Find views which are to be updated in this activity.
            imageView = findViewById(R.id.contactPicture)
            contactName = findViewById(R.id.incoming_call_contact_name)
            contactNumber = findViewById(R.id.incoming_call_contact_number)
            contactInitials = findViewById(R.id.single_call_contact_initials)
            incomingCallTitle = findViewById(R.id.incomingCallTitle)
            diversionInfo = findViewById(R.id.incomingCallDiversionInfo)

        // Registered before the call lookup so early state broadcasts are seen; onDestroy
        // unregisters it, which needs this line to have run.
        receiver = CallStateReceiver()
        receiver.register()

            callId = intent.getIntExtra("CALL_ID", -1)
            val idInfo = intent.getStringExtra("EXTRA_ID_INFO")
            if (!idInfo.isNullOrEmpty()) {

                LOG.log("Have OIP details to display", 4)
            }

        val call = callManager.findCall(callId)
        callInfo = call

        // A null call finishes the activity without observing diversion lines or starting the
        // lookup.
        if (call == null) {
            finish()
        } else {
            // Checks the launch intent's state; a state other than 1, 2 or 3 finishes the screen,
            // and a subclass override of onNewIntent also runs from here.
            onNewIntent(intent)

                // Bound to this activity's lifecycle, so updates stop once it is destroyed.
                callViewModel.diversionLines.observe(this, callObserver)

                // Put the contact's details into the call screen.
                val details = call.details
                // Screen readers speak the number as a telephone number through this spannable.
                val accessibilityNumber = PhoneNumberUtils.createTtsSpannable(details.number)
                contactNumber.setContentDescription(accessibilityNumber)
                val binder = CallBarBinder(contactName, contactNumber, imageView, contactInitials)
                val presenter = CallerLookup(binder, callEvents)

                // Runs in lifecycleScope, so the coroutine is cancelled when the activity is
                // destroyed.
                lifecycleScope.launch {
                    presenter.lookUp(details.number, details.displayName)
                }
        }

    }

    override fun onDestroy() {
        receiver.unregister()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val call = callInfo
        if (call != null) {
            val callState = call.state

            // Only a change from the last seen state is acted on; a repeat intent with the same
            // state does nothing.
            if (callState != lastCallState) {
                lastCallState = callState
                LOG.log("Call state has changed, now " + callState, 4)

                // This Activity only deals with incoming calls
                when (lastCallState) {
                    2, 3 -> LOG.log("Call state incoming", 4)
                    // State 1 keeps the screen open without logging.
                    1 -> {
                    }
                    else -> {
                        LOG.log("Call not incoming on answer", 5)
                        finish()
                    }
                }
            }
        }
    }

    override fun onPause() {
        // Once the call is handled, leaving the foreground closes the screen; an unhandled call
        // leaves it open.
        if (callHandled && !isFinishing) {
            finish()
        }

        super.onPause()
    }

    /**
     * Override onBackPressed to do nothing.
     */
    override fun onBackPressed() {
    }

    inner class IncomingTitleObserver: Observer<Array<DiversionInfo>> {
        override fun onChanged(lines: Array<DiversionInfo>?) {
            // A null array leaves the title and diversion view unchanged.
            if (lines != null) {
                // Only call IDs 0 and 1 select a line: callId 1 reads lines[1].description, while
                // callId -1 or 2 gives null, which shows the plain title and hides the diversion
                // view.
                val line = if (callId == 0 || callId == 1)
                    lines[callId].description
                else
                    null
                if (line != null) {
                    incomingCallTitle.setText(R.string.incoming_call_via_text)
                    diversionInfo.visibility = View.VISIBLE
                    diversionInfo.text = line
                } else {
                    incomingCallTitle.setText(R.string.incoming_call_text)
                    diversionInfo.visibility = View.GONE
                }
            }
        }
    }

    inner class CallStateReceiver: ActionBroadcastReceiver("com.cysadex.cp.SonicNet_724.pjsip.CALL_STATE") {
        override fun onReceive(context: Context, intent: Intent) {
            // Both extras default to -1, so a broadcast without CALL_ID matches only when this
            // screen also has callId -1.
            val state = intent.getIntExtra("CALL_STATE", -1)
            val id = intent.getIntExtra("CALL_ID", -1)

                LOG.log("Call state " + state + " for ID " + id, 4)

                // If the call which is changing state is our call, check to see if we still
                // should be in this activity.
                if (callId == id) {

                    // If the call has ended, finish this activity.
                    if (state == 4 || state == 5) {
                        if (!isFinishing) {
                            finish()
                        }
                    } else if (state == 6 || state == 100) {
                        // States 6 and 100 go through onCallCancelled, which reports the cancel
                        // unless the call was handled and then finishes.
                        onCallCancelled()
                    }
                }

        }
    }
}
