package max;

import android.content.Context;

import com.cysadex.cp.SonicNet_724.R;

/**
 * The text of a group chat event row. Event types: 0 created, 1 joined, 2 left, 3 removed, 4 subject
 * changed (the extra is the new subject), 5 invited, 6 declined, 7 chat ended, 8 removed by (a
 * second participant is removed), 9 the user left, 10 invited by (a second participant is invited).
 */
public final class GroupEventText {
    public static final int CREATED = 0;
    public static final int JOINED = 1;
    public static final int LEFT = 2;
    public static final int REMOVED = 3;
    public static final int SUBJECT_CHANGED = 4;
    public static final int INVITED = 5;
    public static final int DECLINED = 6;
    public static final int CLOSED = 7;
    public static final int REMOVED_BY = 8;
    public static final int YOU_LEFT = 9;
    public static final int INVITED_BY = 10;

    private GroupEventText() {
    }

    /** Whether the event's text names a participant (the row's address column). */
    public static boolean showsParticipant(int type) {
        return type != CLOSED && type != YOU_LEFT;
    }

    public static String describe(Context context, int type, String participant, String otherParticipant, String extra) {
        String who = participant == null ? "" : participant;
        String other = otherParticipant == null ? "" : otherParticipant;
        switch (type) {
            case CREATED:
                return context.getString(R.string.im_group_event_created, who);
            case JOINED:
                return context.getString(R.string.im_group_event_joined, who);
            case LEFT:
                return context.getString(R.string.im_group_event_left, who);
            case REMOVED:
                return context.getString(R.string.im_group_event_removed, who);
            case SUBJECT_CHANGED:
                return context.getString(R.string.im_group_event_subject, who, extra == null ? "" : extra);
            case INVITED:
                return context.getString(R.string.im_group_event_invited, who);
            case DECLINED:
                return context.getString(R.string.im_group_event_declined, who);
            case CLOSED:
                return context.getString(R.string.im_group_event_closed);
            case REMOVED_BY:
                return context.getString(R.string.im_group_event_removed_by, who, other);
            case YOU_LEFT:
                return context.getString(R.string.im_group_event_you_left);
            case INVITED_BY:
                return context.getString(R.string.im_group_event_invited_by, who, other);
            default:
                return extra == null ? "" : extra;
        }
    }
}
