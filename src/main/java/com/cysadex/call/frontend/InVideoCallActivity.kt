/*
 * Runs the video-call screen on top of BaseCallActivity: remote video, a local camera preview and
 * controls to send video, flip camera, show the keypad or switch to audio. onCreate registers a
 * call-state broadcast receiver and posts a 15-second stop timer. Each onStart builds a fresh
 * CameraPreview and applies the send-video choice, and onStop cancels the timer and releases the
 * camera, so camera calls are valid only between the two. When video ends, stopVideoView releases
 * camera and video, then finishes or hands the call to InAudioCallActivity. Enabling local video
 * can need the camera permission and may force the speakerphone; disabling it can drop the call to
 * audio.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.cysadex.call.frontend

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.os.SystemClock
import android.view.SurfaceView
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import com.cysadex.cp.SonicNet_724.R
import com.cysadex.pjsip.CameraPreview
import com.cysadex.pjsip.VideoSurface

import java.util.Collections

import max.ActionReceiver
import max.AnalyticsValues
import max.AppFeature
import max.AudioRoute
import max.AudioRouteManager
import max.CallStatus
import max.CameraLabels
import max.FailureReasons
import max.GlobalDependencies
import max.Logger2 as Logger
import max.PermissionChecker
import max.Permissions
import max.ProximityLock
import max.ProximityLockListener
import max.ResultReceivers
import max.ScopeComponent
import max.Tracker

/**
 * Passes itself as the listener to the CameraPreview built in onStart and to the ProximityLock
 * built in initScreenWake, so their events reach the overrides below.
 */
class InVideoCallActivity : BaseCallActivity(), CameraPreview.Listener, ProximityLockListener {
    override fun getPageId(): Int = 2
    override fun getCallTypeName(): String = "Video"
    val callType = AppFeature.CALL_VIDEO

    private lateinit var callStateReceiver: ActionReceiver
    private var cameraPreview: CameraPreview? = null

    private lateinit var hideRemoteVideoView: View
    private lateinit var hideLocalVideoView: View
    private lateinit var sendVideoButton: CheckableImageButton
    private lateinit var flipCameraButton: View
    private lateinit var progressSpinner: View
    private lateinit var progressText: TextView
    private lateinit var otherPartyText: View
    private var startTime = SystemClock.elapsedRealtime()
    /**
     * Stays true until the first onStart has created the preview and applied the local-video
     * state; onCallUpdate ignores updates until then.
     */
    private var firstResume = true

    private var call_id = -1
    /**
     * Read from and written to the saved state by enum name. onRouteUnknown switches to audio only
     * while this is null, and the switch button clears it before switching.
     */
    private var originalRoute: AudioRoute? = null
    /**
     * Set at the end of onCreate's setup; onStartIm and dropVideoToAudio branch on it.
     */
    private var started = false
    private var paused = false
    /**
     * Set once setLocalVideoEnabled has routed audio to the speaker, so the speaker is forced at
     * most once for each activity instance.
     */
    private var speakerphoneForced = false
    private var resumed = false
    /**
     * Drives which video button shows, whether the 15-second timer ends the screen, and the saved
     * "sendVideo" flag.
     */
    @JvmField var localVideoEnabled = false

    /**
     * Taken in onCreate from the saved "sendVideo" flag or the SEND_VIDEO extra, and applied in
     * every onStart, including after a restart.
     */
    private var sendVideoOnStart = false

    private lateinit var remoteVideo: VideoSurface
    private lateinit var localVideoSurface: SurfaceView
    private lateinit var pressToSend: View
    private lateinit var localVideoContainer: View
    private lateinit var inCallMenu: View
    private lateinit var dimView: View
    private lateinit var moreButton: TwoStateButton

    companion object {
        @JvmField val LOG = Logger(InVideoCallActivity::class.java)
    }

    /**
     * Button visibility is always updated, but the call controller is refreshed only while the
     * activity is not finishing.
     */
    override fun refreshViews() {
        updateVideoButtons()
        if (!isFinishing) {
            callController.refresh()
        }
    }

    override fun initScreenWake() {
        this.controller = ProximityLock(this, this, true)
    }

