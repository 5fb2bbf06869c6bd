/*
 * Keeps the main activity's call bar in step with meeting state while the activity is resumed.
 * repeatOnLifecycle starts MeetingStateCollector on each resume and cancels it when the activity
 * drops below RESUMED, so collection restarts every time. The collector feeds each distinct
 * meeting-active value to MeetingBarUpdater. The updater chooses, in priority order, among four
 * outcomes: a meeting-styled bar, the ordinary call bar, leaving the bar untouched during a GSM
 * call, or hiding and resetting it.
 */
package max

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.main.frontend.MainActivity
import com.cysadex.pjsip.PJSUA
import com.cysadex.util.tinted.TintedImageView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class MeetingStateObserverCoroutine(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; implementing this function type lets the instance be passed
     * where a scope block is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() = activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        MeetingStateCollector(activity).run()
    }

    class MeetingStateCollector(private val activity: MainActivity) {
        suspend fun run() {
            // With meetings disabled, nothing is collected, and the bar keeps whatever state it
            // had until the next resume.
            if (activity.callState.isMeetingEnabled()) {
                // distinctUntilChanged skips repeated equal values, but the first value after each
                // resume always reaches the updater because the flow is collected anew.
                activity.meetingManager.observeMeetingActive()
                    .distinctUntilChanged()
                    .collect { isMeetingActive ->
                        MeetingBarUpdater(activity).run(isMeetingActive)
                    }
            }
        }

        class MeetingBarUpdater(private val activity: MainActivity) {
            suspend fun run(isMeetingActive: Boolean) {
                // A null callStatus counts as having no active call.
                val hasActiveCall = activity.callStatus?.getCalls()?.isNotEmpty() == true
                // A null statusObservable counts as not being within GSM, so the bar can still be
                // hidden.
                val isWithinGsm =
                    activity.statusObservable?.matches(activity.latestCallState) == true

                // Checking the meeting flag first means an active meeting overrides an active call
                // in the bar.
                if (isMeetingActive) {
                    activity.findCachedView(R.id.callAvailableBar).visibility = View.VISIBLE
                    activity.findCachedView(R.id.callAvailableBar).contentDescription =
                        activity.getString(R.string.return_to_active_meeting_contdesc)

                    (activity.findCachedView(R.id.callTextTop) as TextView).apply {
                        setText(R.string.return_to_meeting_bar_active_meeting)
                    }

                    (activity.findCachedView(R.id.callTextBottom) as TextView).apply {
                        setText(R.string.return_to_meeting_bar_tap_to_return)
                    }

                    (activity.findCachedView(R.id.contactPictureContainer) as FrameLayout).apply {
                        background = ContextCompat.getDrawable(activity, R.drawable.circle_background)
                    }

                    (activity.findCachedView(R.id.callInitials) as TextView).apply {
                        // Hiding the initials and user icon leaves the meeting icon as the only
                        // picture in the circle.
                        visibility = View.GONE
                    }

                    (activity.findCachedView(R.id.callUserIcon) as ImageView).apply {
                        visibility = View.GONE
                    }

                    (activity.findCachedView(R.id.meetingIcon) as TintedImageView).apply {
                        visibility = View.VISIBLE
                    }

                    // This listener is only removed in the final branch, when the bar is hidden.
                    // Like the meetings page's return button, it asks the app service to bring the
                    // meeting back into view.
                    activity.findCachedView(R.id.callAvailableBar).setOnClickListener {
                        activity.startService(Intent(activity, AppService::class.java)
                            .setAction("com.cysadex.cp.SonicNet_724.meeting.RETURN_TO_MEETING"))
                    }

                } else if (hasActiveCall) {
                    activity.findCachedView(R.id.callAvailableBar).visibility = View.VISIBLE
                    activity.findCachedView(R.id.callAvailableBar).contentDescription =
                        activity.getString(R.string.return_to_active_call_contdesc)
                    // The bar is filled from the first tab's id and the call PJSUA reports as
                    // current.
                    activity.updateCallBar(activity.getFirstTabId(), PJSUA.getCurrentCallInfo())

                } else if (isWithinGsm) {
                    // Leave the call bar be

                } else {
                    // Reached only when there is no meeting, no active call and no GSM match.
                    activity.findCachedView(R.id.callAvailableBar).visibility = View.GONE
                    activity.resetCallBarViews()
                    activity.findCachedView(R.id.callAvailableBar).setOnClickListener(null)
                }
            }
        }
    }
}
