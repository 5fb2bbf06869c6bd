package max;

/**
 * An address, or one of its parts, that could not be prepared. Unchecked, so the parsers that do
 * not declare it (AddressParser's SneakyThrows methods) let it escape as they intend.
 */
public class ParseException extends RuntimeException {
    public ParseException(String input, Exception cause) {
        super(input, cause);
    }

    public ParseException(String input) {
        super(input);
    }

    /** The domain part is empty. */
    public static final class Empty extends ParseException {
        public Empty(String input) {
            super(input);
        }
    }
}
