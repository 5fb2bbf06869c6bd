/*
 * Screen where the user types or picks a phone number and display name, then asks MeetingInfo to
 * dial that participant into the meeting named by the "meeting id" extra. onCreate registers a
 * broadcast receiver, binds views, and finishes with result 1 if the meeting is not active;
 * otherwise it applies any stored prefill. Dial-out state reaches the screen from the prefill or
 * from broadcasts, and updateDialOutState alone turns a DialOutState into status text, field
 * locking and button visibility. Click handlers forward dial-out and cancel requests to
 * MeetingInfo; the contact picker's result comes back through onActivityResult into
 * onParticipantSelected.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.cysadex.meeting.frontend

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.contacts.frontend.ChooseContactNumberActivity
import com.cysadex.cp.SonicNet_724.R

import java.util.Objects
import java.util.regex.Pattern

import max.Analytics2
import max.BaseActivity
import max.BroadcastReceiverBase
import max.CallerType
import max.CdapStore
import max.ContactSuggestionAdapter
import androidx.core.content.ContextCompat
import max.DialOutState
import max.EditorActionListener
import max.KoinComponent
import org.koin.core.component.KoinScopeComponent
import max.Logger2
import max.MeetingAnalytics
import max.MeetingInfo
import max.NumberFormatter
import max.PermissionType
import max.Recipient
import max.SimpleTextWatcher
import max.SuggestionClickListener
import max.zoomInjector
import max.trackingScreen
import max.appComponent

import us.zoom.sdk.MeetingStatus

/**
 * Allow the user to dial-out a participant, so that the participant receives
 * an outgoing call from Zoom and joins the meeting.
 */
class DialOutActivity : BaseActivity() {
    companion object {
        private val logger = Logger2(DialOutActivity::class.java)
    }

    /**
     * The getter reads dialOutCallerType only when called, so its later declaration order does not
     * matter.
     */
    override val callerType: CallerType get() {
        return dialOutCallerType
    }

    private lateinit var toolbar: MaxToolbar
    /**
     * Nullable and used through ?.let, so updateDialOutState tolerates a layout without this view;
     * the lateinit views throw if read before onCreate assigns them.
     */
    private var statusText: TextView? = null
    private lateinit var numberField: AutoCompleteTextView
    private lateinit var numberFieldLayout: TextInputLayout
    private lateinit var displayNameField: EditText
    private lateinit var displayNameFieldLayout: TextInputLayout
    private lateinit var dialOutButton: Button
    private lateinit var cancelButton: Button

