package max;

/** Why a logout the user asked for cannot go ahead now. */
public enum LogoutResult {
    IN_CALL,
    IN_MEETING
}
