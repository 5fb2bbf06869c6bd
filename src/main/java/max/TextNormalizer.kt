package max

/**
 * Splits a text into its characters, so each one can be spoken on its own (for example the
 * letters under a dialpad key).
 */
object TextNormalizer {
    @JvmStatic
    fun normalize(text: CharSequence): List<Char> = text.toList()
}
