/*
 * Base for lock-free list nodes that can also be called with a Throwable; subclasses implement
 * handle.
 */
package max;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class CancelHandler extends LockFreeLinkedListNode implements Function1<Throwable, UnitValue> {
    public abstract void handle(Throwable cause);
}
