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
        @JvmField
        val success: AnalyticsResult = Success
    }
}
