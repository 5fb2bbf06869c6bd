/*
 * Runs the audio-call screen: it builds the call controls, keeps one current call plus an optional
 * held or merged call on screen, and hands over to the video screen when the remote side sends
 * video. Service intents and framework callbacks come in through onNewIntent and the lifecycle
 * overrides, and these update the callInfos map, refresh the call views and start a flip animation
 * when the active call changes. Persistent call events are kept in a sorted set, and the most
 * severe one drives a banner that stays on screen. Uplift status text is timed from
 * elapsed-realtime stamps, and follow-up checks are posted on uiHandler.
 */
package com.cysadex.call.frontend

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import max.AnalyticsFormat
import max.AnimationListenerAdapter
import max.CallAnalytics
import max.CallError
import max.CallEvent
import max.CallScreenState
import max.CallType
import max.CdapStore
import max.CrmLauncher
import max.DialerTab
import max.FavouritesFragment
import max.FavsOverlay
import max.FlipAnimation
import max.Logger2 as Logger
import max.PermissionCallbacks
import max.Permissions
import max.ScreenWake
import com.cysadex.call.frontend.ServiceProvider
import max.TimeSource
import max.UpliftRequest
import max.UpliftResponse
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import java.util.HashSet
import java.util.Objects
import java.util.TreeSet

class InAudioCallActivity : BaseCallActivity(), PermissionCallbacks {
    companion object {
        @JvmField
        val LOG = Logger(InAudioCallActivity::class.java)
    }

    /**
     * Sorts events by their CallEvent ordinal in reverse, so a lower ordinal sorts later and
     * last() returns the entry with the lowest ordinal. For example, with entries of ordinal 3 and
     * 1, compareTo gives 1 - 3 = -2, so the ordinal-1 entry comes last. Among entries for the same
     * event, an older timestamp sorts later.
     */
    class CallEventEntry(val event: CallEvent, val timestampMillis: Long, val callId: Int) :
            Comparable<CallEventEntry> {
        override fun compareTo(other: CallEventEntry): Int {
            if (this.event.ordinal != other.event.ordinal) {
                // We want the most severe event to sort to the end of a TreeSet.
                return other.event.ordinal - this.event.ordinal
            } else {
                // Because callId is not compared, two entries with the same event and timestamp
                // compare as 0. A TreeSet keeps only one of them, even when they belong to
                // different calls.
                return (other.timestampMillis - this.timestampMillis).toInt()
            }
        }

        override fun hashCode(): Int {
            var result = event.hashCode()
            result = 31 * result + timestampMillis.hashCode()
            result = 31 * result + callId
            return result
        }

        /**
         * Equality follows compareTo, so it matches the identity the TreeSet uses rather than
         * every field.
         */
        override fun equals(other: Any?) = if (other !is CallEventEntry) false else this.compareTo(other) == 0
    }

    private val callScreenState: CallScreenState = get { parametersOf(this) }
    private val callSettings: CdapStore by inject()
    private val service: ServiceProvider by inject()

    private val uiHandler = Handler()
    /**
     * Holds persistent call events that are still active. updateCallEventToast removes entries for
     * calls that are no longer shown and displays last().
     */
    private val callEvents: TreeSet<CallEventEntry> = sortedSetOf()
    /**
     * Starts as true and is cleared in onPause. While false, a new persistent event is also shown
     * as a toast, unless the user's preferences suppress background toasts.
     */
    private var isResumed = true
    private val videoAllowed = classOfService().isVideoAllowed()
    /**
     * Either 1 or -1. It sets which way the flip animation turns, changes sign after each
     * completed swap, and is reset to 1 when there is no held call.
     */
    private var swapDirection: Int = 1
    override fun getPageId(): Int = 1
    override fun getCallTypeName(): String = "Audio"

    val callType = CallType.AUDIO_CALL

