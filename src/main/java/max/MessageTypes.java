package max;

/**
 * The kinds of message list rows as the lists record an expanded row: the row's TYPE plus one, so
 * that 0 means none.
 */
public final class MessageTypes {
    public static final int NONE = 0;
    public static final int VOICEMAIL = 1;
    public static final int DELIVERY_REPORT = 2;
    public static final int FAX = 3;
    public static final int REMINDER = 4;
    public static final int VIDEOMAIL = 5;

    private MessageTypes() {
    }

    /** The kind of a row of the given TYPE column value. */
    public static int fromRowType(int type) {
        return type + 1;
    }

    public static String toAnalyticsName(int kind) {
        switch (kind) {
            case VOICEMAIL:
                return "Voicemail";
            case DELIVERY_REPORT:
                return "Delivery report";
            case FAX:
                return "Fax";
            case REMINDER:
                return "Reminder";
            case VIDEOMAIL:
                return "Videomail";
            default:
                return "Unknown";
        }
    }
}
