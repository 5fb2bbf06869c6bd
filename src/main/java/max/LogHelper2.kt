package max

/**
 * Logs a message made of a fixed prefix and a value (already redacted by the caller) at a level.
 */
object LogHelper2 {
    @JvmStatic
    fun log(prefix: String, value: String?, logger: Logger2, level: Int) = logger.log(prefix + value, level)

    @JvmStatic
    fun logConcat(prefix: String, value: String?, logger: Logger2, level: Int) = log(prefix, value, logger, level)

    @JvmStatic
    fun logWithValue(prefix: String, value: String?, logger: Logger2, level: Int) = log(prefix, value, logger, level)

    @JvmStatic
    fun logMessage(prefix: String, value: String?, logger: Logger2, level: Int) = log(prefix, value, logger, level)

    @JvmStatic
    fun logValue(prefix: String, value: String?, logger: Logger2, level: Int) = log(prefix, value, logger, level)

    @JvmStatic
    fun logWithDetail(prefix: String, value: String?, logger: Logger2, level: Int) = log(prefix, value, logger, level)

    /** The analytics name of a call manager ring target code (1 account, 2 together, 3 order, 4 forward). */
    @JvmStatic
    fun targetLabel(target: Int): String = when (target) {
        1 -> "Ring account"
        2 -> "Ring together"
        3 -> "Ring in order"
        4 -> "Forward"
        else -> "Unknown"
    }
}
