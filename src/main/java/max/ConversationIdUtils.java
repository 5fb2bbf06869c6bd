package max;

/** What kind of conversation an id names: a group chat, an SMS number, or one IM contact. */
public final class ConversationIdUtils {
    private ConversationIdUtils() {
    }

    public static boolean isGroupConversation(String conversationId) {
        return RecipientNameFormatter.isGroupConversationId(conversationId);
    }

    /** An SMS conversation's id is the number alone (no '@'). */
    public static boolean isSmsConversation(String conversationId) {
        return conversationId != null && conversationId.indexOf('@') < 0;
    }

    /** A conversation with one IM contact: an address that is not a group chat. */
    public static boolean isContactConversation(String conversationId) {
        return conversationId != null && !isSmsConversation(conversationId) && !isGroupConversation(conversationId);
    }
}
