package max

/** A row of the chat tab's list: the conversation, its last message and how many it has. */
class ConversationListItem(
    private val data: ConversationData,
    val name: String,
    val lastText: String?,
    val count: Int,
    private val participants: List<String>
) {
    fun conversationData(): ConversationData = data

    fun participants(): List<String> = participants
}
