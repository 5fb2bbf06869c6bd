package max

/** Conversation ids: a group conversation's id is a group chat (multi-user chat) address. */
object ConversationUtil {
    @JvmStatic
    fun isGroupConversation(id: String?): Boolean = RosterSource.isGroup(id)
}
