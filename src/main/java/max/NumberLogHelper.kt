package max

/** Log lines with a number in them. */
object NumberLogHelper {
    @JvmStatic
    fun logLong(text: String, value: Long, log: Logger2, level: Int) = log.log(text + value, level)

    @JvmStatic
    fun logInt(start: String, value: Int, end: String, log: Logger2, level: Int) = log.log(start + value + end, level)
}
