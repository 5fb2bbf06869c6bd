/*
 * Shows the meetings page's four buttons and keeps them in step with the current meeting and with
 * the engine state that arrives by broadcast. The receiver registered in onCreate stores each
 * broadcast state and calls updateUI, which also runs on every resume but does nothing until
 * onCreateView has found the buttons. Clicks pass a 500 ms debounce, then create a meeting through
 * MeetingHelper, open the join screen, ask AppService to bring the meeting back, or open the
 * meeting web page in a browser.
 */
package max

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.button.MaterialButton
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.meeting.frontend.JoinMeetingActivity

import okhttp3.HttpUrl
import max.BaseLifecycleFragment as BaseFragment

import org.koin.core.component.get

import us.zoom.sdk.MeetingStatus

class MeetingsFragment : BaseFragment(), View.OnClickListener {

    private lateinit var ourView: View
    /**
     * Stays false until onCreateView has assigned the lateinit buttons; the receiver can fire
     * after onCreate but before the view exists, and touching an unassigned button would throw.
     */
    private var viewReady = false

    private lateinit var createButton: MaterialButton
    private lateinit var scheduleButton: MaterialButton
    private lateinit var joinButton: MaterialButton
    private lateinit var returnButton: MaterialButton

    private lateinit var meetingHelper: MeetingHelper

    /**
     * Elapsed realtime of the last click, ignored or not; it starts at 0, so the first click
     * passes once the device has been up for more than 500 ms.
     */
    private var lastClickTime: Long = 0
    private val clickIntervalMs = 500

    private var meetingState: MeetingStatus? = MeetingStatus.MEETING_STATUS_IDLE

    private val meetingStateReceiver: ActionBroadcastReceiver =
            object : ActionBroadcastReceiver("com.cysadex.cp.SonicNet_724.meeting.MEETING_STATE_CHANGE") {
                override fun onReceive(context: Context, intent: Intent) {
                    // The safe cast stores null when the extra is missing or is not a
                    // MeetingStatus, and updateUI treats null like any state other than
                    // connecting.
                    meetingState = intent.getSerializableExtra("meeting state") as? MeetingStatus
                    updateUI()
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity, used by hostContext, throws if the fragment is detached; onCreate runs
        // after attachment, so the helper gets the hosting activity.
        meetingHelper = MeetingHelper(hostContext, listView, meetingStateProvider)
        meetingStateReceiver.register()
    }

