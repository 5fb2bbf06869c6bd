/*
 * Checked exception pairing a message with an int error type. toString prints the
 * NumberParseException.ErrorType constant at that ordinal, so errorType must lie within that
 * enum's range or toString throws.
 */
package max;

public final class ErrorCodeException extends Exception {

    public ErrorCodeException(int errorType, String message) {
        super(message);
        this.message = message;
        this.errorType = errorType;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Error type: ");
        builder.append(com.google.i18n.phonenumbers.NumberParseException.ErrorType.values()[this.errorType]);
        builder.append(". ");
        builder.append(this.message);
        return builder.toString();
    }

    public String message;
    public int errorType;
}
