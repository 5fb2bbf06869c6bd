package max;

/** String helpers for log lines. */
public final class TextUtil {
    private TextUtil() {
    }

    /** The parts joined with nothing between them; a null part appears as "null". */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Logs prefix followed by value at level. */
    public static void logConcat(String prefix, String value, Logger2 logger, int level) {
        logger.log(prefix + value, level);
    }
}
