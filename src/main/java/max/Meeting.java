package max;

/**
 * A meeting the user is in or joining, as the click handlers see it (the meeting service's
 * MeetingSession is one).
 */
public interface Meeting {
    /** The meeting is under way. */
    boolean isActive();

    /** The meeting is over. */
    boolean isEnded();
}
