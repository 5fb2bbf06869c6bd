package max;

/** The meeting the user is in, as logout sees it: logout waits while it is active. */
public interface ZoomMeeting extends Meeting {
}
