package max

import android.content.Context
import android.media.AudioManager
import android.os.PowerManager

/**
 * The audio route of message playback: speaker or earpiece, with the screen turned off near the
 * ear (a proximity wake lock) while the earpiece is used.
 */
class SpeakerController(context: Context, private val adapter: Any?, private val useProximity: Boolean) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    private var proximityLock: PowerManager.WakeLock? = null

    var speakerOn: Boolean = false
        private set

    fun setSpeaker(on: Boolean) {
        speakerOn = on
        audioManager.mode = if (on) AudioManager.MODE_NORMAL else AudioManager.MODE_IN_COMMUNICATION
        @Suppress("DEPRECATION")
        audioManager.isSpeakerphoneOn = on
        if (!on && useProximity && proximityLock == null &&
            powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            proximityLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "app:playback").apply { acquire(10 * 60_000L) }
        } else if (on) {
            releaseLock()
        }
    }

    fun release() = release(true, true)

    /** Drops the proximity lock and/or puts the audio route back to normal. */
    fun release(releaseLock: Boolean, resetAudio: Boolean) {
        if (releaseLock) releaseLock()
        if (resetAudio) {
            audioManager.mode = AudioManager.MODE_NORMAL
            @Suppress("DEPRECATION")
            audioManager.isSpeakerphoneOn = false
            speakerOn = false
        }
    }

    private fun releaseLock() {
        proximityLock?.takeIf { it.isHeld }?.release()
        proximityLock = null
    }
}
