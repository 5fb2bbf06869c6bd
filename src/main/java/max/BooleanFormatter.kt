package max

/** Booleans as analytics records them. */
object BooleanFormatter {
    @JvmStatic
    fun format(value: Boolean): String = AnalyticsFormat.format(value)
}
