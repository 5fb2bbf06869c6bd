package max

/**
 * Joins the parts of a log line and logs it (the joining is done only here, once).
 */
object StringUtil {
    @JvmStatic
    fun logJoined(first: String, second: String?, log: Logger2, level: Int) {
        log.log(first + second, level)
    }
}
