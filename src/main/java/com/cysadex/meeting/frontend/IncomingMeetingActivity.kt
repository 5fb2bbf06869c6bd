/*
 * Shows an incoming meeting invitation and turns the user's choice into commands for AppService.
 * onCreate reads the meeting id and caller from the launching intent, fills the layout, loads the
 * caller's name and picture in a coroutine and posts a timeout. The Join and Cancel handlers send
 * intents carrying meetingId to AppService, remove the invitation notification and close. Dismiss
 * only closes. While registered, a broadcast receiver closes the screen when a cancel or reject
 * for the same meetingId arrives. onDestroy undoes the timeout, the receiver registration and the
 * notification.
 */
package com.cysadex.meeting.frontend

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.pjsip.PJSUA
import kotlinx.coroutines.launch
import max.Analytics2
import max.BaseMeetingActivity
import max.CallBarNameBinder
import max.CallBarTask
import max.CallerType
import max.ChatAddressFormatter
import max.ContactNameLoader
import max.ContactNames
import max.IntentFilterReceiver
import max.KeyguardUnlocker
import max.Logger2 as Logger
import max.MeetingAnalytics
import max.MeetingNameAndStatusBinding
import max.NotificationsHelper
import max.PendingMeetingBinding
import max.PendingMeetingButtonsBinding
import max.TimeoutRunnable
import max.ViewBinder
import org.koin.core.component.inject

