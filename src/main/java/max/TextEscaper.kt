package max

/**
 * Escapes the separators of the callback number list (":" between name and number, "|" between
 * phones) and the escape character itself with a backslash, so any name or number survives a
 * round trip through [MyPhonesCodec].
 */
object TextEscaper {
    @JvmStatic
    fun escape(text: String): String {
        val sb = StringBuilder(text.length)
        for (c in text) {
            if (c == '\\' || c == ':' || c == '|') sb.append('\\')
            sb.append(c)
        }
        return sb.toString()
    }
}