    /**
     * The state argument is not used here; only the status is passed on, and only after the first
     * onStart.
     */
    override fun onCallUpdate(system: CallStatus?, state: Int) {
        if (!firstResume) {
            handleCallUpdate(system)
        }
    }

    override fun onHoldStateA() {
    }

    override fun onHoldStateB() {
    }

    override fun onHoldStateC() {
    }

    override fun onAudioRouteChanged() {
    }

    override fun onCallStatusChanged(status: CallStatus?, state: Int) {
    }

    override fun refreshCallControls() {
    }

    override fun refreshCallInfo() {
    }

    /**
     * With no recorded route, an unknown route ends video by switching to audio, and that switch
     * runs on the UI thread.
     */
    override fun onRouteUnknown() {
        if (originalRoute == null) {
            runOnUiThread(Runnable { switchToAudioCall(true) })
        }
    }

    override fun onPreviewReady() {
        this.callController.setMode(4)
    }

    /**
     * Covers the remote video and shows the call-ended text in place of the spinner and the other
     * party's text before the base class handles the end.
     */
    override fun showCallEnded() {
        this.progressSpinner.visibility = View.GONE
        this.otherPartyText.visibility = View.GONE
        this.hideRemoteVideoView.visibility = View.VISIBLE
        this.progressText.visibility = View.VISIBLE
        this.progressText.setText(R.string.call_status_call_ended)
        super.showCallEnded()
    }

    /**
     * Needs a live cameraPreview, so it works only between onStart and onStop. Example with front
     * id 1 and back id 0: from 1, backTarget is 0 and the current id is not the back one, so
     * newCameraId is 0, command 2 is sent with 0 and "Rear" is tracked; from 0, newCameraId is the
     * front id 1.
     */
    fun onCameraClicked(view: View) {
        LOG.logUserAction("Clicked 'Flip camera'")
        val preview = cameraPreview!!
        val oldCameraId = preview.currentCameraId
        val frontCameraId = preview.frontCameraId

        // The back camera is the target only when flipping from the front one.
        val backTarget: Int
        // Flipping from the front camera fails early when no back camera exists (id -1) and logs
        // the failure to analytics.
        if (oldCameraId == frontCameraId) {
            backTarget = preview.backCameraId
            if (backTarget == -1) {
                CameraPreview.LOG.log("Asked to flip from front but no back camera found", 6)
                preview.analytics.eventLogger.logEvent("User - Call - Set camera",
                    mapOf("Camera" to "Back", "Result" to "Failure - " + FailureReasons.nameOf(1)))
                return
            }
        } else {
            backTarget = -1
        }

        val newCameraId: Int
        // Flipping from the back camera fails early when no front camera exists.
        if (oldCameraId == preview.backCameraId) {
            if (frontCameraId == -1) {
                CameraPreview.LOG.log("Asked to flip from back but no front camera found", 6)
                preview.analytics.eventLogger.logEvent("User - Call - Set camera",
                    mapOf("Camera" to "Front", "Result" to "Failure - " + FailureReasons.nameOf(2)))
                return
            }
            newCameraId = frontCameraId
        } else {
            newCameraId = backTarget
        }

        // Reached when one id is both front and back; for example front 0, back 0, current 0 gives
        // backTarget 0 and then newCameraId 0, so a failure is logged and nothing changes.
        if (newCameraId == oldCameraId) {
            CameraPreview.LOG.log("New and old camera Ids both $newCameraId", 6)
            val facing = if (preview.currentCameraId == preview.frontCameraId) 1 else 2
            preview.analytics.eventLogger.logEvent("User - Call - Set camera",
                mapOf("Camera" to CameraLabels.nameOf(facing),
                    "Result" to "Failure - " + FailureReasons.nameOf(3)))
        } else {
            CameraPreview.LOG.log("Flip from camera $oldCameraId to $newCameraId", 4)
            preview.currentCameraId = newCameraId
            preview.sendCommand(2, newCameraId)
            val usingFront = preview.currentCameraId == preview.frontCameraId
            val component: Any = preview
            // The Tracker comes from the preview's own scope when the preview is a ScopeComponent,
            // otherwise from the global root scope.
            val scope = if (component is ScopeComponent) component.scope
                else GlobalDependencies.get().scopeRegistry.rootScope
            Tracker.trackEvent(scope.get<Tracker>(Tracker::class, null, null),
                "Video switch cameras", "Camera", if (usingFront) "Front" else "Rear")
            preview.analytics.eventLogger.logEvent("User - Call - Set camera",
                mapOf("Camera" to CameraLabels.nameOf(if (usingFront) 1 else 2), "Result" to "Success"))
        }
    }

