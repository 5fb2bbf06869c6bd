package max;

/**
 * Adds no members; subclasses supply everything CoroutineScope requires.
 */
public abstract class BaseCoroutineScope implements CoroutineScope {
}
