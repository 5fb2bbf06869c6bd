package max;

import android.os.Handler;

import java.util.ArrayDeque;

/**
 * Hands queued events to a receiver one at a time on a handler. When the queue is found empty on a
 * run, avoidEmptyDispatch lets the next enqueue post a new run.
 */
public final class Dispatcher {

    /** A queued event and when it was queued. */
    public static final class Slot {
        public final Object event;
        public int timestamp;

        public Slot(Object event, int timestamp) {
            this.event = event;
            this.timestamp = timestamp;
        }
    }

    /** Gets the queued events. */
    public interface Receiver {
        void onEvent(Object event);
    }

    private final ArrayDeque<Slot> queue = new ArrayDeque<>();
    private final Handler handler;
    private final Receiver receiver;
    private boolean scheduled;

    public Dispatcher(Handler handler, Receiver receiver) {
        this.handler = handler;
        this.receiver = receiver;
    }

    public synchronized void enqueue(Object event) {
        queue.add(new Slot(event, (int) (android.os.SystemClock.uptimeMillis() / 1000)));
        if (!scheduled) {
            scheduled = true;
            handler.post(this::dispatchNext);
        }
    }

    private void dispatchNext() {
        Slot slot;
        synchronized (this) {
            slot = queue.poll();
            if (slot == null) {
                avoidEmptyDispatch();
                return;
            }
        }
        receiver.onEvent(slot.event);
        synchronized (this) {
            if (!queue.isEmpty()) {
                handler.post(this::dispatchNext);
            } else {
                scheduled = false;
            }
        }
    }

    /** With nothing queued no further runs are posted. */
    public synchronized void avoidEmptyDispatch() {
        if (queue.isEmpty()) {
            scheduled = false;
        }
    }
}
