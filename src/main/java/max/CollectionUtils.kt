package max

/** List helpers; Kotlin collection calls as the Java code in this package makes them. */
object CollectionUtils {
    /**
     * The list without its first item (an empty list stays empty): the switch dialog without
     * "this device", which needs the account call monitoring's report.
     */
    @JvmStatic
    fun <T> trimList(list: List<T>): List<T> = list.drop(1)
    /** list.toList(): a copy that no longer changes with the original. */
    @JvmStatic
    fun <T> copyOf(elements: Iterable<T>): List<T> = elements.toList()

    /** list.firstOrNull(). */
    @JvmStatic
    fun <T> firstOrNull(elements: List<T>): T? = elements.firstOrNull()

    /** joinToString(separator, prefix, postfix); null prefix and postfix are empty (bits of mask default them). */
    @JvmStatic
    fun <T> joinToString(elements: Iterable<T>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?,
                         truncated: CharSequence?, mask: Int): String =
        elements.joinToString(separator, prefix ?: "", postfix ?: "")
}
