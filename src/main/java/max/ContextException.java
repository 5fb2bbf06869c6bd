/*
 * Unchecked exception for context failures; the no-argument form carries a fixed null-context
 * message.
 */
package max;

public final class ContextException extends RuntimeException {
    public ContextException(String str, Throwable th) {
        super(str, th);
    }

    public ContextException() {
        super("Context cannot be null");
    }

    public ContextException(Throwable th) {
        super(th);
    }
}
