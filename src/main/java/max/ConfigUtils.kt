package max

/** Analytics names of call manager settings. */
object ConfigUtils {
    /** The name of a call manager status code (1 default, 2 do not disturb). */
    @JvmStatic
    fun statusLabel(status: Int): String = when (status) {
        1 -> "Default"
        2 -> "Do not disturb"
        else -> "Unknown"
    }
}
