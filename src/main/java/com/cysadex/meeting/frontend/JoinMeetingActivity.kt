/*
 * Lets the user join a meeting by meeting ID and display name, and gates the Join button on both.
 * onCreate reads the launching intent into meeting ID, server, PIN and mode, fills the views, and
 * links the terms-of-use and privacy phrases in the disclaimer. onJoinClicked checks for a current
 * session and the join feature flag, then joinMeeting either returns to a meeting already in
 * progress or starts the connector with a JoinCallback. The joinInProgress flag keeps the button
 * disabled until onJoinFailed clears it.
 */
package com.cysadex.meeting.frontend

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import java.util.regex.Pattern
import max.ActivityBase
import max.AppPrefs
import max.CallScreenModel
import max.CallServiceProvider
import max.CallerType
import max.Connector
import max.currentSession
import max.EditorActionListener
import max.EulaManager
import max.FeatureFlags
import max.JoinCallback
import max.LegalDocs
import max.LogFormatter
import max.Logger2
import max.MeetingError
import max.MeetingEvents
import max.MeetingHelper
import max.MeetingParams
import max.MessageDisplayer
import max.PrivacyStatementAction
import max.SimpleTextWatcher
import max.TermsOfUseAction
import org.koin.core.component.get
import max.getAppComponents
import org.koin.core.component.inject

class JoinMeetingActivity : ActivityBase() {

    /**
     * The view fields are lateinit and bound in onCreate, so any access before setContentView
     * throws.
     */
    private lateinit var meetingIdEntry: TextInputEditText
    private lateinit var meetingIdEntryLayout: TextInputLayout
    private lateinit var participantEntry: TextInputEditText
    private lateinit var participantEntryLayout: TextInputLayout
    private lateinit var joinButton: MaterialButton

    private var joinInProgress = false
    private var nameEntryEnabled = false
    private lateinit var meetingHelper: MeetingHelper
    private var meetingServer: String? = null
    private var meetingPin: String? = null
    /**
     * Join mode sent in MeetingParams; it keeps 2 unless the intent gives a nonzero joinSource.
     */
    private var meetingMode = 2

    override fun getScreenId() = CallerType.MEETING_JOIN
    private val processor: MessageDisplayer by inject()

    /**
     * The provider is resolved on first use, through the meetingManager getter.
     */
    private val meetingManagerLazy = inject<CallServiceProvider>()
    private val meetingManager
        get() = meetingManagerLazy.value

    private val sessionManager: CallScreenModel by inject()
    private val analytics: EulaManager by inject()
    private val connector: Connector by inject()

    /**
     * Join is enabled only with a non-empty name, a non-empty meeting ID and no join running; for
     * example, name "Ann" with an empty ID gives false.
     */
    private val isJoinEnabled
        get() = (!participantName.isNullOrEmpty() && !meetingIdEntry.text.isNullOrEmpty()) &&
                !joinInProgress

    /**
     * Reads the typed name when name entry is enabled or there is no current session; otherwise it
     * takes the name held by meetingHelper.
     */
    private val participantName
        get() = when {
            nameEntryEnabled || meetingManager.currentSession == null -> participantEntry.text.toString()
            else -> meetingHelper.participantName
        }

    /**
     * origin only labels the log line.
     */
    private fun joinMeeting(origin: String) {
        // Nothing happens, and no name is saved, while meetingHelper asks for joining to be
        // delayed.
        if (meetingHelper.shouldDelayJoining()) {
            return
        }

        // The typed name is stored before the join starts, so it persists even if the join fails.
        saveParticipantName()

        val meeting = MeetingParams(
            meetingIdEntry.text.toString(),
            meetingPin,
            meetingServer,
            meetingMode
        )

        val participantName = participantName
        LOGGER.i("$origin - starting Meeting: ${LogFormatter.toLogSafe(meeting.meetingId)} Name: ${LogFormatter.toLogSafe(participantName)}")

        val session = meetingManager.currentSession

        // If the session already handles this meeting ID, no second join is started: AppService
        // gets a return-to-meeting action and this screen closes.
        if (session != null && session.isHandlingDialog(meeting.meetingId)) {
            LOGGER.d("Asked to join a meeting we are already in. Return to it.")
            val intent = with(Intent(this, AppService::class.java)) {
                action = "com.cysadex.cp.SonicNet_724.meeting.RETURN_TO_MEETING"
                this
            }
            startService(intent)
            finish()
        } else {
            // The flag is set before connector.start, so the button stays disabled until
            // onJoinFailed clears it.
            joinInProgress = true
            updateJoinButton()
            connector.start(
                this, meetingManager.currentSession,
                JoinCallback(this, meeting, participantName, 3)
            )
        }
        // Refreshes the button again after either branch, from the current field and flag values.
        updateJoinButton()

    }

