package max

/** Log lines ending with a number. */
object IntLogHelper {
    @JvmStatic
    fun log(text: String, value: Int, log: Logger2, level: Int) = log.log(text + value, level)
}
