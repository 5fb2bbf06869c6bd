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
}
