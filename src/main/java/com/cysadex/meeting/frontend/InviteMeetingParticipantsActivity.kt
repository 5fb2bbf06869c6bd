/*
 * Lets the user choose recipients and then either start a new meeting or invite them to one
 * already running. onCreate builds a tab pager of contact fragments, then picks one of four paths:
 * report an error, reuse the ongoing meeting's ID, restore a saved ID, or schedule a new meeting
 * whose ID arrives later through onMeetingIdReceived. The shared fields meetingId and inMeeting
 * decide the toolbar title, the invite button's text and enabled state, and what Back does. The
 * invite button runs startMeetingAndInvite, which verifies the connection before inviting and
 * finishing. A meeting-state broadcast and onActivityResult can also close the screen when the
 * meeting ends.
 */
package com.cysadex.meeting.frontend

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.contacts.frontend.ContactDetailsActivity
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.im.frontend.IMViewParticipantsActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import max.ActionBroadcastReceiver
import max.Analytics2
import max.AppDispatchers
import max.AppPrefs
import max.BaseActivity
import max.CallerType
import max.ClientApp
import max.ConnectionSecurityCallback
import max.ContactsRepository
import max.ConversationUtil
import max.ImLogoutReceiver
import max.ImSettings
import max.InviteesFragment
import max.KeyboardUtil
import max.LogSanitizer
import max.Logger2
import max.MeetingError
import max.MeetingHelper
import max.MeetingHost
import max.MeetingInfo
import max.MeetingLauncher
import max.MeetingListener
import max.MeetingPagerAdapter
import max.MeetingUrlHandler
import max.MessageDisplayer
import max.PageChangeListener
import max.Recipient
import max.TabSelectedListener
import max.styleTab
import max.trackInvite
import max.trackOpen
import max.analytics
import max.appState
import max.appPrefs
import max.clientConfig
import max.isLandscape
import max.pageViewRoute
import max.setup
import max.meetingInterface
import org.koin.core.component.get
import org.koin.core.component.inject
import us.zoom.sdk.MeetingStatus

/**
 * Used to invite participants to a new or existing meeting.
 */
class InviteMeetingParticipantsActivity : BaseActivity(), MeetingListener, MeetingHost {
    private lateinit var tabLayout: TabLayout
    lateinit var viewPager: MeetingInviteViewPager
    lateinit var meetingHelper: MeetingHelper
    private lateinit var imLogoutReceiver: ImLogoutReceiver
    /**
     * True when the screen was opened for an ongoing meeting or restored from one. It selects the
     * button texts, the title, the finish-on-idle behaviour and whether Back asks for
     * confirmation.
     */
    private var inMeeting = false
    /**
     * Stays null until an ongoing meeting supplies it or scheduling reports back. finish() resets
     * it to null.
     */
    @JvmField var meetingId: String? = null
    /**
     * wasInMeeting and savedMeetingId are read from the saved bundle before super.onCreate and are
     * used only by the restore branch of onCreate's final when.
     */
    private var wasInMeeting = false
    private var savedMeetingId: String? = null
    /**
     * Filled by the picker result in onActivityResult. onCreate checks it first, ahead of the
     * bundle and the intent, when choosing the initial invitees.
     */
    private var meetingInvitees: ArrayList<Recipient>? = null
    @JvmField internal var inviteesFragment: InviteesFragment? = null
    private var imContactsFragment: MeetingUrlHandler? = null
    /**
     * Kept so the IM branch of onCreate can still read the saved invitees and tab index after
     * super.onCreate has run.
     */
    private var savedState: Bundle? = null
    /**
     * Evaluated once when the activity is constructed. A null value makes onCreate go straight to
     * onMeetingError.
     */
    @JvmField val meetingInterface: MeetingInfo? = clientConfig.meetingInterface()
    private lateinit var inviteButton: Button
    private lateinit var toolbar: MaxToolbar

    private var pagerAdapter: MeetingPagerAdapter? = null

