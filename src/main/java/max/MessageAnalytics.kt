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

    /** A mailbox list row's analytics properties: its kind, length and flags (see MessageMapper). */
    fun buildProperties(cursor: android.database.Cursor): EventTracker {
        val properties = EventTracker()
        properties.putAll(MessageMapper().toEventParams(cursor))
        return properties
    }
}
