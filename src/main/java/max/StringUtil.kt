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
}