    /**
     * Acts only when the screen is inviting to a running meeting and the broadcast reports idle. A
     * missing or non-MeetingStatus extra casts to null and is ignored. It is registered in
     * onCreate and unregistered in onDestroy.
     */
    private val meetingStateReceiver = object : ActionBroadcastReceiver("com.cysadex.cp.SonicNet_724.meeting.MEETING_STATE_CHANGE") {
        override fun onReceive(context: Context, intent: Intent) {
            val status = intent.getSerializableExtra("meeting state") as? MeetingStatus
            if (inMeeting && status == MeetingStatus.MEETING_STATUS_IDLE) {
                LOG.log("Finishing activity since meeting has ended onReceive", Log.INFO)
                finish()
            }
        }
    }

    private val meetingProcessor: AppDispatchers by inject()

    private val contactsRepository: ContactsRepository by inject()

    /**
     * toastPresenter below delegates to this Lazy, so the presenter is resolved only when the
     * first message is shown.
     */
    @JvmField val toastPresenterLazy: Lazy<MessageDisplayer> = inject()
    private val toastPresenter: MessageDisplayer by toastPresenterLazy

    /**
     * Reached only from the positive button of the Back confirmation dialog. It clears the
     * selected invitees and then calls the superclass onBackPressed directly, so the dialog is not
     * shown again.
     */
    private fun cancelMeeting() {
        LOG.info("Cancelled meeting ${LogSanitizer.urlEncode(meetingId)}, with processor $meetingInterface")
        meetingInterface?.cancelMeeting(meetingId)
        inviteesFragment?.recipients?.clear()
        super.onBackPressed()
    }

    /**
     * Enables the invite button once a meeting ID is known, except in landscape during a meeting
     * while no invitees are selected. Disables it otherwise.
     */
    private fun updateInviteButton() {
        if (meetingId == null) {
            inviteButton.isEnabled = false
        } else {
            // For example, landscape during a meeting with no recipients gives false, while
            // portrait gives true whatever the selection.
            inviteButton.isEnabled = isLandscape.not() || inMeeting.not() || inviteesFragment?.recipients?.isNotEmpty() == true
        }
    }

    /**
     * Passes the meeting ID to the meeting fragment and enables its buttons.
     */
    private fun enableMeetingButtons() {
        LOG.verbose()
        // The field is copied into a local val so it stays smart-cast to non-null inside the
        // block, even though the field is a mutable var.
        val meetingId = this.meetingId
        if (meetingId != null && imContactsFragment != null) {
            MeetingUrlHandler.LOG.log("Meeting is created with ID ${LogSanitizer.urlEncode(meetingId)}, enabling buttons", Log.INFO)
            with(imContactsFragment!!) {
                this.meetingId = meetingId
                this.inMeeting = this@InviteMeetingParticipantsActivity.inMeeting
                this.buttonsEnabled = true
                // If the fragment has no inviteView yet, the refresh is skipped, but the ID,
                // meeting flag and enabled flag set above still remain on the fragment.
                if (inviteView != null) {
                    refreshButtons(inMeeting)
                }
            }
        }
    }

    /**
     * Handles incoming meeting IDs
     */
    override fun onMeetingIdReceived(meetingId: String?) {
        LOG.log("Meeting ID is: ${LogSanitizer.urlEncode(meetingId)}", Log.INFO)
        this.meetingId = meetingId
        // The listener callback may arrive off the main thread, so both UI updates are posted to
        // the UI thread.
        runOnUiThread {
            enableMeetingButtons()
            updateInviteButton()
        }
    }

