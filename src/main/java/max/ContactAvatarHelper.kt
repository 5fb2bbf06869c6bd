package max

/** The avatar a contact shows when it has no photo: its initials. */
class ContactAvatarHelper {
    companion object {
        /** Up to two initials, from the first and last words of the name ("Ada King Lovelace" → "AL"); empty for no name. */
        @JvmStatic
        fun getInitials(name: String?): String {
            val words = name.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() && it[0].isLetterOrDigit() }
            return when {
                words.isEmpty() -> ""
                words.size == 1 -> words[0].substring(0, 1).uppercase()
                else -> (words.first().substring(0, 1) + words.last().substring(0, 1)).uppercase()
            }
        }
    }
}