    override fun onMuteClicked(view: View) {
        // Records a user route choice before the base handling; setLocalVideoEnabled will not
        // force the speaker once inCallState.userChoseRoute is set.
        inCallState.markUserRouteChoice(true, false)
        super.onMuteClicked(view)
    }

    override fun onSpeakerClicked(view: View) {
        inCallState.markUserRouteChoice(true, false)
        super.onSpeakerClicked(view)
    }

    /**
     * Android requires requestFeature before any content is set, so it runs before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Let the action bar overlay the video.
        window.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        super.onCreate(savedInstanceState)

        //Monitor for call state changes so that we can drop the video component
        //when (e.g.) we accept one call when there are two.
        callStateReceiver = object : ActionReceiver("com.cysadex.cp.SonicNet_724.pjsip.CALL_STATE") {
            override fun onReceive(context: Context, intent: Intent) {
                val callState = intent.getIntExtra("CALL_STATE", -1)
                val callId = intent.getIntExtra("CALL_ID", -1)
                val remoteVideo = intent.getIntExtra("REMOTE_VIDEO", -1)
                val current_call_id = currentCallId
                // A broadcast with state 5 for a different call ends video and leaves this screen.
                if ((current_call_id != callId) && (callState == 5))
                {
                    LOG.log("Another call has been connected - finish video", 4)
                    stopVideoView(false, false)
                }
                else if ((current_call_id == callId) && (callState == 6))
                {
                    LOG.log("Video call is disconnected - finish video", 4)
                    stopVideoView(true, false)
                }
                else if (remoteVideo != 1)
                {
                    LOG.log("No remote video now - finish video", 4)
                    stopVideoView(false, false)
                }
            }
        }
        // Registered here and unregistered in onDestroy.
        callStateReceiver.register()

        //Keep the screen awake while in this activity
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        remoteVideo = findViewById<View>(R.id.remoteVideo) as VideoSurface

        // A restored instance takes its route from the saved state, and only a fresh start is
        // tracked. The route is absent when none was recorded before the state was saved.
        if (savedInstanceState != null) {
            originalRoute = savedInstanceState.getString("originalRoute")?.let { AudioRoute.valueOf(it) }
        } else {
            tracker.track("Video receive")
        }

        // 15 * 1000L = 15000 ms. stopVideoView returns early if the activity is already finishing,
        // so this timer cannot end the screen twice. It ends the screen only when no video is
        // being sent, and it is the pending stop that onStop cancels.
        pendingStop = Runnable { if (!localVideoEnabled) stopVideoView(false, false) }
        // The runnable is kept in pendingStop so onStop can remove it.
        handler.postDelayed(pendingStop!!, 15 * 1000L)

        started = true
        // The send button and the local video area both toggle sending, each passing the opposite
        // of the current state.
        sendVideoButton.setOnClickListener { onSendVideoClicked(!localVideoEnabled) }
        flipCameraButton.setOnClickListener(View.OnClickListener { onCameraClicked(flipCameraButton) })
        localVideoContainer.setOnClickListener { onSendVideoClicked(!localVideoEnabled) }
        findViewById<View>(R.id.in_video_more_button).setOnClickListener { onMoreClicked() }
        findViewById<View>(R.id.in_video_arrow_downward).setOnClickListener { onBackToInCallView(it) }
        findViewById<View>(R.id.keypadButton).setOnClickListener { toggleKeypad() }
        // Hiding the keypad also brings back the more button that toggleKeypad hid.
        findViewById<View>(R.id.hide_keypad_button).setOnClickListener { setKeypadVisible(false, true); findViewById<View>(R.id.in_video_more_button).visibility = View.VISIBLE }

        sendVideoOnStart = if (savedInstanceState != null) savedInstanceState.getBoolean("sendVideo") else
            intent.getBooleanExtra("SEND_VIDEO", false)

        // Attaches the call only after the receiver, timer, listeners and send-video choice are in
        // place.
        this.attachCall(this.call)
        this.callController.refresh()
    }

    public override fun onDestroy() {
        super.onDestroy()
        this.callStateReceiver.unregister()
        // The camera is usually already released by onStop, where cameraPreview is cleared, so
        // releaseCamera then does nothing.
        this.remoteVideo.onDestroy()
        releaseCamera()
    }

    public override fun onCallCleanup() {
    }

    override fun onDisconnectRequested() {
        runOnUiThread { finish() }
    }

    override fun onRequestPermissionsResult(
        request: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(request, permissions, grantResults)
        // Runs after the base handling so the permission checker re-evaluates the video call type
        // with the new grants.
        PermissionChecker.onPermissionsResult(permissionChecker, callType)
    }

    /**
     * onRestart runs before onStart, so the CameraPreview that onStart builds gets the holder of
     * this fresh surface instead of the old one.
     */
    public override fun onRestart() {
        LOG.log("onRestart", 4)
        super.onRestart()

        // Swap in a fresh surface for the local video in place of the old one.
        val newSurfaceView = SurfaceView(this)

        newSurfaceView.layoutParams = this.localVideoSurface.layoutParams
        newSurfaceView.id = this.localVideoSurface.id

        val parent = this.localVideoSurface.parent as FrameLayout
        parent.removeView(this.localVideoSurface)
        // Index 0 keeps the new surface beneath the other children of the container, as it copies
        // the old view's layout params and id.
        parent.addView(newSurfaceView, 0)

        this.localVideoSurface = newSurfaceView
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys match the ones onCreate reads back: "sendVideo" and "originalRoute".
        outState.putBoolean("sendVideo", localVideoEnabled)
        // The route is saved only when one is recorded.
        originalRoute?.let { outState.putString("originalRoute", it.name) }
        outState.putBoolean("keypadShowing", keypadDialog.isShowing)
    }