    /**
     * Starts the meeting if needed and invites the given recipients.
     */
    fun startMeetingAndInvite(recipients: Set<Recipient>) {
        // Repeated taps during a verification still in progress return here without starting a
        // second one.
        if (meetingHelper.isVerifyingConnection) {
            return
        }

        val callback: ConnectionSecurityCallback = object : ConnectionSecurityCallback {
            override fun onSecure() {
                // The "starting meeting" state is shown only when a new meeting is being started,
                // not when inviting to a running one.
                if (!inMeeting) {
                    // Set button to disabled and set a "starting meeting" message
                    inviteButton.text = getString(R.string.starting_meeting)
                    inviteButton.isEnabled = false
                }
                meetingInterface?.inviteParticipants(meetingId, recipients)
                // The count comes from the set that was passed in. The invite button passes a
                // toSet() copy, so clearing the fragment's list on the next step does not change
                // this number.
                val numInvitees = recipients.size

                // Clear the selected invitees
                inviteesFragment?.recipients?.clear()

                AppPrefs.setBoolean("meetingInvitees", false)

                // Analytics are sent only when at least one person was invited. The new-meeting
                // flag is true only when the interface reports that the meeting is not an existing
                // one; a null interface gives false.
                if (numInvitees > 0) {
                    trackInvite(analytics.pageViewRoute, getOrientationOverride(),
                            4, meetingInterface?.isExistingMeeting() == false,
                            numInvitees)
                }
                finish()
            }

            // The screen stays open and the button keeps its current text and state, so the user
            // can try again.
            override fun onInsecure() {
                LOG.log("Not starting meeting as the connection can not be verified as secure", Log.ERROR)
            }
        }
        meetingHelper.scope.launch {
            meetingHelper.verifyConnectionAndStart(callback)
        }
    }

    /**
     * Every error shows a toast and closes the screen. A failure report through MeetingLauncher is
     * sent only when reportFailure is true, and the webinar flag defaults to false when there is
     * no meeting interface.
     */
    override fun onMeetingError(error: MeetingError, reportFailure: Boolean) {
        LOG.log("Failed to get Meeting ID $error", Log.ERROR)
        toastPresenter.showMessage(R.string.unable_to_create_meeting)
        val fromPage = getFromPageName()
        if (reportFailure) {
            MeetingLauncher.launchMeetingAndReportFailure(
                    MeetingLauncher.Origin.Page(fromPage),
                    meetingInterface?.isWebinarMeeting ?: false,
                    true,
                    error.errorCode
            )
        }
        finish()
    }

    /**
     * Update invite button text to reflect the number of selected participants.
     */
    private fun updateInviteButtonText(selectedContacts: Int) {
        val landscape = isLandscape
        // With no meeting interface the button text and enabled state are left unchanged.
        meetingInterface?.let {
            // For example, in a meeting with 0 selected in portrait gives return_to_meeting, while
            // not in a meeting with 3 selected in landscape gives
            // invite_and_start_meeting_landscape. The count is passed to getString as its format
            // argument.
            val resId: Int = if (inMeeting) {
                if (selectedContacts > 0) {
                    if (landscape) R.string.invite_to_meeting_landscape else R.string.invite_to_meeting
                } else {
                    if (landscape) R.string.invite_to_meeting_landscape else R.string.return_to_meeting
                }
            } else {
                if (selectedContacts > 0) {
                    if (landscape) R.string.invite_and_start_meeting_landscape else R.string.invite_and_start_meeting
                } else {
                    if (landscape) R.string.start_meeting_landscape else R.string.start_meeting
                }
            }
            val text = getString(resId, selectedContacts)
            inviteButton.text = text
            updateInviteButton()
        }
    }

    override fun onAddContactPressed(address: String?) {
        LOG.log("onAddContactPressed should never get called", Log.ERROR)
    }

    private fun refreshTitleAndButton() {
        LOG.verbose()
        if (meetingInterface == null) return

        // Without an invitees fragment, as in non-IM mode, the text is computed for zero selected
        // contacts.
        inviteesFragment?.let { updateInviteButtonText(it.recipients.size) } ?: updateInviteButtonText(0)

        // Update the title depending on whether we are starting a meeting or inviting others
        if (inMeeting) {
            toolbar.setTitle(R.string.invite_to_current_meeting)
        } else {
            toolbar.setTitle(R.string.create_meeting_activity_title)
        }
    }