    private var remoteVideo: Boolean = false
    private var lastCallEventShown: CallEvent? = null
    /**
     * Set by swapCalls and cleared when the first half of the flip ends. While it is set,
     * onNewIntent skips refreshCallViews so the animation can refresh the views at its midpoint.
     */
    private var isSwapping: Boolean = false // Whether we are currently swapping between calls
    /**
     * Records that the keypad was closed by the proximity lock rather than by the user, so only
     * that case reopens the keypad when the lock is released.
     */
    private var keypadHiddenByProximity: Boolean = false

    private lateinit var holdButton: TwoStateButton
    private lateinit var inCallContainer: View
    private lateinit var callEventToast: View

    private lateinit var enablePushButtonRunnable: Runnable
    private lateinit var videoUpliftFailedRunnable: Runnable

    private lateinit var favsOverlay: FavsOverlay

    override fun onStatusText(statusText: String?) {
        super.onStatusText(statusText)
        callButtons.updateButtons()
    }

    /**
     * Opens the one-minute uplift window. The check posted at 60001 ms runs just after the 60000
     * ms window in updateUpliftStatus has ended, so the "uplifting" text gets cleared or replaced.
     */
    override fun startUpliftWindow() {
        upliftStart = SystemClock.elapsedRealtime()
        upliftStartTime = upliftStart
        upliftLockStart = 0L
        runOnUiThread { updateUpliftStatus() }
        uiHandler.postDelayed({ updateUpliftStatus() }, 60001L)
    }

    /**
     * Opens the five-minute lockout window. The check posted at 300001 ms lands just past the
     * 300000 ms limit, so the lockout text is taken down when the window ends.
     */
    override fun startUpliftLockWindow() {
        upliftLockStart = SystemClock.elapsedRealtime()
        updateUpliftStatus()
        uiHandler.postDelayed({ updateUpliftStatus() }, 300001L)
    }

    override fun showCallError(e: CallError) {
        messageOverlay().show(e.messageRes)
    }

    override fun onResumeUi() {
        callButtons.updateButtons()
    }

