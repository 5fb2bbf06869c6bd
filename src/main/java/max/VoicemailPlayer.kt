package max

import android.media.MediaPlayer

/**
 * Plays one message body through a MediaPlayer, from its download (a file being filled) or a
 * stream. [active] is set once playback has been started; [prepared] once the player can report
 * its duration.
 */
class VoicemailPlayer(@JvmField val download: DownloadRequest) {
    @JvmField val mediaPlayer: MediaPlayer = MediaPlayer()
    @JvmField var active: Boolean = false
    @JvmField var streaming: Boolean = false
    @JvmField var prepared: Boolean = false
    @JvmField var state: Int = STATE_IDLE

    val isPlaying: Boolean
        get() = prepared && state != STATE_RELEASED && mediaPlayer.isPlaying

    /** Prepares the player on [source] (its file when not streaming) and starts at [positionMs]. */
    fun start(source: PlaybackSource?, positionMs: Int) {
        val path = if (source == null || !source.streaming) download.file.path else source.uri.toString()
        streaming = source?.streaming == true
        mediaPlayer.reset()
        prepared = false
        state = STATE_IDLE
        mediaPlayer.setDataSource(path)
        mediaPlayer.setOnPreparedListener {
            prepared = true
            if (positionMs > 0) it.seekTo(positionMs)
            if (state == STATE_IDLE) {
                it.start()
                state = STATE_PLAYING
            }
        }
        mediaPlayer.setOnCompletionListener {
            state = STATE_COMPLETED
            active = false
        }
        active = true
        mediaPlayer.prepareAsync()
    }

    fun pause() {
        if (isPlaying) mediaPlayer.pause()
        if (state == STATE_PLAYING || (active && !prepared)) state = STATE_PAUSED
    }

    /** Carries on from [snapshot], preparing the player again on [source] when it was reset. */
    fun resume(snapshot: PlaybackSnapshot, source: PlaybackSource?) {
        if (prepared) {
            mediaPlayer.seekTo(snapshot.positionMs)
            if (snapshot.playing) {
                mediaPlayer.start()
                state = STATE_PLAYING
            }
        } else {
            start(source, snapshot.positionMs)
        }
    }

    fun savePosition(): PlaybackSnapshot =
        PlaybackSnapshot(if (prepared) mediaPlayer.currentPosition else 0, isPlaying)

    /** How far playback is, 0 to 1. */
    fun getProgress(): Float {
        if (!prepared) return 0f
        val duration = mediaPlayer.duration
        return if (duration > 0) mediaPlayer.currentPosition.toFloat() / duration else 0f
    }

    fun getPositionSeconds(): Float = if (prepared) mediaPlayer.currentPosition / 1000f else 0f

    fun release() {
        LOG.debug("Releasing player for $download")
        state = STATE_RELEASED
        active = false
        prepared = false
        mediaPlayer.release()
    }

    companion object {
        @JvmField val LOG = Logger2(VoicemailPlayer::class.java)
        const val STATE_IDLE = 0
        const val STATE_PLAYING = 1
        const val STATE_PAUSED = 2
        const val STATE_COMPLETED = 3
        const val STATE_INTERRUPTED = 4
        const val STATE_RELEASED = 5
    }
}
