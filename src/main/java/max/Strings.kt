package max

/** The Kotlin text helpers the app's Java code calls (StringsKt): blank, prefix and contains tests, joining. */
object Strings {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it ?: "null" }
}
