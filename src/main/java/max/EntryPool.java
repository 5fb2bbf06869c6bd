/*
 * Subclasses kw2 with 500 as its constructor argument and, in the c callback, puts each q93.a key
 * back into the static q93.a.d deque.
 */
package max;

import java.util.ArrayDeque;
import java.util.Objects;

public final class EntryPool extends kw2 {
    public EntryPool() {
        super(500L);
    }

    /**
     * A null key throws NullPointerException before the deque is touched; the offer runs under the
     * deque's own lock.
     */
    @Override
    public final void c(Object obj, Object obj2) {
        q93.a key = (q93.a) obj;
        Objects.requireNonNull(key);
        ArrayDeque arrayDeque = q93.a.d;
        synchronized (arrayDeque) {
            arrayDeque.offer(key);
        }
    }
}