    public override fun onStart() {
        super.onStart()
        // A new preview is made on each start with the current call id and this activity as
        // listener.
        val preview = CameraPreview(
            applicationContext, localVideoSurface.holder, currentCallId, this)
        cameraPreview = preview
        // The flip button is enabled only when both cameras exist and is never disabled here.
        if (preview.frontCameraId != -1 && preview.backCameraId != -1) {
            flipCameraButton.isEnabled = true
        }
        // Must follow the assignment above, as setLocalVideoEnabled dereferences cameraPreview.
        setLocalVideoEnabled(sendVideoOnStart)
        localVideoSurface.setZOrderMediaOverlay(true)
        firstResume = false
    }

    public override fun onStop() {
        // Removing the pending stop keeps the 15-second timer from ending the screen while
        // stopped; it is not reposted on restart.
        val stopRunnable = pendingStop
        if (stopRunnable != null) {
            handler.removeCallbacks(stopRunnable)
        }
        pendingStop = null

        if (null != cameraPreview) {
            // Sends the same command 5 as releaseCamera, then drops the preview until the next
            // onStart.
            cameraPreview!!.sendCommand(5, 0)
        }
        cameraPreview = null
        super.onStop()
    }

    override fun onStartIm() {
        // Before onCreate's setup has finished, starting messaging ends video and passes startIm
        // on to the audio screen.
        if (!started) {
            stopVideoView(false, true)
        } else {
            super.onStartIm()
        }
    }

    override fun onProximityLockActivated() {
        // When the proximity lock engages, audio moves from the speaker to the earpiece; other
        // routes are left alone.
        if (AudioRoute.SPEAKER == audioRouteManager.currentRoute) {
            audioRouteManager.setRoute(AudioRoute.EARPIECE)
        }
    }

    override fun onRemoteVideoChanged(hasRemoteVideo: Boolean) {
        // Remote video turns local video on; losing remote video does not turn it off here.
        if (hasRemoteVideo) {
            setLocalVideoEnabled(true)
        }
    }

