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

    /** The ringtone settings model, made on first use. */
    private val ringtoneViewModel by lazy { RingtoneViewModel(requireContext()) }

    fun getViewModel(): RingtoneViewModel = ringtoneViewModel

    /** A ringtone picked in the picker (request 36, the meetings ringtone) is stored. */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 36 && resultCode == android.app.Activity.RESULT_OK && data != null) {
            val uri = data.getParcelableExtra<android.net.Uri>(android.media.RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            LOG.log("Meetings ringtone picked", 4)
            getViewModel().settings.setMeetingsRingtone(uri)
        }
    }

    companion object {
        @JvmField
        val LOG = Logger(RingtoneHandler::class.java)
    }
}
