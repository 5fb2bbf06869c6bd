package max;

public final class JsonNameOptions {
    /**
     * These are the field names recognized when reading JSON, kept in this order.
     */
    public static final JsonTokenReader.Options names = JsonTokenReader.Options.of("nm", "hd", "it");
}
