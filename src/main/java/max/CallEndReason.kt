/*
 * Each constant carries the text that analytics records for that outcome.
 */
package max

/** How a click-to-dial call ended, as analytics reports it. */
enum class CallEndReason(private val text: String) {
    TARGET_NO_ANSWER("Target no answer"),
    TARGET_PHONE_BUSY("Target busy"),
    TARGET_CALL_INVALID("Invalid target number"),
    SOURCE_NO_ANSWER("Source no answer"),
    SOURCE_PHONE_BUSY("Source busy"),
    SOURCE_CALL_INVALID("Invalid source number"),
    SERVICE_UNAVAILABLE("Service unavailable"),
    CALL_TERMINATED("Call terminated"),
    FAILED("Failed"),
    LOGIC_ERROR("Logic error"),
    UNKNOWN("Unknown");

    /**
     * The analytics text is the prefixed label, e.g. TARGET_PHONE_BUSY gives "Failure - Target
     * busy", while name() still gives the constant's own name.
     */
    override fun toString(): String = "Failure - $text"
}
