package max

import max.Logger2 as Logger

/**
 * The settings section for meetings and calls: its rows open the ringtone pickers (the meetings
 * ringtone among them) and the call groups page. The settings screen holds one (MeetingAndCallsSettingsFragment).
 */
open class RingtoneHandler : BaseScreenFragment() {

    /** Where the section's "page opened" and "setting changed" events go. */
    val settingsAnalytics: Analytics2
        get() = analytics

    companion object {
        @JvmField
        val LOG = Logger(RingtoneHandler::class.java)
    }
}
