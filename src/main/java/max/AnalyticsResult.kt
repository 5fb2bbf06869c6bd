package max

/**
 * The "Result" value chat actions report to analytics: "Success", or "Failure - <why>".
 */
sealed class AnalyticsResult(@JvmField val name: String) {
    /** The same text, as analytics properties name it. */
    @JvmField
    val label: String = name

    object Success : AnalyticsResult("Success")

    class Failure(reason: String) : AnalyticsResult("Failure - $reason")

    override fun toString(): String = name

    companion object {
        // Read on each use: a stored copy would be null when Success is the first of these
        // classes to load, as it is still being made while this companion is.
        @JvmStatic
        val success: AnalyticsResult get() = Success
    }
}