    fun logSendVideo(sent: Boolean) {
        // The tracker event is the same whether or not video is sent; only the analytics event
        // carries the flag.
        Tracker.trackEvent(tracker, "Video sent", "Call type", callTypeName)
        analytics().eventLogger.logEvent(
            "User - Call - Send video",
            Collections.singletonMap("Send video", AnalyticsValues.fromBoolean(sent))
        )
    }

    private fun dropVideoToAudio() {
        // Acts only when no video is being sent and started is false, then switches to audio
        // before stopping the video view.
        if (false == localVideoEnabled && false == started) {
            LOG.log("We are now just in an audio call", 4)
            switchToAudioCall(false)
            tracker.track("Video dropped")
            stopVideoView(false, false)
        }
    }

    private fun releaseCamera() {
        cameraPreview?.sendCommand(5, 0)
    }

    /**
     * Does nothing once finishing. With callEnded true it only releases camera and video.
     * Otherwise, with no active meeting, it finishes if the call is in state 6 or no calls are
     * counted, else opens the audio screen first; in every non-ended case it then finishes.
     */
    private fun stopVideoView(callEnded: Boolean, startIm: Boolean) {
        LOG.log("Stop video view" + if (callEnded) "" else " as no video being sent", 4)
        if (isFinishing) {
            LOG.log("Already finishing", 4)
            return
        }

        //Explicitly release the video here (if we are switching to audio it'll be done
        //on resume but otherwise it won't happen).
        LOG.log("No video in this call anymore, so return to audio call", 4)
        releaseCamera()
        releaseVideo(false, startIm)

        // A null meetingInfo counts as not active.
        if (!callEnded && meetingInfo?.isActive != true) {
            if (call?.state == 6 || callCounter.count == 0) {
                finish()
                return
            }
            val audioCallIntent = Intent(this, InAudioCallActivity::class.java)
            // The audio screen gets this screen's extras minus SEND_VIDEO, SHOW_DIALOG and
            // CALL_STATE, plus CALL_START_IM; the extras must not be null here.
            audioCallIntent.putExtras(intent.extras!!.clone() as Bundle)
            audioCallIntent.putExtra("CALL_START_IM", startIm)
            audioCallIntent.removeExtra("SEND_VIDEO")
            audioCallIntent.removeExtra("SHOW_DIALOG")
            audioCallIntent.removeExtra("CALL_STATE")
            startActivity(audioCallIntent)
        }
        if (!callEnded) {
            finish()
        }
    }

    fun setLocalVideoEnabled(enabled: Boolean) {
        LOG.log("setLocalVideoEnabled " + enabled, 4)
        // Without the camera permission it only requests it and returns, leaving all state
        // unchanged; onRequestPermissionsResult handles the answer.
        if (enabled &&
            !permissionChecker.hasPermission(Permissions.CAMERA)) {
            permissionChecker.requestPermission(this, Permissions.CAMERA, null)
            return
        }
        localVideoEnabled = enabled
        // Command 6 carries 1 to start and 0 to stop sending, and requires a live preview.
        cameraPreview!!.sendCommand(6, if (enabled) 1 else 0)
        pressToSend.visibility = if (enabled) View.GONE else View.VISIBLE
        hideLocalVideoView.visibility = if (enabled) View.GONE else View.VISIBLE
        localVideoContainer.contentDescription = getString(if (enabled)
            R.string.in_video_stop_sharing_video_button_contdesc else
            R.string.in_video_start_sharing_video_button_contdesc)
        updateVideoButtons()
        if (enabled) {
            // Turn on speakerphone unless a headset or Bluetooth is already in use.
            if (!speakerphoneForced && !inCallState.userChoseRoute) {
                val routeManager = audioRouteManager
                // Another route is in use when any output device has a type in HEADSET_TYPES.
                var otherRouteInUse = routeManager.audioManager
                    .getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                    .any { AudioRouteManager.HEADSET_TYPES.contains(it.type) }
                if (!otherRouteInUse) {
                    val bluetoothState = routeManager.bluetoothState
                    // Bluetooth counts only when it is available, its connectionState is 2 and it
                    // is the current route.
                    otherRouteInUse = bluetoothState.isAvailable && bluetoothState.connectionState == 2 &&
                        routeManager.currentRoute == AudioRoute.BLUETOOTH
                }
                if (!otherRouteInUse) {
                    LOG.log("Video received for the first time, proximity sensor not engaged and bluetooth not in use - turn on speakerphone.", 4)
                    audioRouteManager.setRoute(AudioRoute.SPEAKER)
                    speakerphoneForced = true
                }
            }
        } else
            dropVideoToAudio()
    }

