/*
 * Shows an incoming call with two drag tracks, answer and decline, on top of the shared call
 * screen. Starting a drag on one track hides the other, and a reset brings it back. Answering
 * needs the microphone permission: if it is missing, answerOnPermissionGranted is set and the
 * permission is requested, and onMicPermissionResult then either answers or resets both tracks.
 * Answer and decline both mark the call handled, stop the message sound and send an intent to
 * AppService, and decline also broadcasts that no calls are in progress. The sound starts on
 * resume and is stopped on pause, destroy and cancellation.
 */
package com.cysadex.call.frontend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.cysadex.cp.SonicNet_724.databinding.SingleCallAnswerActivityBinding
import com.cysadex.engine.AppService
import max.CallerType
import max.CameraPermission
import max.DragTrackListener
import max.Logger2
import max.MeetingAnalytics
import max.PermissionChecker
import max.RuntimePermissionsSupport
import max.TaskScheduler
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class SingleCallAnswerActivity : BaseCallActivity2(), RuntimePermissionsSupport {
    companion object {
        private val LOG2 = Logger2(SingleCallAnswerActivity::class.java)
    }

    /**
     * Resolved from Koin as soon as the activity object is constructed, with this activity passed
     * as both parameters, whereas appContext is resolved lazily on first use.
     */
    private val permissionChecker: PermissionChecker = get { parametersOf(this, this) }
    private val appContext: Context by inject()
    /**
     * NONE skips synchronisation, so the binding must first be touched from a single thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SingleCallAnswerActivityBinding.inflate(layoutInflater) }
    /**
     * True while an answer waits on the microphone permission; onNewIntent overwrites it from each
     * intent's extra.
     */
    private var answerOnPermissionGranted = false
    private val callDirection = CallerType.CALL_INCOMING
    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun getCallDirection(): CallerType {
        return callDirection
    }

    override fun onMicPermissionResult(granted: Boolean) {
        LOG2.log("Received permission request result - Granted: " + granted, 4)

        // Answers only when the grant follows an answer request; any other result restores the
        // tracks.
        if (granted && answerOnPermissionGranted) {
            acceptIncomingCall()
        } else {
            LOG2.log("Permission not granted, or should not automatically answer, so reset the DragTracks in the UI", 4)

            // Both tracks are reset and shown again because a started drag hid the other one.
            binding.incomingCallDragTrack.answerTrack.resetTrack()

            binding.incomingCallDragTrack.declineTrack.resetTrack()

            binding.incomingCallDragTrack.answerTrack.visibility = View.VISIBLE
            binding.incomingCallDragTrack.declineTrack.visibility = View.VISIBLE
        }
    }

    override fun onCallCancelled() {
        LOG2.log("onCancelled", 4)
        // The sound is stopped before the base class finishes the activity.
        stopMessageSoundIfNeeded(true)
        super.onCallCancelled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


            // onStart hides the decline track for the length of the drag, and onReset shows it
            // again.
            binding.incomingCallDragTrack.answerTrack.setListener(object : DragTrackListener {
                    override fun onReset() {
                        binding.incomingCallDragTrack.declineTrack.visibility = View.VISIBLE
                    }

                    override fun onCompleted() {
                        LOG2.logAction("Accepted incoming call with ID " + callId)


                        val microphoneRequestCode = CameraPermission.MICROPHONE
                        // Without the permission the answer is deferred, and the flag makes
                        // onMicPermissionResult answer once it is granted.
                        if (!permissionChecker.hasPermission(microphoneRequestCode)) {
                            answerOnPermissionGranted = true
                            permissionChecker.requestPermission(this@SingleCallAnswerActivity, microphoneRequestCode, null)
                        } else {
                            acceptIncomingCall()
                        }
                    }

                    override fun onStart() {
                        binding.incomingCallDragTrack.declineTrack.visibility = View.INVISIBLE
                    }
                })
            binding.incomingCallDragTrack.declineTrack.setListener(object : DragTrackListener {
                    override fun onReset() {
                        binding.incomingCallDragTrack.answerTrack.visibility = View.VISIBLE
                    }

                    override fun onCompleted() {
                        LOG2.logAction("Declined incoming call with ID " + callId)
                        logCallEvent("Inc call declined")
                        MeetingAnalytics.trackIncomingCall(getCallAnalytics().tracker, 2,
                                binding.callerInformation.incomingCallDiversionInfo.visibility == View.VISIBLE)
                        // Marked handled before finishing so a later cancel for this call is not
                        // reported by onCallCancelled.
                        callHandled = true
                        stopMessageSoundIfNeeded(true)

                        // This is how we reject a call
                        val intent = Intent(appContext, AppService::class.java)
                        intent.action = "com.cysadex.cp.SonicNet_724.call.REJECT_CALL"
                        intent.putExtra("CALL_ID", callId)
                        appContext.startService(intent)

                        // The no-calls broadcast carries Rejecting=true and is sent through
                        // TaskScheduler.
                        val noCallsInProgressIntent = Intent("com.cysadex.cp.SonicNet_724.pjsip.NoCallsInProgress")
                        noCallsInProgressIntent.putExtra("Rejecting", true)

                        get<TaskScheduler>().broadcast(noCallsInProgressIntent)

                        if (!isFinishing) {
                            finish()
                        }
                    }

                    override fun onStart() {
                        binding.incomingCallDragTrack.answerTrack.visibility = View.INVISIBLE
                    }
                })

            // Requested up front; if the launch intent set answerOnPermissionGranted, the grant
            // answers the call, otherwise it only restores the tracks.
            val microphoneRequestCode = CameraPermission.MICROPHONE
            if (!permissionChecker.hasPermission(microphoneRequestCode)) {
                permissionChecker.requestPermission(this, microphoneRequestCode, null)
            }

    }

    override fun onDestroy() {
        stopMessageSoundIfNeeded(true)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        // The base class calls this from its onCreate, so an auto-answer can happen before the
        // drag listeners are attached, and the base may finish here if the state is not incoming.
        super.onNewIntent(intent)

            // A missing extra resets the flag to false, which cancels an answer deferred by an
            // earlier drag.
            answerOnPermissionGranted = intent.getBooleanExtra("com.cysadex.cp.SonicNet_724.ANSWER_ON_PERMISSION_GRANTED", false)

            // If we already hold the microphone permission and are supposed to answer
            // automatically, accept the call straight away.
            if (answerOnPermissionGranted && permissionChecker.hasPermission(CameraPermission.MICROPHONE)) {
                LOG2.log("Already have microphone permission and should answer call if already granted. So just answer the call.", 4)

                acceptIncomingCall()
            }
    }

    /**
     * Reports the answer with code 1 and the diversion visibility, marks the call handled, stops
     * the sound and asks AppService to answer callId.
     */
    fun acceptIncomingCall() {
        logCallEvent("Inc call accepted")
        MeetingAnalytics.trackIncomingCall(getCallAnalytics().tracker, 1,
                binding.callerInformation.incomingCallDiversionInfo.visibility == View.VISIBLE)
        callHandled = true
        stopMessageSoundIfNeeded(true)

        // AppService answers the call (as the notification's answer action does).
        val answerIntent = Intent(appContext, AppService::class.java)
        answerIntent.action = "com.cysadex.cp.SonicNet_724.call.ANSWER_CALL"
        answerIntent.putExtra("EXTRA_ANSWER_CALL_ID", callId)
        appContext.startService(answerIntent)

        // The screen closes here only when the call is already active, and a null callInfo counts
        // as not active; otherwise onPause closes it later because callHandled is now true.
        if (callInfo?.isActive == true && !isFinishing) {

            finish()
        }
    }

    override fun onPause() {
        stopMessageSoundIfNeeded(true)
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            // Results go to permissionChecker with the incoming direction, and grantResults is not
            // read here.
            permissionChecker.handlePermissionsResult(callDirection)
    }

    override fun onResume() {
        super.onResume()

            // Paired with the stop in onPause, so the sound plays only while the screen is in the
            // foreground.
            startMessageSoundIfNeeded()

    }
}
