package max

/**
 * What kind of conversation a chat screen shows; passed to IMActivity in the
 * "conversation_summary_type" extra.
 */
enum class ConversationSummaryType {
    /** One to one with a contact. */
    ONE_TO_ONE,
    /** One to one with an address that matches several contacts. */
    ONE_TO_ONE_WITH_MULTIPLE_CONTACTS,
    /** One to one with an address that matches no contact. */
    NON_CONTACT,
    /** SMS to a number several contacts share. */
    SHARED_SMS_NUMBER,
    /** A group chat (its room): the type IMActivity opens one under. */
    GROUP,
    /** A group chat being started (GroupChatCreator makes its room, then opens it as GROUP). */
    GROUP_CHAT,
    /** An open chat conversation. */
    CHAT_CONVERSATION,
    /** An open group chat conversation, as the conversation screen reports itself (IMFragment.chatType). */
    CHAT_GROUP_CONVERSATION
}
