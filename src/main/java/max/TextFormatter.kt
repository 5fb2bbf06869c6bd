package max

/**
 * Joins items into one text, as Kotlin's joinToString does. Bit n of [defaults] set means the
 * n-th option (separator, prefix, postfix, limit, truncated, transform) takes its default; the
 * separator is ", " by default.
 */
object TextFormatter {
    @JvmStatic
    fun format(items: Iterable<*>, separator: CharSequence?, defaults: Int): String =
        items.joinToString(if (defaults and 1 != 0 || separator == null) ", " else separator)

    /** Something that writes its own text into a builder. */
    fun interface Appender {
        fun appendTo(sb: StringBuilder)
    }
}