    /**
     * Makes the numOfWords-th match of textToSearch in spannable clickable, drawn in link_color,
     * and runs function on tap.
     */
    private fun addClickableSpan(
        spannable: SpannableString,
        textToSearch: String,
        numOfWords: Int,
        function: () -> Unit
    ) {
        val termsOfUse: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = getColor(R.color.link_color)
                ds.isUnderlineText = false // If you don't want the link to be underlined
            }

            override fun onClick(widget: View) {
                function.invoke()
            }
        }

        // Find the numOfWords-th occurrence of the text, searching from index 1 onwards
        var startIndexOfLink = 0
        for (i in 0 until numOfWords) {
            startIndexOfLink = spannable.toString().indexOf(
                textToSearch,
                startIndexOfLink + 1
            )
        }
        // The span covers exactly textToSearch.length characters from the found index, exclusive
        // at both ends.
        spannable.setSpan(
            termsOfUse, startIndexOfLink,
            startIndexOfLink + textToSearch.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    }

    override fun onBackPressed() {
        LOGGER.i("Clicked 'Back'")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LOGGER.d("onCreate: $intent")

        super.onCreate(savedInstanceState)

        // The soft keyboard starts hidden only on first creation, not after a recreation.
        if (savedInstanceState == null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }

        setContentView(R.layout.join_meeting)

        meetingHelper = MeetingHelper(this, sessionManager, meetingManager)

        val params = MeetingParams.PARSER.parse(intent)
        val meetingId = params?.meetingId
        meetingServer = params?.webinarToken
        meetingPin = params?.password
        // A joinSource of 0 counts as absent: joinSource 5 gives mode 5, while joinSource 0 keeps
        // 2.
        meetingMode = if (params != null && params.joinSource != 0) params.joinSource else meetingMode

        val intentHasMeetingId = !meetingId.isNullOrEmpty()

        // Setup member variables
        meetingIdEntry = findViewById(R.id.meeting_id_entry)
        meetingIdEntryLayout = findViewById(R.id.meeting_id_entry_layout)
        participantEntry = findViewById(R.id.participant_name_entry)
        participantEntryLayout = findViewById(R.id.participant_name_entry_layout)
        joinButton = findViewById(R.id.join_meeting_button)

        findViewById<MaxToolbar>(R.id.join_meeting_toolbar).setTitleRes(this, R.string.join_meeting_activity_title)

        // Setup meeting ID components
        meetingIdEntry.setText(meetingId)
        // An ID from the intent is shown read-only in meeting_id_display, and the editable field
        // is hidden.
        meetingIdEntryLayout.isVisible = !intentHasMeetingId
        findViewById<TextView>(R.id.meeting_id_display).apply {
            isVisible = intentHasMeetingId
            text = meetingId
        }

        // Setup participant name components
        val navigator = { _: String ->
            updateJoinButton()
        }

        // One watcher serves both fields, so editing either one re-evaluates isJoinEnabled.
        val textWatcher = SimpleTextWatcher.BeforeTextWatcher(navigator)
        participantEntry.addTextChangedListener(textWatcher)
        meetingIdEntry.addTextChangedListener(textWatcher)

        updateJoinButton()

        participantEntry.setOnEditorActionListener(EditorActionListener(this, 2))

        // Setup disclaimer components
        nameEntryEnabled = LegalDocs.isNameEntryEnabled()
        participantEntryLayout.visibility = View.VISIBLE
        // The name field is always shown, but it is only editable when LegalDocs allows name
        // entry.
        participantEntryLayout.setEnabled(nameEntryEnabled)
        findViewById<View>(R.id.meeting_id_title).isVisible = intentHasMeetingId
        findViewById<View>(R.id.meeting_url_hint).isVisible = !intentHasMeetingId

        val listNames = assets.list("html")

        val spannable = SpannableString(getString(R.string.meeting_disclaimer))
        val terms = getString(R.string.meeting_disclaimer_terms_of_use)
        val termsStringFull = getString(R.string.meeting_disclaimer)
        val stringToFind = getString(R.string.meeting_disclaimer_terms_of_use)
        // The phrase is compiled as a regex, and its matches in the full disclaimer are counted;
        // the count picks which occurrence gets the link, so the last match is linked.
        val termsMatcher = Pattern.compile(stringToFind).matcher(termsStringFull)
        var match = 0
        while (termsMatcher.find()) {
            match++
        }
        addClickableSpan(spannable, terms, match, TermsOfUseAction(this, listNames))
        val privacy = getString(R.string.meeting_disclaimer_privacy_statement)
        val privacyStringFull = getString(R.string.meeting_disclaimer)
        // The same counting is done for the privacy phrase, and its last occurrence gets the
        // second span.
        val privacyMatcher = Pattern.compile(getString(R.string.meeting_disclaimer_privacy_statement))
            .matcher(privacyStringFull)
        match = 0
        while (privacyMatcher.find()) {
            match++
        }
        addClickableSpan(spannable, privacy, match, PrivacyStatementAction(this, listNames))
        findViewById<TextView>(R.id.meeting_disclaimer).apply {
            text = spannable
            // LinkMovementMethod is what passes taps to the ClickableSpans.
            movementMethod = LinkMovementMethod.getInstance()
        }

    }

    fun onJoinClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // With name entry enabled, pressing Join counts as accepting: analytics settings are
        // switched on only if nothing was accepted yet and the pref, true by default, allows it.
        if (nameEntryEnabled) {
            if (!analytics.isAccepted() && AppPrefs.getBoolean("com.cysadex.cp.SonicNet_724.AnalyticsEnabled", true)) {
                getAppComponents().analyticsSettings.setEnabled(true)
            }

            analytics.markAccepted()
            analytics.notifyAccepted()
        }

        val processor = meetingManager.currentSession

        // Only try and join the meeting if the meeting processor is available and joining is allowed.
        if (processor == null || !get<FeatureFlags>().canJoinMeeting()) {
            // With no session, or when the feature flag forbids joining, the same error is
            // reported as a failed Join.Start event for this meetingMode and through its own
            // report.
            MeetingError.MEETING_PROCESSOR_IS_NULL.apply {
                MeetingEvents.report(MeetingEvents.Join.Start(meetingMode), false, false, result)
                report()
            }
        } else {
            joinMeeting("Join clicked")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LOGGER.d("onNewIntent: $intent")
    }

    override fun onPause() {
        super.onPause()
        // The typed name is saved whenever the screen leaves the foreground.
        saveParticipantName()
    }

    override fun onResume() {
        LOGGER.d("onResume: $intent")
        super.onResume()
        // The name field is refilled from meetingHelper on every resume, and the button state is
        // recomputed afterwards.
        participantEntry.setText(meetingHelper.participantName)
        updateJoinButton()
    }

    /** A failed join lets the user try again. */
    fun onJoinFailed() {
        joinInProgress = false
        updateJoinButton()
    }

    private fun saveParticipantName() {
        AppPrefs
            .setString("accession meeting display name", participantEntry.text.toString(), true)
    }

    private fun updateJoinButton() {
        joinButton.isEnabled = isJoinEnabled
    }

    companion object {
        private val LOGGER = Logger2(JoinMeetingActivity::class.java)
    }
}
