package max

/**
 * The start-up stages whose times are reported with the start-up events: each is active while it
 * is timed and keeps the time it was reached (null until then). This version times no stage of
 * its own; the start-up events are timed by LatestEventTimeStore.
 */
enum class TrackedStage {
    ;

    @JvmField
    var timestamp: Long? = null

    fun isActive(): Boolean = timestamp != null
}