    // Opens the details of the given contact, or the participants of a group conversation
    override fun onViewContactPressed(contact: Recipient) {
        LOG.info("Clicked 'View contact' : $contact")

        lifecycleScope.launch {
            // Group conversations open the read-only participant list and stop here, with no
            // contact lookup or tracking.
            if (ConversationUtil.isGroupConversation(contact.getIdString())) {
                val chatParticipantsIntent = Intent(this@InviteMeetingParticipantsActivity, IMViewParticipantsActivity::class.java)
                        .putExtra("conversation id", contact.getIdString())
                        .putExtra("read only", true)
                startActivity(chatParticipantsIntent)
                return@launch
            }

            // The contact ID lookup runs on the injected dispatcher. The coroutine then resumes in
            // the lifecycle scope to start the activity.
            val contactId: String? = withContext(meetingProcessor.dispatcher) {
                contact.lookupContactId()
            }

            val tracker = analytics
            val orientationOverride = getOrientationOverride()

            // If no contact ID is found, nothing is opened and no open event is tracked.
            if (contactId.isNullOrEmpty()) {
                return@launch
            }

            trackOpen(tracker.pageViewRoute, ClientApp.MAX, orientationOverride)
            val contactIntent = Intent(this@InviteMeetingParticipantsActivity, ContactDetailsActivity::class.java)
            contactIntent.putExtra("prevent chat", true)
            contactIntent.putExtra("inhibit_click_handler", false)
            contactIntent.putExtra("read only", false)
            contactIntent.putExtra("DisplayContactId", contactId)
            contactIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(contactIntent)
        }
    }

