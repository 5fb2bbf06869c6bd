package max

/** Why the app could not place an outgoing VoIP call; the text is what analytics reports. */
enum class CallFailReason(private val text: String) {
    BAD_DN("Bad DN"),
    BAD_CONFIG("Bad config"),
    VOIP_CALL_ACTIVE("Active VoIP call"),
    MEETING_ACTIVE("Active meeting"),
    CELL_CALL_ACTIVE("Active mobile call"),
    VALUE_UNKNOWN("Unknown");

    override fun toString(): String = "Failure - $text"
}
