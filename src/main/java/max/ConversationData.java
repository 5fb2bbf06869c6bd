package max;

/**
 * What the chat tab's list knows of a conversation: its id(s), the contact it is with (if any) and
 * its kind. A group chat also has the user's state in it and whether it is muted.
 */
public abstract class ConversationData {
    private final String[] ids;
    private final String contactId;

    ConversationData(String[] ids, String contactId) {
        this.ids = ids;
        this.contactId = contactId;
    }

    public String[] conversationIds() {
        return ids;
    }

    /** The phone book contact the conversation is with, or null. */
    public String contactId() {
        return contactId;
    }

    /** The contact's details screen offers no chat (it was opened from one). */
    public boolean preventChat() {
        return true;
    }

    public abstract ConversationSummaryType summaryType();

    public static final class OneToOne extends ConversationData {
        public OneToOne(String[] ids, String contactId) {
            super(ids, contactId);
        }

        @Override
        public ConversationSummaryType summaryType() {
            return contactId() == null ? ConversationSummaryType.NON_CONTACT : ConversationSummaryType.ONE_TO_ONE;
        }
    }

    /** participantState: 0 invited, 1 joined, 2 left; muteState: 0 not muted. */
    public static final class Group extends ConversationData {
        public final int participantState;
        public final int muteState;

        public Group(String id, int participantState, int muteState) {
            super(new String[]{id}, null);
            this.participantState = participantState;
            this.muteState = muteState;
        }

        @Override
        public ConversationSummaryType summaryType() {
            return ConversationSummaryType.GROUP;
        }
    }
}
