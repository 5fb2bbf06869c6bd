package max

/** Names as the lists show them; [format] gives the initials for a contact's avatar. */
class ContactNameFormatter {
    companion object {
        /** Up to two initials: the first letters of the first and last words ("Ada Lovelace" → "AL"). */
        @JvmStatic
        fun format(name: String?): String {
            val words = name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() && it[0].isLetter() }
                ?: return ""
            if (words.isEmpty()) return ""
            val first = words.first()[0].uppercaseChar()
            return if (words.size == 1) first.toString() else "$first${words.last()[0].uppercaseChar()}"
        }
    }
}
