package max;

/**
 * Starts a StringBuilder with a first piece of text.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder startWith(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    public static StringBuilder start(String text) {
        return startWith(text);
    }
}
