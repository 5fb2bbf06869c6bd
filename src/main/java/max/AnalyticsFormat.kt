package max

/** Values as analytics records them. */
object AnalyticsFormat {
    @JvmStatic
    fun format(value: Boolean): String = if (value) "Yes" else "No"
}
