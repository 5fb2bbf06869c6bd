/*
 * Holds a map of listeners and a deque of pending events, both created empty, behind the
 * Observable2 and Clearable types.
 */
package max;

import java.util.ArrayDeque;
import java.util.HashMap;

public final class PendingEventStore implements Observable2, Clearable {
    public final HashMap listeners;
    public ArrayDeque pendingEvents;

    public PendingEventStore() {
        this.listeners = new HashMap();
        this.pendingEvents = new ArrayDeque();
    }
}
