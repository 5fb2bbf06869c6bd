package max;

public final class ErrorCodeException extends Exception {

    public ErrorCodeException(int errorType, String message) {
        super(message);
        this.message = message;
        this.errorType = errorType;
    }

    /**
     * Builds "Error type: <description>. <message>" from the public fields. Reassigning message
     * therefore changes this text but not getMessage.
     */
    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderFactory2.newBuilder("Error type: ");
        builder.append(ErrorTypes.describe(this.errorType));
        builder.append(". ");
        builder.append(this.message);
        return builder.toString();
    }

    public String message;
    public int errorType;
}
