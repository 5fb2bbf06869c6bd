package max

/** Values as analytics records them. */
object AnalyticsValues {
    @JvmStatic
    fun fromBoolean(value: Boolean): String = AnalyticsFormat.format(value)
}