    /**
     * Must run before any code that uses the views or the two Runnables created at its end.
     * startVideo and createResultReceiver post those Runnables, and the lateinit fields throw if
     * the Runnables are used before they are set.
     */
    override fun initViews() {
        rootView = layoutInflater.inflate(R.layout.in_audio_call_screen, null)
        setContentView(callView())

        inCallContainer = findViewById(R.id.inCallContainer)
        callEventToast = findViewById(R.id.call_event_persistent_toast)

        callView().findViewById<ImageView>(R.id.in_video_arrow_downward).setOnClickListener {
            onMinimiseClicked()
        }

        // Hold
        holdButton = findViewById(R.id.holdButton)
        holdButton.setOnClickListener { onHoldClicked() }
        // Video
        findViewById<View>(R.id.videoButton).setOnClickListener { onVideoClicked() }
        findViewById<View>(R.id.hide_keypad_button).setOnClickListener { onHideKeypadClicked() }
        // Keypad
        findViewById<View>(R.id.keypadButton).setOnClickListener { toggleKeypad() }
        findViewById<View>(R.id.switchButton).setOnClickListener { onSwitchAudioClicked() }
        findViewById<View>(R.id.completeTransferButton).setOnClickListener { onCompleteTransferClicked() }
        // Attended transfer
        findViewById<View>(R.id.addTransferButton).setOnClickListener { startAttendedTransfer() }
        // Merge calls
        findViewById<View>(R.id.mergeCallsButton).setOnClickListener { onMergeCallsClicked() }
        findViewById<View>(R.id.moreButton).setOnClickListener { onMoreClicked() }
        // Swap call button
        findViewById<View>(R.id.swap_calls_wrapper).setOnClickListener { onSwapCallsClicked() }
        findViewById<View>(R.id.favoritesButton).setOnClickListener { onFavouritesClicked() }
        findViewById<View>(R.id.crmButton).setOnClickListener { onSearchCrmClicked() }

        callButtons.setUpButtons()

        // Sets up the favourites bar as an embedded fragment with its context menu turned off, and
        // adds it to the layout's container.
        val builder = FavouritesFragment.Options()
        builder.contextMenuEnabled = false
        builder.embedded = true
        builder.withParent(this)
        builder.orientation = 1
        builder.backgroundColorRes = R.color.fav_bar_background
        val frag = FavouritesFragment()
        frag.configure(builder)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.add(R.id.favouritesFragmentContainer, frag)
        transaction.commit()
        // The FavsOverlay needs the fragment's view, so it is built only once that view exists.
        // Until then favsOverlay is uninitialised, and onBackPressed would throw if it ran first.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object :
                              FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f == frag) favsOverlay = FavsOverlay(this@InAudioCallActivity, frag)
            }
        }, false)
        callTimeView = findViewById(R.id.callTime)
        enablePushButtonRunnable = Runnable { callButtons.setPushButtonState(1) }
        // Posted by startVideo with a 5 s delay. If updateVideoState has not removed it by then,
        // the pending send-video request is dropped and the video button is set back.
        videoUpliftFailedRunnable = Runnable {
            sendVideo = false
            callButtons.setVideoButtonState(1)
        }
    }

    /**
     * Function to create the screenWake object
     */
    override fun initScreenWake() {
        screenWake = ScreenWake(this, this, false)
        // Keep the screen on during the call if the user has asked for it.
        if (callPreferences().keepScreenOn) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * A persistent event is stored and passed on to the banner logic. A transient event is shown
     * only when no stored event is more severe: its ordinal must be lower than the ordinal of
     * last(). For example, with a stored ordinal of 2, a transient event of ordinal 1 is shown and
     * one of ordinal 3 is not.
     */
    override fun onCallEvent(event: CallEvent, callId: Int) {
        if (event.isPersistent) {
            Objects.requireNonNull(get<TimeSource>())
            val currentTimeMillis = System.currentTimeMillis()
            val ceEntry = CallEventEntry(event, currentTimeMillis, callId)
            callEvents.add(ceEntry)
            updateCallEventToast()

            if (event != lastCallEventShown) {
                LOG.log("Already showing toast for CallEvent: $lastCallEventShown " +
                        "thus not showing toast for CallEvent: $event", 4)
            }
        } else {
            if (callEvents.isEmpty() || event.ordinal < callEvents.last().event.ordinal) {
                // if toast was already shown with more severe warning, we don't show toast for less severe ones
                onCallEventToast(event)
            }
        }
    }

    override fun refreshCallUi() {
        callButtons.updateButtons()
    }

    override fun onCallEnded() {
        callStatusText().setText(R.string.call_status_call_ended)
        callButtons.setCallStatus(5)

        super.onCallEnded()
    }

    override fun onCallPending() {
        callButtons.setCallStatus(2)
    }

    override fun onCallActive() {
        callButtons.setCallStatus(3)
    }

    /**
     * Back first closes the favourites overlay and unchecks its button. The activity goes back
     * normally only when the overlay is already hidden.
     */
    override fun onBackPressed() {
        if (favsOverlay.overlayView.visibility == View.VISIBLE) {
            // Hide call details overlay
            favsOverlay.overlayView.visibility = View.GONE
            callButtons.favouritesButton().isChecked = false
        } else super.onBackPressed() // Otherwise, default back behaviour
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If we are being recreated, get and use call information from our previous incarnation!
        val previousActivityInstance = lastCustomNonConfigurationInstance
        if (previousActivityInstance is InAudioCallActivity) {
            callInfos = previousActivityInstance.callInfos
        }
        Objects.requireNonNull(callSettings)
        updateVideoState()
        refreshCallViews()
    }

    override fun onDestroy() {
        // Drops the uplift checks still pending on uiHandler, so they do not touch views after the
        // activity has been destroyed.
        uiHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * If a held call remains after hanging up, the swap animation runs to bring it to the front.
     */
    override fun onHangupClicked(v: View) {
        super.onHangupClicked(v)
        if (heldCallId != -1) {
            swapCalls()
        }
    }

    /**
     * callId is saved before super.onNewIntent so the new value can be compared with it
     * afterwards. A difference means the foreground call changed, and that starts a swap.
     */
    override fun onNewIntent(intent: Intent) {
        val oldCallId = callId
        super.onNewIntent(intent)
        this.attendedTransfer = intent.getBooleanExtra("ATTENDED_CALL_TRANSFER", false)

        // Ids are collected first and removed afterwards, because removing inside the index-based
        // loop would shift keyAt positions and skip entries. Only the current and held calls stay
        // in the map.
        val toBeRemoved = HashSet<Int>()
        for (i in 0 until callInfos.size()) {
            val callInfoId = callInfos.keyAt(i)
            if (callId != callInfoId && heldCallId != callInfoId) {
                LOG.log("No longer have call with ID $callInfoId", 4)
                toBeRemoved.add(callInfoId)
            }
        }
        for (callInfoId in toBeRemoved) {
            callInfos.remove(callInfoId)
        }

        // A previous id of -1 means there was no earlier call, so it does not count as a swap.
        // When nothing changed, the views are refreshed right away, unless a swap animation is
        // already going to refresh them.
        if (oldCallId != -1 && oldCallId != callId) {
            LOG.log("We have swapped calls", 4)
            if (callState == 1) {
                // Call is still being set-up
                callStatusText().setText(R.string.call_status_calling)
            } else {
                if (heldCallId != -1) {
                    callStatusText().setText(R.string.call_status_call_held)
                }
            }
            swapCalls()
        } else {
            if (!isSwapping) {
                refreshCallViews()
            }
        }

        updateCallEventToast()

        // The remote-video flag comes from each new intent, and updateVideoState may then move to
        // the video screen or cancel a pending video request.
        remoteVideo = intent.getBooleanExtra("REMOTE_VIDEO", false)
        updateVideoState()
    }

    override fun onPause() {
        isResumed = false
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionChecker.handlePermissionsResult(callType)
    }

    /**
     * Each resume tells AppService which current, held and merged call ids are in the foreground.
     * It also sends a local CallInProgress broadcast and restores the keypad button state if the
     * keypad is open.
     */
    override fun onResume() {
        isResumed = true
        super.onResume()

        val statusIntent = Intent(this, AppService::class.java)
        statusIntent.action = "com.cysadex.cp.SonicNet_724.call.FOREGROUND_CALL"
        statusIntent.putExtra("CALL_ID", callId)
        statusIntent.putExtra("HELD_CALL_ID", heldCallId)
        statusIntent.putExtra("MERGED_CALL_ID", mergedCallId)
        startService(statusIntent)

        callButtons.updateButtons()

        if (keypad().isShowing) callButtons.setKeypadOpen(true)

        val i = Intent("com.cysadex.cp.SonicNet_724.pjsip.CallInProgress")
        localBroadcaster.sendBroadcast(i)
    }

    /**
     * Closes the DTMF keypad while the phone is held to the ear and remembers that it did so. It
     * then shows the pull-screen background full screen.
     */
    override fun onProximityLockActivated() {
        LOG.log("Proximity lock activated", 4)

        if (keypad().isShowing) {
            LOG.log("Hiding DTMF keypad while proximity lock activated", 4)
            keypadHiddenByProximity = true
            showKeypad(false)
        }
        callView().setBackgroundResource(R.drawable.call_pull_screen_bkg)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onProximityLockDeactivated() {
        LOG.log("Proximity lock deactivated", 4)

        if (keypadHiddenByProximity) {
            LOG.log("Restore DTMF keypad after proximity lock", 4)
            showKeypad(true)
            keypadHiddenByProximity = false
        }
        inCallContainer.setBackgroundResource(R.drawable.phone_screen_bkg)
        callView().setBackgroundResource(R.drawable.phone_screen_bkg)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Disables the push button while an uplift request is pending and posts a reset for 2 s later.
     * A response re-enables the button at once and cancels that reset. With no response, the call
     * state is re-evaluated instead.
     */
    override fun createResultReceiver(): ResultReceiver {
        callButtons.setPushButtonState(2)
        mainHandler.postDelayed(enablePushButtonRunnable, 2000L)
        return object : UpliftRequest.Receiver(Handler(), messageOverlay()) {
            override fun onResponse(response: UpliftResponse) {
                callButtons.setPushButtonState(1)
                mainHandler.removeCallbacks(enablePushButtonRunnable)
            }

            override fun onNoResponse() {
                onCallStateChanged()
            }
        }
    }

    /**
     * May be called off the main thread, so the status text update is sent to the UI thread.
     */
    override fun onCallLocked() {
        upliftLocked = true
        runOnUiThread { updateUpliftStatus() }
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            startVideo()
        }
    }

    override fun refreshControls() {
        updateControls()
    }

    /** Shows the keypad, or hides it when showing. */
    private fun toggleKeypad() {
        setDtmfPadVisible(!dtmfWindow.isShowing, true)
    }

    private fun startAttendedTransfer() {
        // Send off a request to set up a new background call
        val serviceIntent = Intent(this, AppService::class.java)
        serviceIntent.action = "com.cysadex.cp.SonicNet_724.call.BACKGROUND_CALL"
        serviceIntent.putExtra("CALL_ID", callId)
        serviceIntent.putExtra("ATTENDED_CALL_TRANSFER", true)
        startService(serviceIntent)

        // Start the add call activity
        val addCallIntent = Intent(applicationContext, AddCallActivity::class.java)
        addCallIntent.putExtra("TabIdToFocus", DialerTab.KEYPAD)
        startActivity(addCallIntent)
    }

    /**
     * Animate the swap between two calls
     */
    @Suppress("RedundantModalityModifier")
    private final fun animateSwap(startRotation: Float, endRotation: Float, shouldSwapCalls: Boolean) {
        val animation = FlipAnimation(
                startRotation,
                endRotation,
                inCallContainer.width / 2f,
                inCallContainer.height / 2f)
        animation.duration = 300L
        animation.fillAfter = true
        animation.interpolator = AccelerateInterpolator()

        if (shouldSwapCalls) {
            animation.setAnimationListener(object : AnimationListenerAdapter() {
                override fun onAnimationEnd(animation: Animation) {
                    refreshCallViews()

                    messageHandler().updateCall(currentCallView.details())

                    isSwapping = false

                    animateSwap(-90f * swapDirection, 0f, false)
                    swapDirection *= -1
                }
            })
        }

        inCallContainer.startAnimation(animation)
    }

    /**
     * Check for video being enabled/disabled
     */
    @Suppress("RedundantModalityModifier")
    private final fun updateVideoState() {
        if (remoteVideo && heldCallId == -1) {
            LOG.log("Remote video and only one call in progress - start video if service connected", 4)
            LOG.log("startVideoView() pendingVideoStart=$sendVideo", 4)

            if (heldCallId == -1) {
                if (videoAllowed) {
                    // SHOW_DIALOG is true when the video was not started from this screen. In that
                    // case this screen is hidden and made full screen before the switch, so it
                    // does not show during the change.
                    val showDialog = !sendVideo
                    if (showDialog) {
                        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        callView().visibility = View.INVISIBLE
                    }
                    // Switch activities and display the video view
                    val intent = Intent(this, InVideoCallActivity::class.java)
                    intent.putExtras(this.intent.extras!!.clone() as Bundle)
                    intent.putExtra("SEND_VIDEO", sendVideo)
                    intent.putExtra("SHOW_DIALOG", showDialog)
                    startActivity(intent)
                    // The flag and the 5 s failure timer are cleared because the video screen now
                    // owns the call, and this activity finishes.
                    sendVideo = false
                    callButtons.setVideoButtonState(3)
                    mainHandler.removeCallbacks(videoUpliftFailedRunnable)
                    finish()
                } else {
                    LOG.log("Not showing video as CoS does not allow it", 4)
                }
            } else {
                LOG.log("Not showing video as in multiple calls", 4)
            }
        } else if ((!remoteVideo || heldCallId != -1) && sendVideo) {
            // Stop the video
            LOG.log("stopVideoView() in audio activity", 4)
            messageOverlay().show(R.string.video_start_other_party_failed)
            sendVideo = false
            callButtons.setVideoButtonState(1)
            mainHandler.removeCallbacks(videoUpliftFailedRunnable)
        }
    }

    /**
     * CRM search is refused for a merged call or a call with no raw number. Each refusal shows an
     * overlay and records a failure analytics event. Otherwise the search is launched with the
     * current call's raw number.
     */
    private fun onSearchCrmClicked() {
        LOG.userAction("Clicked 'Search CRM' button")

        if (mergedCallId != -1) {
            messageOverlay().show(R.string.overlay_error_crm_not_available_in_two_calls)
            analytics().tracker.trackEvent("User - Call - CRM", mapOf(
                Pair("Type", "Audio"),
                Pair("Result", "Failure - Merged call")
            ))
            return
        }

        // Get raw phone number to search
        val ci = callInfos.get(callId)
        if (ci?.rawNumber == null) { // Not a valid phone number
            messageOverlay().show(R.string.overlay_error_crm_not_available_with_no_number)
            analytics().tracker.trackEvent("User - Call - CRM", mapOf(
                Pair("Type", "Audio"),
                Pair("Result", "Failure - Unknown caller")
            ))
            return
        }

        CrmLauncher.launchSearch(this, ci.rawNumber, 1)
    }

    /**
     * Video is refused while a call is merged or held. When camera permission is missing, it is
     * requested, and onPermissionResult starts the video only if the permission is granted.
     */
    fun onVideoClicked() {
        if (mergedCallId != -1) {
            LOG.userAction("Clicked 'Video', but merged call $mergedCallId")
            messageOverlay().show(R.string.no_video_merged_calls)
            return
        }

        if (heldCallId != -1) {
            LOG.userAction("Clicked 'Video', but held call $heldCallId")
            messageOverlay().show(R.string.no_video_multiple_calls)
            return
        }

        LOG.userAction("Clicked 'Video'")
        if (permissionChecker.hasPermission(Permissions.CAMERA)) {
            LOG.log("User has granted Camera permission so start the video", 4)
            startVideo()
        } else {
            LOG.log("User has not granted Camera permission so ask them for it", 4)
            permissionChecker.requestPermission(this, Permissions.CAMERA, null)
        }
    }

    /**
     * Updates the call event toast. Handles transparency flashing on the audio switch button when setting the toast.
     */
    @Suppress("RedundantModalityModifier")
    private final fun updateCallEventToast() {
        callEvents.removeAll { ceEntry: CallEventEntry ->
            if (ceEntry.callId == -2) {
                false
            } else {
                ceEntry.callId != callId && ceEntry.callId != mergedCallId
            }
        }

        if (callEvents.isEmpty()) {
            if (callEventToast.visibility != View.GONE) {
                LOG.log("No more persistent call events so hide toast", 4)
                callEventToast.visibility = View.GONE
            }
            lastCallEventShown = null
            callButtons.switchButton.clearAnimation()
        } else {
            val ceEntry = callEvents.last()
            if (ceEntry.event != lastCallEventShown) {
                lastCallEventShown = ceEntry.event

                val callEventTextView = callEventToast.findViewById(R.id.call_event_toast_text) as TextView?
                callEventTextView?.text = callEventText(lastCallEventShown!!)

                val callEventIconView = findViewById(R.id.call_event_toast_icon) as ImageView?
                callEventIconView?.setImageResource(lastCallEventShown!!.iconRes)

                callEventToast.visibility = View.VISIBLE

                // Not in the foreground, so also show the event as a toast
                if (!isResumed && !callPreferences().suppressBackgroundToasts) {
                    onCallEventToast(lastCallEventShown!!)
                }

                // The switch button flashes only when the event asks for it, more than one audio
                // route exists, and the button background is at level 1. With a repeat count of 40
                // in REVERSE mode, the 500 ms fade plays 41 times, which is about 20.5 s.
                if (lastCallEventShown!!.flashesAudioSwitch && callButtons.activity.hasMultipleAudioRoutes() &&
                        callButtons.switchButton.background.level == 1) {
                    val flashAnim = AlphaAnimation(0.5f, 1.0f)
                    flashAnim.duration = 500L
                    flashAnim.interpolator = AccelerateDecelerateInterpolator()
                    flashAnim.repeatCount = 40
                    flashAnim.repeatMode = Animation.REVERSE

                    callButtons.switchButton.startAnimation(flashAnim)
                }
            }
        }
    }

    /**
     * Shows the uplift status text, or hides it when there is nothing to show.
     *
     * This is controlled by the upliftStart timestamp (shown for 1 minute), the upliftLockStart
     * timestamp (shown for 5 minutes) and the uplift locked flag.
     */
    @Suppress("RedundantModalityModifier")
    fun updateUpliftStatus() {
        val onnow = SystemClock.elapsedRealtime()

        val isUplifting = onnow < upliftStart + 60000L && upliftStart != 0L
        val isUpliftLockedOut = onnow < upliftLockStart + 300000L && upliftLockStart > 0

        var stringId: Int? = null

        if (isUpliftLockedOut) {
            stringId = R.string.call_status_uplift_failed

        } else if (isUplifting) {
            stringId = R.string.call_status_uplifting
        } else if (upliftLocked) {
            stringId = R.string.call_status_uplift_failed_locked
        }
        val upliftText = findViewById(R.id.meetingUplift) as TextView?
        if (stringId != null) upliftText?.setText(stringId)
        upliftText?.visibility = if (stringId == null) View.GONE else View.VISIBLE
    }

    /**
     * Marks video as pending and arms the 5 s failure timer. If the remote side starts video in
     * time, updateVideoState cancels the timer and switches screens.
     */
    private fun startVideo() {
        callButtons.setVideoButtonState(2)
        mainHandler.postDelayed(videoUpliftFailedRunnable, 5000L)
        setLocalVideoEnabled(true, false)
        sendVideo = true

        CallAnalytics.logEvent(analyticsContext(), "Video sent", "Call type", callTypeName)
        analytics().tracker.trackEvent("User - Call - Send video", mapOf(
            Pair("Send video", AnalyticsFormat.format(true))
        ))
    }

    /**
     * Closes the keypad and clears pending messages of what 0 on the message handler before the
     * flip begins. isSwapping then stops onNewIntent from refreshing the views in the middle of
     * the animation.
     */
    private fun swapCalls() {
        LOG.log("Swap call", 4)

        if (keypad().isShowing) {
            LOG.log("Hiding keypad as we've swapped calls", 4)
            showKeypad(false)
        }
        messageHandler().removeMessages(0)
        isSwapping = true
        animateSwap(0f, 90f * swapDirection, true)
    }

    /**
     * Update the views that show the call status
     */
    private fun refreshCallViews() {
        refreshCallView(currentCallView)
        refreshCallView(heldCallView)
        refreshCallView(mergedCallView)

        if (heldCallId == -1) {
            //reset swap direction if we don't have two calls
            swapDirection = 1
        }

        if (mergedCallId == -1) {
            findViewById<View>(R.id.mergedContactName)?.visibility = View.GONE
            findViewById<View>(R.id.mergedContactAnd)?.visibility = View.GONE
            findViewById<View>(R.id.in_call_contact_picture_bitten_pie_container)?.visibility = View.GONE
        }
        updateControls()
    }

    /**
     * A callId of -2 removes the event for every call. Any other id removes it only for that call.
     * The banner is then recalculated, so the next most severe event, if any, takes its place.
     */
    override fun hideCallEventToasts(event: CallEvent, callId: Int) {
        if (callId == -2) {
            LOG.log("Hide toasts for $event for all calls", 4)
            callEvents.removeAll { ceEntry: CallEventEntry -> ceEntry.event == event }
        } else {
            LOG.log("Hide toasts for $event for all call with ID $callId", 4)
            callEvents.removeAll { ceEntry: CallEventEntry ->
                ceEntry.event == event && ceEntry.callId == callId
            }
        }
        updateCallEventToast()
    }
}
