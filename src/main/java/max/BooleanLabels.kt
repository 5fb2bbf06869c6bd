package max

/** How analytics name a yes/no setting. */
object BooleanLabels {
    @JvmStatic
    fun label(value: Boolean): String = if (value) "Yes" else "No"
}
