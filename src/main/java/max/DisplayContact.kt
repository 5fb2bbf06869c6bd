package max

/**
 * One row of the DisplayContact table: a contact as the contacts list shows it, made from one
 * server contact and the native contacts merged into it, or from one native contact alone.
 */
data class DisplayContact(
    val id: String,
    val displayName: String,
    val displayNameNormalized: String,
    val hasPhoneNumber: Boolean,
    val hasChatAddress: Boolean,
    val isMergedContact: Boolean,
    val isFavourite: Boolean,
    val lastUpdated: String,
    val androidRawContactId: Long?
) {
    companion object {
        /** Lower case without accents, as the FTS search matches it. */
        @JvmStatic
        fun normalize(name: String): String =
            java.text.Normalizer.normalize(name, java.text.Normalizer.Form.NFD)
                .replace(Regex("\\p{M}+"), "").lowercase()
    }
}
