/*
 * Keeps a full-screen, keep-awake waiting screen open for one meeting until an invitee joins, or
 * the user starts or cancels the meeting. The meeting id and invitee list arrive as intent extras.
 * Both onCreate and onNewIntent feed updateUI. For one invitee it resolves the address to a name
 * and picture; for several it shows a default name, and in both cases it posts notification 202. A
 * broadcast carrying the same meeting id closes the screen, and onDestroy withdraws the
 * notification and unregisters the receiver.
 */
package com.cysadex.meeting.frontend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import kotlinx.coroutines.launch
import max.AccountRepository
import max.ActionBroadcastReceiver
import max.BaseActivity
import max.CallBarBinder
import max.CallBarTask
import max.CallerType
import max.ChatAddressFormatter
import max.ContactResolver
import max.Logger2
import max.NotificationPublisher
import max.Recipient
import max.ViewBinder
import org.koin.core.component.inject

class WaitingForParticipantsActivity : BaseActivity() {
    /*
     * Manages the screen shown to a meeting creator while waiting for the invitees to join.
     */
    private var meetingId: String? = null
    /**
     * onNewIntent replaces this list outright, and updateUI reads only its size and first element.
     */
    private lateinit var invitees: ArrayList<Recipient>
    /**
     * This is non-null only when there is exactly one invitee. The resolver callback checks it
     * again, so a later update with several invitees stops a late lookup from binding a stale
     * contact.
     */
    private var contactName: String? = null

    private val contactLookup: AccountRepository by inject()

    private val participantJoinedReceiver = object : ActionBroadcastReceiver("com.cysadex.cp.SonicNet_724.meeting.PARTICIPANT_JOINED_MEETING") {
        override fun onReceive(context: Context, intent: Intent) {
            LOG.log("Received broadcast with action " + intent.action, Log.INFO)
            // Both the action and the meeting id must match, so broadcasts for other meetings are
            // ignored. A null meetingId also matches a broadcast that has no id extra.
            if (action == intent.action && meetingId == intent.getStringExtra("meeting id")) {

                finish()
            }
        }
    }

    override val screen: CallerType = CallerType.MEETING_WAITING_PARTICIPANTS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is registered before any view setup, and onDestroy holds the matching
        // unregister.
        participantJoinedReceiver.register()

        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContentView(R.layout.pending_meeting)

        meetingId = intent.getStringExtra("meeting id")
        // The !! throws if the launching intent lacks the invitee list, whereas meetingId may
        // simply stay null.
        invitees = intent.getParcelableArrayListExtra<Recipient>("meeting invitees")!!

        contactName = if (invitees.size == 1) invitees[0].address else null

        LOG.log("Create waiting for participants activity for meeting: " + ChatAddressFormatter.formatGroupId(meetingId), Log.INFO)
        LOG.log("Recipients list received: $invitees", Log.INFO)
        findViewById<TextView>(R.id.callStatus).setText(R.string.meeting_waiting_status_text)
        findViewById<TextView>(R.id.meetingJoinButton).setText(R.string.meeting_waiting_start)
        findViewById<TextView>(R.id.meetingCancelButton).setText(R.string.meeting_waiting_cancel)

        // Only onCreate guards against an empty list. An empty list that arrives through
        // onNewIntent takes the default-name branch of updateUI.
        if (invitees.isEmpty()) {
            LOG.log("WaitingForParticipantsActivity started with empty invitees list", Log.ERROR)
            finish()
        } else {
            updateUI()
        }
    }

    // Shows a notification that the meeting is waiting for participants
    private fun showWaitingNotification(inviteeName: String?) {
        // A resolved name selects the single-participant text with that name filled in, and null
        // selects the generic text.
        val body = if (inviteeName != null) {
            getString(R.string.meeting_waiting_notification_body_single_participant, inviteeName)
        } else {
            getString(R.string.meeting_waiting_notification_body_multiple_participants)
        }

        // Id 202 is the same id that onDestroy cancels.
        NotificationPublisher.showNotification(
            this@WaitingForParticipantsActivity,
            202,
            getString(R.string.meeting_waiting_notification_title),
            body,
            intent,
            false,
            ""
        )
    }

    private fun updateUI() {
        // The value is recomputed on every call, so 1 invitee yields its address and 3 invitees
        // yield null and the default-name branch.
        contactName = if (invitees.size == 1) invitees[0].address else null

        contactName?.run {
            // Inside onResolved, this is the CallBarTask itself, which is handed to ViewBinder to
            // fill the name and picture views before the notification uses its displayName.
            val resolver = ContactResolver(object : CallBarTask() {
                override fun onResolved() {
                    if (contactName != null) {
                        ViewBinder.bind(CallBarBinder(
                            findViewById<TextView>(R.id.contactName),
                            null,
                            findViewById<ImageView>(R.id.contactPicture),
                            null
                        ), this)

                        showWaitingNotification(displayName)
                    }
                }
            }, contactLookup)
            // lifecycleScope ties the lookup to the activity, so it is cancelled when the activity
            // is destroyed.
            lifecycleScope.launch {
                resolver.resolve(contactName)
            }
        } ?: run {
            findViewById<TextView>(R.id.contactName).setText(R.string.meeting_waiting_default_contact_name)
            findViewById<TextView>(R.id.contactName).setVisibility(View.VISIBLE)
            // The safe call tolerates a missing picture view, while the name view above is assumed
            // present.
            findViewById<ImageView>(R.id.contactPicture)?.setVisibility(View.INVISIBLE)

            showWaitingNotification(null)
        }
    }

    fun onCancelClicked(view: View) {
        LOG.logUserAction("Clicked 'Cancel'")

        // Ask the app service to cancel the meeting
        val intent = Intent(this, AppService::class.java)
        // Cancellation is delegated to AppService and keyed only by the meeting id.
        intent.action = "com.cysadex.cp.SonicNet_724.meeting.CANCEL_MEETING"
        intent.putExtra("meeting id", meetingId)
        startService(intent)

        finish()
    }

    fun onDismissClicked(view: View) {
        // The screen only closes; no service request is sent.
        LOG.logUserAction("Clicked 'Dismiss'. This should never be shown on the Waiting for participant screen")

        finish()
    }

    fun onJoinClicked(view: View) {
        LOG.logUserAction("Clicked 'Start Now'")

        val intent = Intent(this, AppService::class.java)
        // Starting the meeting also goes through AppService, with the same meeting id extra as
        // cancel.
        intent.action = "com.cysadex.cp.SonicNet_724.meeting.JOIN_EXISTING_MEETING"
        intent.putExtra("meeting id", meetingId)
        startService(intent)

        finish()
    }

    /**
     * With back disabled, the screen leaves only through a button or a matching join broadcast.
     */
    override fun onBackPressed() {
        // Disable back action
    }

    override fun onDestroy() {
        // The notification and receiver are released before super.onDestroy runs.
        NotificationPublisher.cancelNotification(202)
        participantJoinedReceiver.unregister()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the invitee list is refreshed here; meetingId keeps its value from onCreate, and
        // the !! throws if the extra is absent.
        invitees = intent.getParcelableArrayListExtra<Recipient>("meeting invitees")!!
        LOG.log("New recipients list received: $invitees", Log.INFO)
        updateUI()
    }

    companion object {
        private val LOG = Logger2(WaitingForParticipantsActivity::class.java)
    }
}
