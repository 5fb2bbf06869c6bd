package max;

/** Kotlin's string helpers (kotlin.text.StringsKt) under the name the files use: the members they call. */
public final class oy4 {
    private oy4() {
    }

    /** CharSequence.contains(other): whether text holds other (case-sensitive); false for a null text. */
    public static boolean t0(CharSequence text, CharSequence other) {
        return text != null && other != null && text.toString().contains(other);
    }

    /** Regex.split's check: a split limit must not be negative. */
    public static void o0(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }
}
