/*
 * Sorts a conversation id into one of four int kinds for analytics and turns a kind into its
 * report name.
 */
package max;

/** The kinds of conversation analytics report, with their names. */
public final class ConversationTypes {
    public static final int CONTACT = 0;
    public static final int GROUP = 1;
    public static final int SMS = 2;
    /** Several conversations of different kinds. */
    public static final int MIXED = 3;

    private ConversationTypes() {
    }

    /**
     * The group check runs first, so an id both checks accept counts as GROUP, and an id neither
     * accepts falls to CONTACT; MIXED never comes from here.
     */
    public static int typeOf(String conversationId) {
        if (ConversationIdUtils.isGroupConversation(conversationId)) {
            return GROUP;
        }
        return ConversationIdUtils.isSmsConversation(conversationId) ? SMS : CONTACT;
    }

    /**
     * Any value other than 0, 1 or 2 reports as "Mixed", MIXED (3) included.
     */
    public static String nameOf(int type) {
        switch (type) {
            case CONTACT:
                return "IM";
            case GROUP:
                return "Group";
            case SMS:
                return "SMS";
            default:
                return "Mixed";
        }
    }
}