    // Resolved through Koin, from the component's own scope when it has one.
    private val meetingService: CdapStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<CdapStore>(CdapStore::class, null, null)
    }
    /**
     * Read once from zoomInjector at construction; every later use goes through !!, so a null here
     * throws on first use.
     */
    private var meetingController: MeetingInfo? = zoomInjector.meetingInfo
    /**
     * Precondition: the launching intent must carry a "meeting id" extra, otherwise the first read
     * in onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var meetingId: String

    private val meetingStateReceiver = object : BroadcastReceiverBase() {
        override val intentFilter: IntentFilter
            get() {
                val filter = IntentFilter()
                filter.addAction("com.cysadex.cp.SonicNet_724.meeting.DIAL_OUT_STATE_CHANGE")
                filter.addAction("com.cysadex.cp.SonicNet_724.meeting.MEETING_STATE_CHANGE")
                return filter
            }

        override val permission: String
            get() = PermissionType.BROADCAST.permissionName

        override fun onReceive(context: Context, intent: Intent) {
            // Dial-out broadcasts for other meetings are ignored by comparing their "meeting id"
            // extra with this screen's meetingId.
            if ("com.cysadex.cp.SonicNet_724.meeting.DIAL_OUT_STATE_CHANGE" == intent.action &&
                meetingId == intent.getStringExtra("meeting id")
            ) {
                // Hard cast: a missing or differently typed extra throws here rather than being
                // skipped.
                val newState = intent.getSerializableExtra("dial-out state") as DialOutState
                logger.log("Received dial-out state change broadcast, state: $newState", 4)
                updateDialOutState(newState)
                resultCode = 0
            }
            if ("com.cysadex.cp.SonicNet_724.meeting.MEETING_STATE_CHANGE" == intent.action) {
                // Safe cast: a missing or unexpected extra becomes null, so the activity stays
                // open.
                val meetingState = intent.getSerializableExtra("meeting state") as? MeetingStatus
                if (MeetingStatus.MEETING_STATUS_IDLE == meetingState) {
                    logger.log("Finish activity since meeting has ended onReceive", 4)
                    // Uses the same result 1 as the inactive-meeting exit in onCreate.
                    this@DialOutActivity.setResult(1)
                    this@DialOutActivity.finish()
                }
            }
        }
    }

    /**
     * Attached to both fields in onCreate, so editing either one recomputes whether Dial-out is
     * enabled.
     */
    private val textWatcher = SimpleTextWatcher.BeforeTextWatcher {
        val hasNumber = numberField.text.isNotEmpty()
        val isDialOutButtonEnabled = hasNumber &&
            displayNameField.text.isNotEmpty() &&
            Pattern.matches("[\\d\\-+() ]+", numberField.text.toString())
        dialOutButton.isEnabled = isDialOutButtonEnabled
    }

    private val dialOutCallerType = CallerType.MEETING_DIAL_OUT

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before the early-exit check, so the unregister in onDestroy always has a
        // matching register even when onCreate finishes early.
        meetingStateReceiver.register(this)

        intent.getStringExtra("meeting id")?.let { meetingId = it }

        setContentView(R.layout.dial_out_activity)

        toolbar = findViewById(R.id.dial_out_toolbar)
        statusText = findViewById(R.id.status_text)
        numberField = findViewById(R.id.number_field)
        numberFieldLayout = findViewById(R.id.number_field_layout)
        displayNameField = findViewById(R.id.display_name_field)
        displayNameFieldLayout = findViewById(R.id.display_name_field_layout)
        numberField.addTextChangedListener(textWatcher)
        displayNameField.addTextChangedListener(textWatcher)
        dialOutButton = findViewById(R.id.dial_out_button)
        // This id comes from the Zoom SDK's R class, not the app's.
        cancelButton = findViewById(us.zoom.videomeetings.R.id.cancel_button)

        val numberSuggestionProvider =
            ContactSuggestionAdapter(this)
        numberField.setAdapter(numberSuggestionProvider)
        numberField.onItemClickListener =
            SuggestionClickListener(numberSuggestionProvider, this)

        displayNameField.setOnEditorActionListener(
            EditorActionListener(this, 2)
        )

        numberFieldLayout.setEndIconOnClickListener {
            onContactPickerClicked(it)
        }

        setToolbar(toolbar)
        toolbar.setBackNavigation()
        // While a dial-out is ongoing the Cancel button is visible, so toolbar back cancels the
        // dial-out instead of leaving the screen.
        toolbar.setNavigationOnClickListener {
            if (cancelButton.visibility == View.VISIBLE) this.onCancelClicked(it) else finish()
        }

        // Reading the lazy property forces the Koin lookup now, so a missing definition fails here
        // rather than later.
        Objects.requireNonNull(meetingService)

        if (!meetingController!!.isMeetingActive(meetingId)) {
            logger.log("Finish activity since meeting has ended", 4)
            setResult(1)
            finish()
            return
        }

        // A prefill restores the number, name and state stored for this meeting, so reopening the
        // screen mid dial-out shows its status and locked fields.
        val prefills =
            meetingController!!.getDialOutPrefill(meetingId)
        if (prefills != null) {
            numberField.isFocusable = false
            numberField.setText(prefills.number)
            numberField.isFocusable = true
            displayNameField.setText(prefills.displayName)
            updateDialOutState(prefills.state)
        }
    }

    public override fun onDestroy() {
        meetingStateReceiver.unregister(this)
        super.onDestroy()
    }

    fun updateDialOutState(dialOutState: DialOutState) {
        val statusTextResId = dialOutState.statusTextResId
        // A resource id of 0 or less means no text: the label is cleared to null.
        val statusText = if ((statusTextResId > 0)) getString(statusTextResId) else null
        val statusColorId = dialOutState.statusColorId
        val statusColor: Int = ContextCompat.getColor(this, statusColorId)

        this.statusText?.let {
            it.text = statusText
            it.setTextColor(statusColor)
            it.setTypeface(it.typeface, Typeface.BOLD)
        }

        // Cancel is enabled only while IN_PROGRESS and disabled during CANCELLING; SUCCESS clears
        // both fields for the next participant, and any other state leaves these untouched.
        if (DialOutState.IN_PROGRESS == dialOutState) {
            cancelButton.isEnabled = true
        } else if (DialOutState.CANCELLING == dialOutState) {
            cancelButton.isEnabled = false
        } else if (DialOutState.SUCCESS == dialOutState) {
            // Clearing the fields fires textWatcher, which disables Dial-out because both fields
            // are now empty.
            numberField.setText(null)
            displayNameField.setText(null)
        }

        // While a dial-out is ongoing the fields are locked and only cancelling is offered
        val isOngoing = dialOutState.isOngoing
        numberField.isFocusable = !isOngoing
        numberField.isFocusableInTouchMode = !isOngoing
        numberField.isEnabled = !isOngoing
        numberFieldLayout.isEnabled = !isOngoing
        // The name field keeps its isEnabled value; only its focusability and its layout's enabled
        // flag are toggled.
        displayNameField.isFocusable = !isOngoing
        displayNameField.isFocusableInTouchMode = !isOngoing
        displayNameFieldLayout.isEnabled = !isOngoing

        // Exactly one of Dial-out and Cancel is visible; the toolbar back handler relies on this
        // visibility.
        dialOutButton.visibility = if (!isOngoing) View.VISIBLE else View.GONE
        cancelButton.visibility = if (!isOngoing) View.GONE else View.VISIBLE
    }

    /**
     * Logs analytics, then sends the dial-out request; the screen itself changes only when a
     * DialOutState later reaches updateDialOutState.
     */
    fun onDialOutClicked(view: View) {
        logger.logUserAction("Clicked 'Dial-out'")
        Analytics2.logEvent(
            trackingScreen,
            "Inviting participants to Meeting",
            "From",
            "Dial out"
        )
        val featureTracker = appComponent.featureTracker
        val controller = meetingController
        // The fourth argument is true only when a controller exists and the user is not host; a
        // null controller gives false.
        MeetingAnalytics.trackFeatureUse(
            featureTracker,
            dialOutCallerType,
            3,
            controller != null && !controller.isHost(),
            0
        )

        val displayName = displayNameField.text.toString()
        val number = numberField.text.toString()
        // NumberFormatter is resolved with the same scope-or-root Koin lookup as the lazy fields,
        // using the Recipient companion as the component.
        val recipientCompanion: KoinComponent = Recipient
        val numberFormatter = (if (recipientCompanion is KoinScopeComponent) recipientCompanion.scope
            else recipientCompanion.getKoin().scopeRegistry.rootScope)
            .get<NumberFormatter>(NumberFormatter::class, null, null)
        // The number is formatted before the Recipient is built; the display name is passed
        // unchanged.
        val participant = Recipient(
            displayName,
            NumberFormatter.format(numberFormatter, number),
            true,
            null
        )
        meetingController!!.dialOut(meetingId, participant)
    }

    /**
     * Setting both fields fires textWatcher, which re-evaluates Dial-out, and focus then moves to
     * the name field for editing.
     */
    fun onParticipantSelected(participant: Recipient) {
        logger.logUserAction("Selected participant from list: $participant")

        val number = participant.number
        val displayName = participant.displayName
        numberField.setText(number)
        displayNameField.setText(displayName)
        displayNameField.requestFocus()
    }

    /**
     * The UI is not changed here; the CANCELLING and later states arrive through the receiver.
     */
    fun onCancelClicked(view: View) {
        logger.logUserAction("Clicked 'Cancel'")
        meetingController!!.cancelDialOut(meetingId)
    }

    fun onContactPickerClicked(view: View) {
        logger.logUserAction("Clicked 'Contact Picker")
        val intent = Intent(this@DialOutActivity, ChooseContactNumberActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_CONTACT_NUMBER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result from the contact picker is handled; a cancelled picker leaves the
        // fields as they were.
        if (requestCode == REQUEST_CODE_CHOOSE_CONTACT_NUMBER &&
            resultCode == RESULT_OK
        ) {
            logger.logUserAction("Changed IM contact choices: $data")
            // data!! requires an OK result to carry an intent; the two extras may still be null.
            val number = data!!.getStringExtra("ContactNumber")
            val displayName = data.getStringExtra("ContactNameKey")

            onParticipantSelected(Recipient.create(displayName, number))
        }
    }
}

/**
 * Top-level and private, so it is visible only in this file; onActivityResult matches results
 * against it.
 */
private const val REQUEST_CODE_CHOOSE_CONTACT_NUMBER = 1
