package max

/** The columns the chat tab's list reads of a conversation (IMProvider conversations: its last message). */
object ConversationColumns {
    @JvmField
    val PROJECTION = arrayOf("_id", "conversation_id", "remote_jid", "dir", "text", "date", "type", "acked")
}
