package max;

/** What a meeting's invitee list knows of a contact beyond its addresses: its chat presence. */
public final class ContactDetail {
    private final ConversationInfo conversationInfo;

    public ContactDetail(ConversationInfo conversationInfo) {
        this.conversationInfo = conversationInfo;
    }

    public ConversationInfo getConversationInfo() {
        return conversationInfo;
    }
}
