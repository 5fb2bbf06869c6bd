@file:JvmName("CallStateListenerFactory")
package max

import com.cysadex.call.frontend.CallQualityActivity

/**
 * The call quality screen's listener on the current call: holding the call turns the call back
 * button into a close button, resuming it turns it back. Other changes don't matter to the screen.
 */
fun CallStateListener(activity: CallQualityActivity): CallStateListener = object : CallStateListener {
    override fun setHeld(callId: Int, held: Boolean) {
        activity.runOnUiThread { activity.updateCallState(if (held) CallState.OFF_HOOK else CallState.ACTIVE) }
    }

    override fun setMuted(callId: Int, muted: Boolean) {}

    override fun setRecording(callId: Int, recording: Boolean) {}

    override fun setSpeaker(route: Int) {}

    override fun setVideoEnabled(callId: Int, enabled: Boolean) {}

    override fun setVolume(volume: Int) {}
}
