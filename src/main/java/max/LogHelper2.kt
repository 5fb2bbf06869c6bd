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

    /** Logs the two texts joined at [level]. */
    @JvmStatic
    fun logJoined(prefix: String, value: String?, logger: Logger2, level: Int) = log(prefix, value, logger, level)

    /** A builder holding [parts] joined, for a log line or toString to go on with. */
    @JvmStatic
    fun newBuilder(vararg parts: String?): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) {
            builder.append(part)
        }
        return builder
    }

    /** The hash of an int field, as data classes combine their fields. */
    @JvmStatic
    fun hashOf(value: Int): Int = value.hashCode()

    /** The indexes 0 until [count]. */
    @JvmStatic
    fun range(count: Int): IntArray = IntArray(count) { it }

    /** The parts joined, as a log line names a camera and its angle. */
    @JvmStatic
    fun format(prefix: String, first: Int, middle: String, second: Int): String = prefix + first + middle + second
}
