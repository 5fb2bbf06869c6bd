package max

/** Roster addresses: group chats live on the conference (multi-user chat) service. */
object RosterSource {
    @JvmStatic
    fun isGroup(address: String?): Boolean {
        val domain = address?.substringAfter('@', "") ?: return false
        return domain.startsWith("conference.") || domain.startsWith("muc.")
    }

    /** [address] is among the participants of the group chat [conversationId] (as ImSettings expands it). */
    fun isParticipant(conversationId: String?, address: String): Boolean = conversationId != null &&
        org.koin.core.context.GlobalContext.get().get<ImSettings>().expandRecipients(conversationId)
            .any { it.equals(address, ignoreCase = true) }
}
