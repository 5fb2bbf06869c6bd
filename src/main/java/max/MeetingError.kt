package max

/**
 * Why a meeting could not be started or joined, with the code reported for it. [report] logs the
 * failure.
 */
enum class MeetingError(val errorCode: Int) {
    UNKNOWN(-1),
    MEETING_PROCESSOR_IS_NULL(-2);

    /** The result reported for this failure in meeting events. */
    val result: String
        get() = name

    fun report() {
        LOG.log("Meeting failed: $name ($errorCode)", 6)
    }

    companion object {
        private val LOG = Logger2(MeetingError::class.java)
    }
}
