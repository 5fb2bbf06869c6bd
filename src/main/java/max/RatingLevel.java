package max;

/**
 * The band a star rating (0 to 5) falls in, as the "User - Rate app" event reports it. A rating of
 * 0 means the question was left blank.
 */
public enum RatingLevel {
    NONE("Not rated"),
    NEGATIVE("Negative"),
    NEUTRAL("Neutral"),
    POSITIVE("Positive");

    public final String label;

    RatingLevel(String label) {
        this.label = label;
    }

    /** 1 to 2.5 stars is negative, 3 neutral, above 3 positive; null or 0 is not rated. */
    public static RatingLevel of(Float rating) {
        if (rating == null || rating <= 0f) {
            return NONE;
        }
        if (rating < 3f) {
            return NEGATIVE;
        }
        return rating > 3f ? POSITIVE : NEUTRAL;
    }
}
