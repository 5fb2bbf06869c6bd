package max;

/**
 * Why the call-rating screen was not shown after a call (reported to analytics).
 */
public enum RatingReason {
    CALL_RATING_DISABLED("Call rating disabled"),
    QUALITY_PROBLEM("Call quality screen displayed"),
    CALL_TOO_SHORT("Call too short"),
    RANDOM_CHANCE("Probability too low"),
    SCREEN_LOCKED("Screen locked"),
    APP_IN_BACKGROUND("App in background"),
    ANOTHER_CALL_OR_MEETING("Another call or meeting in progress");

    public final String label;

    RatingReason(String label) {
        this.label = label;
    }
}
