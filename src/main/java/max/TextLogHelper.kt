package max

/** Log lines ending with a value. */
object TextLogHelper {
    @JvmStatic
    fun log(text: String, value: String?, log: Logger2, level: Int) = log.log(text + value, level)
}
