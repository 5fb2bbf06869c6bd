package max;

/**
 * Invoked as a function of a Throwable; subclasses handle the cause.
 */
public abstract class CancelHandler extends ListNode implements Function1<Throwable, UnitValue> {
    public abstract void handle(Throwable cause);
}
