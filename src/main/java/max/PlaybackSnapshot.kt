package max

/** A player's place kept while playback is interrupted (position in ms, and whether it was playing). */
class PlaybackSnapshot(@JvmField val positionMs: Int, @JvmField val wasPlaying: Boolean) {
    /** Whether playback goes on at once on resume; a list clears it to resume paused. */
    @JvmField
    var playing: Boolean = wasPlaying
}
