package max

/**
 * A contact of the chat roster (or a number for SMS, or a group chat): its name, its address,
 * the alias of a group chat, what is known of it, and whether it is a favourite.
 */
data class RosterEntry(
    val name: String?,
    val address: String,
    val groupAlias: String?,
    val info: ConversationInfo?,
    val isFavorite: Boolean
) {
    /** The roster table's columns (IMProvider.ROSTER_URI), in the order rows are read. */
    object Columns {
        @JvmField
        val PROJECTION = arrayOf("_id", "registration_name", "lync_address", "contact_type", "default_name",
            "presence", "availability", "status_text")
    }

    companion object {
        /** An SMS number's entry, named by the number as the formatter shows it. */
        @JvmStatic
        fun forNumber(number: String, address: String, formatter: NumberFormatter): RosterEntry =
            RosterEntry(formatter.formatForDisplay(number), address, null, null, false)
    }
}

/** A roster entry within the conversation it is listed for (a group chat's id, or a registration name). */
data class RosterItem(val conversationId: String, val entry: RosterEntry)

/** A group chat: its room address, subject and alias. */
data class GroupChatEntry(val address: String, val name: String?, val alias: String?)
