package max;

/**
 * Appends each part to the builder (null as "null") and returns the text.
 */
public final class StringBuilderHelper {
    public static String appendAll(StringBuilder builder, Object... parts) {
        if (parts != null) {
            for (Object part : parts) {
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