    private fun onSendVideoClicked(sending: Boolean) {
        logSendVideo(sending)
        setLocalVideoEnabled(sending)
    }

    private fun toggleKeypad() {
        // The state is read before toggling, so the tracker and log record the new showing state,
        // the opposite of this value.
        val isKeypadShowing = keypadDialog.isShowing

        tracker.trackSelection("Call keypad", "Button selected",
            !isKeypadShowing, "Call type", callTypeName)
        LOG.logUserAction("Clicked 'Keypad', showing ${!isKeypadShowing}")
        setKeypadVisible(!isKeypadShowing, true)
        // moreButton is re-read from inflatedLayout on each toggle and hidden while the keypad is
        // shown.
        moreButton = inflatedLayout.findViewById<View>(R.id.in_video_more_button) as TwoStateButton
        moreButton.visibility = if (isKeypadShowing) View.VISIBLE else View.INVISIBLE
    }

    private fun updateVideoButtons() {
        // Exactly one of the two buttons shows: send while not sending, flip while sending.
        sendVideoButton.visibility = if (localVideoEnabled) View.GONE else View.VISIBLE
        flipCameraButton.visibility = if (localVideoEnabled) View.VISIBLE else View.GONE
        sendVideoButton.contentDescription = getString(if (localVideoEnabled)
            R.string.in_video_camera_off_button_contdesc else
            R.string.in_video_camera_on_button_contdesc)
    }

    override fun onMediaReady() {
    }

    override fun setUpViews() {
        // Basic initialisation
        inflatedLayout = layoutInflater.inflate(R.layout.in_video_call_screen, null)
        setContentView(inflatedLayout)
        progressSpinner = findViewById(R.id.progressSpinner)
        progressText = findViewById(R.id.progressText)
        otherPartyText = findViewById(R.id.noVideoText)
        hideRemoteVideoView = findViewById(R.id.hideRemoteVideoView)
        hideLocalVideoView = findViewById(R.id.hideLocalVideoView)
        sendVideoButton = findViewById(R.id.sendVideoButton)
        flipCameraButton = findViewById(R.id.changeCameraButton)
        pressToSend = findViewById(R.id.pressToSend)
        localVideoSurface = findViewById<View>(R.id.localVideo) as SurfaceView
        localVideoContainer = findViewById(R.id.localVideoSurround)
        inCallMenu = findViewById(R.id.in_call_menu)
        inCallMenu.visibility = View.GONE
        dimView = findViewById(R.id.dim)
        dimView.visibility = View.GONE

        findViewById<Button>(R.id.switchButton).setOnClickListener {
            // Clearing the route before switching matches the state onRouteUnknown acts on.
            originalRoute = null
            switchToAudioCall(true)

            analytics().eventLogger.logEvent("User - Call - Set call type",
                mapOf("Call type" to "Audio", "Context" to "In call"))
        }
        // Initialised only after all views are bound.
        callController.initialise()
    }

    override fun createResultReceiver() : ResultReceiver {
        // Handler() binds to the looper of the thread that creates the receiver, and each success
        // is forwarded to onResultReceived.
        return object : ResultReceivers.Callback(
            Handler(),
                messageDisplayer) {
            public override fun onSuccess() {
                this@InVideoCallActivity.onResultReceived()
            }
        }
    }

    /** The pending hide of the in-call menu, null when none is scheduled. */
    @JvmField var hideTask: Runnable? = null

    /** Hides the in-call menu and the dimmed background behind it. */
    fun hideInCallMenu() {
        hideTask = null
        // The isInitialized checks let this run before setUpViews has bound these views.
        if (::inCallMenu.isInitialized) inCallMenu.visibility = View.GONE
        if (::dimView.isInitialized) dimView.visibility = View.GONE
    }
    /** Leaves video for this call (the stop video button): see stopVideoView. */
    fun endVideo(callEnded: Boolean, startIm: Boolean) = stopVideoView(callEnded, startIm)
}
