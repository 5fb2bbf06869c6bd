/*
 * Reports that Koin has no Android Context; it subclasses Throwable directly, so it is a checked
 * type.
 */
package max;

public final class MissingContextException extends Throwable {
    public MissingContextException() {
        super("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
    }
}
