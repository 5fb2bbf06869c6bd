package max

/**
 * The "Result" value chat actions report to analytics: "Success", or "Failure - <why>".
 */
sealed class AnalyticsResult(@JvmField val name: String) {
    object Success : AnalyticsResult("Success")

    class Failure(reason: String) : AnalyticsResult("Failure - $reason")

    override fun toString(): String = name

    companion object {
        @JvmField
        val success: AnalyticsResult = Success
    }
}