    override fun onDestroy() {
        super.onDestroy()
        meetingStateReceiver.unregister()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        ourView = inflater.inflate(R.layout.fragment_meetings, container, false)

        createButton = ourView.findViewById(R.id.create_meeting_button)
        scheduleButton = ourView.findViewById(R.id.schedule_meeting_button)
        joinButton = ourView.findViewById(R.id.join_meeting_button)
        returnButton = ourView.findViewById(R.id.return_to_meeting_button)

        createButton.setOnClickListener(this)
        scheduleButton.setOnClickListener(this)
        joinButton.setOnClickListener(this)
        returnButton.setOnClickListener(this)

        viewReady = true
        // Kept hidden until updateUI decides each button's visibility, so the layout's default
        // buttons never flash on screen.
        ourView.visibility = View.INVISIBLE

        // Style the subtitle of the schedule button text differently from the main text
        val main = getString(R.string.schedule_a_meeting)
        val subtitle = getString(R.string.schedule_a_meeting_tooltip)
        val spanned = SpannableStringBuilder()
        spanned.append(main)
        spanned.append('\n')
        spanned.append(subtitle)

        // The spans start at the newline and end at the text's end, for example an 8-character
        // main and a 4-character subtitle give start 8 and end 13, covering "\n" plus the
        // subtitle.
        val start = main.length
        val end = start + subtitle.length + 1
        spanned.setSpan(TextAppearanceSpan(
                context,
                R.style.Material_Button_TextAppearance_Small_No_Caps),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        spanned.setSpan(StyleSpan(Typeface.ITALIC),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        scheduleButton.text = spanned

        return ourView
    }

    override fun onResume() {
        super.onResume()
        updateUI()
    }

    private fun updateUI() {
        if (!viewReady) {
            return
        }

        // When in a meeting the create button invites to it; it is hidden while connecting.
        // The join button is shown only when neither in nor connecting to a meeting, and the
        // return button only when in or connecting to one.
        // The create and schedule buttons are hidden if the meetings feature is off.
        val featureService: FeatureService = get()
        val isMeetingFeatureOn = featureService.isMeetingFeatureOn
        val meetingInfo = meetingStateProvider.currentMeetingInfo()
        // An active meeting wins over a connecting engine state, because this branch is tested
        // first.
        if (meetingInfo?.isActive() == true) {
            createButton.text = getString(R.string.invite_to_current_meeting)
            createButton.visibility = View.VISIBLE
            joinButton.visibility = View.GONE
            returnButton.visibility = View.VISIBLE
        } else if (meetingState == MeetingStatus.MEETING_STATUS_CONNECTING) {
            createButton.visibility = View.GONE
            joinButton.visibility = View.GONE
            returnButton.visibility = View.VISIBLE
        } else {
            createButton.text = getString(R.string.create_a_meeting)
            createButton.visibility = View.VISIBLE
            joinButton.visibility = View.VISIBLE
            returnButton.visibility = View.GONE
        }
        scheduleButton.visibility = View.VISIBLE

        // This check comes after the state branches so that it overrides whatever they set for the
        // create and schedule buttons.
        if (!isMeetingFeatureOn) {
            createButton.visibility = View.GONE
            scheduleButton.visibility = View.GONE
        }

        // Undoes the disabling done by a create click.
        createButton.isEnabled = true

        ourView.visibility = View.VISIBLE
    }

    override fun onClick(source: View) {
        // Discard repeated button presses
        val clickTime = SystemClock.elapsedRealtime()
        // With clicks at 1000 and 1300 ms the gap is 300, not over 500, so the second is dropped;
        // since lastClickTime is updated anyway, a steady burst every 300 ms keeps being dropped.
        if (clickTime - lastClickTime > clickIntervalMs) {
            when (source.id) {
                R.id.create_meeting_button -> {

                    // Disable the button right away so that further clicks are ignored; it is
                    // enabled again if the meeting can't be created or when the UI is updated.
                    createButton.isEnabled = false
                    LOG.info("Clicked 'Create'")

                    val helper = meetingHelper
                    val meetingInfo = helper.meetingStateProvider.currentMeetingInfo()
                    // If already in a meeting, connecting or on a call, nothing happens here and
                    // the button stays disabled until the next updateUI.
                    if (!helper.isInMeeting && !helper.isConnecting && !helper.isOnCall(null)) {
                        if (meetingInfo != null &&
                                helper.get<MeetingProcessorHolder>().isProcessorAvailable()) {
                            // The event name depends on whether the current meeting is already in
                            // progress: adding a participant to it or creating a new one.
                            Analytics2.track(
                                    helper.analytics,
                                    if (meetingInfo.isMeetingInProgress()) "Adding Participant to Meeting"
                                    else "User Created new Meeting",
                                    "From",
                                    "Scratch")
                            helper.createMeeting(null, 1, null)
                        } else {
                            // Reached when there is no meeting info or no processor; the button is
                            // enabled again so the user can retry.
                            MeetingError.MEETING_PROCESSOR_IS_NULL.report()
                            createButton.isEnabled = true
                        }
                    }
                }

                R.id.join_meeting_button -> {
                    LOG.info("Clicked 'Join'")

                    // Take the user to the join meeting activity only if they are not already in a
                    // meeting
                    if (!meetingHelper.isInMeeting) {
                        startActivity(Intent(activity, JoinMeetingActivity::class.java))
                    }
                }

                R.id.return_to_meeting_button -> {
                    // Send an intent to the app service telling it to bring the meeting back into
                    // view
                    val intent = Intent(activity, AppService::class.java)
                    // AppService handles this action by bringing the meeting back into view.
                    intent.action = "com.cysadex.cp.SonicNet_724.meeting.RETURN_TO_MEETING"
                    requireActivity().startService(intent)
                }

                R.id.schedule_meeting_button -> {
                    LOG.info("Clicked 'Schedule & View Upcoming Meetings'")

                    // Open the meeting web UI in a browser
                    val url = HttpUrl.Builder()
                            .scheme("https")
                            .host(meetingHelper.meetingConfig.webHost)
                            .addPathSegments("meeting")
                            .build()
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
                    val helper = meetingHelper
                    // resolveActivity returns null when no installed app handles the view intent,
                    // which is then reported with a toast.
                    if (intent.resolveActivity(helper.context.packageManager) != null) {
                        helper.context.startActivity(intent)
                    } else {
                        MeetingHelper.LOG.log("Browser is not installed, not launching Meeting Web UI")
                        helper.toaster.show(R.string.schedule_a_meeting_error_no_browser)
                    }
                    // Tracked whether or not a browser was found.
                    helper.telephonyHelper.analytics.track("User - Meeting - Open browser options", null)
                }
            }
        }
        // Set after the when block, so even a dropped click pushes the debounce window forward.
        lastClickTime = SystemClock.elapsedRealtime()
    }

    /** The screen the page is in. */
    private val hostContext: Context
        get() = requireActivity()

    /** The session the page's meeting helper works with. */
    private val listView: CallScreenModel
        get() = get()

    /** The meeting manager: the meeting under way and the meeting engine's state. */
    private val meetingStateProvider: CallServiceProvider
        get() = get()

    companion object {
        // Used for the click log lines.
        private val LOG = Logger2(MeetingsFragment::class.java)
    }
}
