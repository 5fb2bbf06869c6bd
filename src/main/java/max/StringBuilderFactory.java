package max;

/**
 * Starts string builders for log and display text.
 */
public final class StringBuilderFactory {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start == null ? "" : start);
    }
}