    /**
     * Every close path goes through here, so meetingId is cleared whether the meeting was started,
     * cancelled or failed.
     */
    override fun finish() {
        meetingId = null
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A result code of 1 finishes the screen for any request code. Because it is checked
            // first, it takes precedence over the picker branch below.
            1 == resultCode -> {
                LOG.log("Finishing activity since meeting has ended onActivityResult", Log.INFO)
                finish()
            }
            // A successful picker result replaces meetingInvitees and pushes the same list into
            // the invitees fragment. A null data intent yields null for both.
            101 == requestCode && Activity.RESULT_OK == resultCode ->
                meetingInvitees = data?.getParcelableArrayListExtra<Recipient>("recipients")
                        .also {
                            inviteesFragment?.setRecipients(it)
                        }
        }
    }

    override fun onBackPressed() {
        LOG.info("Clicked 'Back'")
        // Before a meeting exists, Back only asks for confirmation, and dismissing the dialog
        // keeps the screen open. During a meeting it hides the keyboard and leaves without
        // cancelling anything.
        if (!inMeeting) {
            AlertDialog.Builder(this)
                    .setTitle(R.string.meeting_warn_user_destroy_meeting_title)
                    .setMessage(R.string.meeting_warn_user_destroy_meeting_body)
                    .setPositiveButton(R.string.meeting_warn_user_destroy_meeting_positive_button) { _, _ -> cancelMeeting() }
                    .show()
        } else {
            KeyboardUtil.hideKeyboard(this)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedState = savedInstanceState
        if ("com.cysadex.cp.SonicNet_724.intent.action.MeetingInvite" == intent.action) {
            Analytics2.track(appState, "Adding Participant to Meeting",
                    "From", "Sample Meeting Client")
        }

        // Read before super.onCreate and used by the when block at the end of this method.
        if (savedInstanceState != null) {
            savedMeetingId = savedInstanceState.getString("meetingId")
            wasInMeeting = savedInstanceState.getBoolean("inMeeting")
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_meeting_participants)

        toolbar = findViewById(R.id.activityCreateMeetingToolbar)
        toolbar.setup(this, R.string.create_meeting)
        inviteButton = findViewById(R.id.inviteButton)
        inviteButton.setOnClickListener {
            startMeetingAndInvite(inviteesFragment?.recipients?.toSet() ?: emptySet())
        }
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        viewPager.addOnPageChangeListener(PageChangeListener(this))

        meetingHelper = MeetingHelper(this, appPrefs, clientConfig)
        imLogoutReceiver = ImLogoutReceiver(this).apply { register() }
        meetingStateReceiver.register()
        // IM mode shows two pages, the invitees fragment and the URL handler fragment.
        if (meetingHelper.isImMode) {
            val imSettings: ImSettings = get()
            val isSignedInForIM = imSettings.isSignedInForIm(true)
            val bundle = savedState
            // The recipient source is chosen in this order: the meetingInvitees field, then the
            // saved bundle, then the intent extra. The contacts repository is used only if all
            // three give null and the user is signed in for IM.
            var meetingIM: ArrayList<Recipient>? = meetingInvitees
                    ?: if (bundle != null) bundle.getParcelableArrayList<Recipient>("meetingInvitees")
                    else intent.getParcelableArrayListExtra<Recipient>("meeting invitees")
            if (meetingIM == null && isSignedInForIM) {
                meetingIM = contactsRepository.load("meetingInvitees")
            }

            // After recreation, fragments already held by the fragment manager are reused, so
            // restored instances are not duplicated.
            if (pagerAdapter == null) {
                pagerAdapter = MeetingPagerAdapter(supportFragmentManager, this)
                val managerInvitees = (supportFragmentManager.fragments.firstOrNull { it is InviteesFragment } as? InviteesFragment)
                        ?: InviteesFragment()

                inviteesFragment = managerInvitees
                managerInvitees.setRecipients(meetingIM)

                val urlHandler = (supportFragmentManager.fragments.firstOrNull { it is MeetingUrlHandler } as? MeetingUrlHandler)
                        ?: MeetingUrlHandler()
                imContactsFragment = urlHandler

                pagerAdapter?.addFragment(managerInvitees)
                pagerAdapter?.addFragment(urlHandler)

                viewPager.adapter = pagerAdapter
                tabLayout.setupWithViewPager(viewPager)
            }

            LOG.log("Check which tab to display", Log.INFO)

            // When the user is not signed in for IM, the pager is forced to page 1, the first
            // tab's view is disabled and swiping is turned off.
            if (!isSignedInForIM) {
                viewPager.currentItem = 1
                tabLayout.getChildAt(0)?.let { firstChild ->
                    (firstChild as? ViewGroup)?.let {
                        it.getChildAt(0)?.isEnabled = false
                    }
                }
                viewPager.pagingEnabled = false
            } else {
                savedState?.let { bundle ->
                    viewPager.currentItem = bundle.getInt("tabIndex")
                } ?: run {
                    // For example, the default extra value 1 opens page 0, and any other value
                    // opens page 1.
                    val tabIndex = intent.getIntExtra("meeting invite tab", 1)
                    val action = if (tabIndex == 1) 0 else 1
                    viewPager.currentItem = action
                }
            }
        } else {
            // Non-IM mode adds the URL handler and then a second new MeetingUrlHandler. It removes
            // the first tab and disables paging.
            pagerAdapter = MeetingPagerAdapter(supportFragmentManager, this)
            val urlHandler = (supportFragmentManager.fragments.firstOrNull { it is MeetingUrlHandler } as? MeetingUrlHandler)
                    ?: MeetingUrlHandler()
            imContactsFragment = urlHandler
            MeetingUrlHandler().apply {
                pagerAdapter?.addFragment(urlHandler)
                pagerAdapter?.addFragment(this)
            }

            viewPager.adapter = pagerAdapter
            tabLayout.setupWithViewPager(viewPager)

            // Hide soft keyboard
            KeyboardUtil.hideKeyboard(this)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            viewPager.pagingEnabled = false
            tabLayout.removeTabAt(0)
        }

        tabLayout.addOnTabSelectedListener(TabSelectedListener(this))

        // Style each tab
        tabLayout.let { layout ->
            (0 until layout.tabCount).map {
                layout.getTabAt(it)
            }.forEach { tab ->
                tab?.let {
                    it.styleTab(tabLayout, 0)
                }
            }
            layout.getTabAt(viewPager.currentItem)?.select()
        }

        when {
            // The order of these checks matters: a missing interface is handled first, and an
            // ongoing meeting wins over a saved ID. Scheduling happens only when neither applies.
            meetingInterface == null -> {
                LOG.log("No meeting interface", Log.ERROR)
                onMeetingError(MeetingError.UNKNOWN, true)
            }
            // If we already have a meeting going on
            meetingInterface.hasOngoingMeeting() -> {
                LOG.log("User has chosen to invite contacts to ongoing meeting", Log.INFO)
                inMeeting = true
                // Meeting already going on, get the meeting ID
                meetingId = meetingInterface.ongoingMeetingId()
                // A running meeting that reports no ID cannot receive invites, so the screen
                // closes.
                if (meetingId == null) {
                    LOG.log("Finishing activity since meeting interface has returned null meeting ID", Log.INFO)
                    finish()
                }
            }
            savedMeetingId != null -> {
                LOG.log("Restore activity after previously being unexpectedly ended", Log.INFO)
                inMeeting = wasInMeeting
                meetingId = savedMeetingId
                // A screen restored from an in-meeting state closes if that meeting is no longer
                // running. A restored pre-meeting state keeps its saved ID.
                if (wasInMeeting && !meetingInterface.isInMeeting(savedMeetingId)) {
                    LOG.log("Finishing activity since not in meeting", Log.INFO)
                    finish()
                }
            }
            else -> {
                LOG.log("Schedule a new meeting", Log.INFO)
                val fromPage = getFromPageName()
                // This activity is passed as the listener, so the result comes back through
                // onMeetingIdReceived or onMeetingError.
                meetingInterface.scheduleNewMeeting(this, fromPage)
            }
        }

        // Runs after the meeting path is chosen, so the title and button reflect inMeeting.
        // enableMeetingButtons does nothing while the ID is still pending.
        refreshTitleAndButton()
        LOG.log("Meeting ID: ${LogSanitizer.urlEncode(meetingId)}", Log.INFO)
        enableMeetingButtons()
    }

    override fun onDestroy() {
        imLogoutReceiver.unregister()
        meetingStateReceiver.unregister()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        refreshTitleAndButton()
    }

    /**
     * These keys match the ones read back in onCreate: meetingId, inMeeting, tabIndex and
     * meetingInvitees.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putString("meetingId", meetingId)
        bundle.putBoolean("inMeeting", inMeeting)
        bundle.putInt("tabIndex", viewPager.currentItem)
        inviteesFragment?.let {
            bundle.putParcelableArrayList("meetingInvitees", ArrayList(it.recipients))
        }
        super.onSaveInstanceState(bundle)
    }

    override fun getOrientationOverride(): CallerType {
        // Page 0 maps to MEETING_INVITE_IM_CONTACTS. Every other page maps to
        // MEETING_INVITE_OTHERS.
        return when (viewPager.currentItem) {
            0 -> CallerType.MEETING_INVITE_IM_CONTACTS
            else -> CallerType.MEETING_INVITE_OTHERS
        }
    }

    /**
     * A CallerType passed in the intent takes precedence. Otherwise the value comes from the
     * current page.
     */
    private fun getFromPageName(): CallerType =
            intent.getSerializableExtra("fromPageName") as? CallerType ?: getOrientationOverride()

    companion object {
        @JvmField val LOG = Logger2(InviteMeetingParticipantsActivity::class.java)

        /** The dispatcher the invite coroutine does its look-ups on. */
        fun getMeetingProcessor(activity: InviteMeetingParticipantsActivity): AppDispatchers = activity.meetingProcessor
    }
}
