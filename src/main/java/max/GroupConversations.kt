package max

/** Tells group chat conversations from the others by their id (see RecipientNameFormatter). */
class GroupConversations {
    companion object {
        fun isGroupConversation(conversationId: String?): Boolean =
            RecipientNameFormatter.isGroupConversationId(conversationId)
    }
}
