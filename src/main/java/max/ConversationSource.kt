package max

/**
 * Answers questions about the conversations of the chat store: which are group chats (their id is
 * the room's address, see RecipientNameFormatter) and whether the user is still in one.
 */
class ConversationSource {

    /** Whether the user has joined this group chat's room on the current chat connection. */
    fun isParticipant(conversationId: String): Boolean = GroupChatManager.current?.get(conversationId) != null

    companion object {
        @JvmStatic
        fun isGroupConversationId(conversationId: String?): Boolean = RecipientNameFormatter.isGroupChatAddress(conversationId)
    }
}
