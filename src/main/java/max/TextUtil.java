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
}