class IncomingMeetingActivity : BaseMeetingActivity() {
    /**
     * Assigned in onCreate and read in onDestroy, so onCreate must have reached its end before the
     * activity is destroyed.
     */
    lateinit private var handler : Handler
    /**
     * Read from the launching intent's "meeting id" extra in onCreate. It is sent in every service
     * intent and compared against incoming broadcasts.
     */
    private var meetingId : String? = null
    private val contactNames : ContactNames by inject()
    private val keyguardManager : KeyguardManager by inject()
    /**
     * NONE mode adds no locking, so the binding must be created and read on one thread. The lambda
     * checks required views in order. Before each lookup it records that view's id in missingId,
     * missingChildId or missingButtonId, so the exception names the first view not found.
     */
    val binding : PendingMeetingBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view : View = getLayoutInflater().inflate(R.layout.pending_meeting, null, false)
        var missingId : Int = R.id.additionalDescriptionText
        val additionalDescriptionText : TextView? =
            ViewBindings.findChildViewById(view, R.id.additionalDescriptionText)
        if (additionalDescriptionText != null) {
            val contactPicture : ImageView? = ViewBindings.findChildViewById(view, R.id.contactPicture)
            // The result is not stored. The binding keeps no field for this wrapper.
            ViewBindings.findChildViewById<FrameLayout>(view, R.id.contact_picture_wrapper)
            val rootLayout : RelativeLayout = view as RelativeLayout
            missingId = R.id.meeting_name_and_status
            val nameAndStatusView : View? = ViewBindings.findChildViewById(view, R.id.meeting_name_and_status)
            if (nameAndStatusView != null) {
                // Children of the name-and-status block are looked up inside nameAndStatusView,
                // not the root. For example, if callStatus is found but contactName is not,
                // missingChildId is still R.id.contactName and the throw below names it.
                var missingChildId : Int = R.id.callStatus
                val callStatus : TextView? = ViewBindings.findChildViewById(nameAndStatusView, R.id.callStatus)
                if (callStatus != null) {
                    missingChildId = R.id.contactName
                    val contactName : TextView? = ViewBindings.findChildViewById(nameAndStatusView, R.id.contactName)
                    if (contactName != null) {
                        val meetingNameAndStatus : MeetingNameAndStatusBinding = MeetingNameAndStatusBinding(
                            nameAndStatusView as RelativeLayout,
                            callStatus,
                            contactName,
                            1)
                        // The buttons are optional in the layout, but must be complete when present
                        val buttonContainer : View? = ViewBindings.findChildViewById(view, R.id.pending_meeting_buttons)
                        var pendingMeetingButtons : PendingMeetingButtonsBinding? = null
                        // A missing container gives a null pendingMeetingButtons, which later code
                        // handles with ?.let. A container missing any of its three buttons throws
                        // instead.
                        if (buttonContainer != null) {
                            val buttonLayout : LinearLayout = buttonContainer as LinearLayout
                            var missingButtonId : Int = R.id.dismissInvitationButton
                            val dismissInvitationButton : TextView? =
                                ViewBindings.findChildViewById(buttonContainer, R.id.dismissInvitationButton)
                            if (dismissInvitationButton != null) {
                                missingButtonId = R.id.meetingCancelButton
                                val meetingCancelButton : TextView? =
                                    ViewBindings.findChildViewById(buttonContainer, R.id.meetingCancelButton)
                                if (meetingCancelButton != null) {
                                    missingButtonId = R.id.meetingJoinButton
                                    val meetingJoinButton : TextView? =
                                        ViewBindings.findChildViewById(buttonContainer, R.id.meetingJoinButton)
                                    if (meetingJoinButton != null) {
                                        pendingMeetingButtons = PendingMeetingButtonsBinding(
                                            buttonLayout,
                                            buttonLayout,
                                            dismissInvitationButton,
                                            meetingCancelButton,
                                            meetingJoinButton)
                                    }
                                }
                            }
                            if (pendingMeetingButtons == null) {
                                val resourceName : String = buttonContainer.getResources().getResourceName(missingButtonId)
                                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                            }
                        }
                        // Reached only when every required view was found. Each failure path falls
                        // through to a throw below.
                        return@lazy PendingMeetingBinding(
                            rootLayout,
                            additionalDescriptionText,
                            contactPicture,
                            meetingNameAndStatus,
                            pendingMeetingButtons)
                    }
                }
                val resourceName : String = nameAndStatusView.getResources().getResourceName(missingChildId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        }
        val resourceName : String = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    /**
     * Taken once when the activity is constructed, then checked for null in onResume.
     */
    private val pjsua : PJSUA? = PJSUA.getInstance()
    private val meetingReceiver : IntentFilterReceiver = object : IntentFilterReceiver() {
        override fun intentFilter(): IntentFilter {
            val intentFilter : IntentFilter = IntentFilter()
            intentFilter.addAction("com.cysadex.cp.SonicNet_724.meeting.REJECTED_MEETING")
            intentFilter.addAction("com.cysadex.cp.SonicNet_724.meeting.CANCELED_MEETING")
            return intentFilter
        }

        // The action is checked again even though the filter already limits it to these two.
        // Kotlin == on nullable strings treats two nulls as equal, so a null meetingId matches a
        // broadcast without the extra.
        override fun onReceive(context : Context?, intent : Intent) {
            logger.log("Received broadcast with action " + intent.getAction(), 4)
            if ("com.cysadex.cp.SonicNet_724.meeting.CANCELED_MEETING" == intent.getAction() ||
                "com.cysadex.cp.SonicNet_724.meeting.REJECTED_MEETING" == intent.getAction()) {
                if (meetingId == intent.getStringExtra("meeting id")) {
                    logger.log("Meeting has been cancelled. Finishing invitation activity.", 4)
                    // Only a cancellation records analytics. A rejection just removes the
                    // notification and closes.
                    if ("com.cysadex.cp.SonicNet_724.meeting.CANCELED_MEETING" == intent.getAction()) {
                        MeetingAnalytics.recordState(callStats().meetingStats, 3)
                    }
                    cancelNotification()
                    finish()
                }
            }
        }
    }
    /**
     * Posted in onCreate and removed in onDestroy, so it cannot run after the activity is gone.
     */
    private val timeoutRunnable : TimeoutRunnable = TimeoutRunnable(this, 15)
    override val initialState : CallerType
    = CallerType.MEETING_INCOMING

    /**
     * Asks AppService to reject the meeting identified by meetingId, then removes the notification
     * and closes.
     */
    fun onCancelClicked(view : View?) {
        logger.info("Clicked 'Cancel'. Rejecting meeting.")
        analytics().track("Not joining Meeting")
        MeetingAnalytics.recordState(callStats().meetingStats, 2)
        val serviceIntent : Intent = Intent(this,
            AppService::class.java)
        serviceIntent.setAction("com.cysadex.cp.SonicNet_724.meeting.REJECT_MEETING")
        serviceIntent.putExtra("meeting id", meetingId)
        startService(serviceIntent)
        cancelNotification()
        finish()
    }

    override fun viewBinding() : ViewBinding {
        return binding
    }

    /**
     * super.onCreate runs first so the base class is set up before this code touches the binding.
     */
    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        meetingId = getIntent().getStringExtra("meeting id")
        val remoteParty : String? = getIntent().getStringExtra("from")
        logger.log("Create invitation activity for meeting " + ChatAddressFormatter.format(meetingId) +
            " from " + ChatAddressFormatter.format(remoteParty), 4)
        // The value is true when the keyguard is unlocked or the device runs API 26 or later. On
        // API 25 with a locked screen it is false: Join and Cancel are hidden and only Dismiss
        // remains. On API 26 and later the buttons are never hidden here.
        val screenUnlocked =  !keyguardManager.isKeyguardLocked ||
            Build.VERSION.SDK_INT >= 26
        // While locked, only offer dismissal and ask the user to unlock to accept
        if (!screenUnlocked) {
            binding.pendingMeetingButtons?.let {
                it.meetingCancelButton.setVisibility(View.GONE)
                (it.meetingJoinButton as TextView).setVisibility(View.GONE)
                it.dismissInvitationButton.setVisibility(View.VISIBLE)
            }
            val retrievedText : String = getString(
                R.string.meeting_invite_unlock_to_accept,
                getString(R.string.BRAND_NAME))
            binding.additionalDescriptionText.setText(retrievedText)
        }
        (binding.meetingNameAndStatus.contactName as TextView).setText(R.string.meeting_invite_default_contact_name)
        (binding.meetingNameAndStatus.callStatus as TextView).setText(R.string.meeting_invite_status_text)
        // This applies whether or not the screen was locked. Text is set even on buttons hidden
        // just above.
        binding.pendingMeetingButtons?.let {
            (it.meetingJoinButton as TextView).setText(R.string.meeting_invite_join)
            it.meetingCancelButton.setText(R.string.meeting_invite_reject)
        }
        // When the contact lookup finishes, run binds the name and picture into the header. It
        // then posts the notification using the task's displayName, so the notification appears
        // only after loading.
        val fetchAndDisplayContactNames : ContactNameLoader = ContactNameLoader(
            object : CallBarTask() {
                override fun run() {
                    ViewBinder.bind(CallBarNameBinder(
                        this@IncomingMeetingActivity.binding.meetingNameAndStatus.contactName as TextView,
                        this@IncomingMeetingActivity.binding.contactPicture,
                        null,
                        10), this)
                    this@IncomingMeetingActivity.showNotification(getString(
                        R.string.meeting_notify_body, displayName))
                }
            },
            contactNames
        )
        // lifecycleScope is cancelled when the activity is destroyed, so a load still running is
        // abandoned.
        lifecycleScope.launch {
            fetchAndDisplayContactNames.load(remoteParty)
        }
        handler = Handler()
        // The delay is in milliseconds: 32 seconds after onCreate the timeout runnable runs,
        // unless onDestroy removes it first.
        handler.postDelayed(timeoutRunnable, 32000L)
    }

    /**
     * Uses the same notification id as cancelNotification. The two must stay in sync or the
     * notification will not be removed.
     */
    private fun showNotification(contentText: String) {
        NotificationsHelper.show(
            this,
            203,
            getString(R.string.meeting_notify_title),
            contentText,
            intent,
            false,
            ""
        )
    }

    fun cancelNotification() {
        NotificationsHelper.cancel(203)
    }

    /**
     * Removing the notification here covers exits that skip the button handlers, such as Dismiss
     * or the timeout.
     */
    override fun onDestroy() {
        super.onDestroy()
        meetingReceiver.unregister()
        handler.removeCallbacks(timeoutRunnable)
        onHidden(true)
        cancelNotification()
    }

    /**
     * Sends nothing to AppService, so the meeting gets no reply from this screen. onDestroy still
     * removes the notification.
     */
    fun onDismissClicked(view : View?) {
        logger.info("Clicked 'Dismiss'. Not responding to meeting invite and dismissing screen.")
        finish()
    }

    /**
     * The first callback only logs that the join cannot happen while locked. The second sends the
     * join request for meetingId to AppService, then removes the notification and closes.
     */
    fun onJoinClicked(view : View?) {
        logger.info("Clicked 'Join'. Joining meeting")
        KeyguardUnlocker.runWhenUnlocked(
            keyguardManager,
            this,
            object : Function0<Unit> {
                override fun invoke() {
                    logger.log("Unable to join meeting while locked", 5)
                }

            },
            object : Function0<Unit> {
                override fun invoke() {
                    Analytics2.track(analytics(),
                        "User Joined Meeting", "From", "Invite")
                    MeetingAnalytics.recordState(callStats().meetingStats, 1)
                    val serviceIntent : Intent = Intent(
                        this@IncomingMeetingActivity, AppService::class.java)
                    serviceIntent.setAction("com.cysadex.cp.SonicNet_724.meeting.JOIN_EXISTING_MEETING")
                    serviceIntent.putExtra("meeting id", meetingId)
                    startService(serviceIntent)
                    cancelNotification()
                    finish()
                }

            })
    }

    /**
     * Back presses are ignored, so the invitation stays open until a button, a matching broadcast
     * or the timeout closes it.
     */
    override fun onBackPressed() {
        return
    }

    /**
     * onHidden runs before super.onPause, so the base class is told the screen is hidden before it
     * pauses.
     */
    override fun onPause() {
        onHidden(true)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The join label is reset only when the SIP library is initialized and an instance was
        // obtained when the activity was constructed.
        if (PJSUA.isInitialized() && pjsua != null) {
            (binding.pendingMeetingButtons?.meetingJoinButton as TextView?)?.setText(R.string.meeting_invite_join)
        }
        // The receiver is registered before AppService is asked to broadcast, so a broadcast sent
        // in reply can reach it.
        meetingReceiver.register()
        onShown()
        val serviceIntent : Intent = Intent(
            this, AppService::class.java)
        serviceIntent.setAction("com.cysadex.cp.SonicNet_724.meeting.BROADCAST_CURRENT_VALUES")
        serviceIntent.putExtra("meeting id", meetingId)
        startService(serviceIntent)
    }

    companion object {
        @JvmField
        val logger : Logger = Logger(IncomingMeetingActivity::class.java)
    }

}
