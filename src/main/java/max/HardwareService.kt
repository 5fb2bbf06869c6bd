package max

import android.content.Context
import android.media.AudioManager

/**
 * The phone's audio hardware as the message lists use it (the speaker for playback).
 */
class HardwareService(context: Context) {
    val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
