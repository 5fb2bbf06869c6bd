package max

/**
 * Joins the parts of a log line and logs it (the joining is done only here, once).
 */
object StringUtil {
    /** The text for a log: its length only, so personal data (an email, a number) stays out of logs. */
    @JvmStatic
    fun redact(text: String?): String = if (text == null) "null" else "<${text.length} chars>"

    @JvmStatic
    fun logJoined(first: String, second: String?, log: Logger2, level: Int) {
        log.log(first + second, level)
    }

    /** A builder holding [parts] joined, for a log line to go on with. */
    @JvmStatic
    fun builder(vararg parts: String?): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) {
            builder.append(part)
        }
        return builder
    }

    /** The name of a call state (PJSUA's invite states; 100 the call has ended) for the log. */
    @JvmStatic
    fun callStateName(state: Int): String = when (state) {
        -1 -> "NONE"
        0 -> "NULL"
        1 -> "CALLING"
        2 -> "INCOMING"
        3 -> "EARLY"
        4 -> "CONNECTING"
        5 -> "CONFIRMED"
        6 -> "DISCONNECTED"
        100 -> "ENDED"
        else -> "UNKNOWN($state)"
    }
}
