package max

/** String joins as the Java call screens build them. */
object StringHelpers {
    /** Logs the three parts joined, at [level]. */
    @JvmStatic
    fun logJoined(start: String, middle: Any?, end: String, log: Logger2, level: Int) =
        log.log(start + middle + end, level)

    /** [first] followed by [second]; a null part counts as empty. */
    @JvmStatic
    fun concat(first: String?, second: String?): String = (first ?: "") + (second ?: "")
}
