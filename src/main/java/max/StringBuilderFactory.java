package max;

/**
 * Starts string builders for log and display text.
 */
public final class StringBuilderFactory {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start == null ? "" : start);
    }

    /** Logs the text and the value joined, at the given level. */
    public static void logJoined(String text, Object value, Logger2 log, int level) {
        log.log(newBuilder(text).append(value).toString(), level);
    }
}
