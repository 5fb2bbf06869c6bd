package max

/**
 * Analytics of chat messages.
 */
class MessageAnalytics(private val analytics: Analytics2) {

    /** Records a resend that failed: the result, the size (text length plus attachment bytes) and the attachment's media type. */
    fun reportResendFailure(result: SendResult, size: Long, mediaType: String) {
        analytics.track("User - IM - Resend failure", mapOf(
            "Result" to result.outcome.label,
            "Size" to size.toString(),
            "Media type" to mediaType
        ))
    }
}
