package max;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The player's listeners (PlayerEventListener): an event is handed to each of them in the order
 * they were added.
 */
public final class ListenerRegistry<T> {

    /** One event, run once for each listener. */
    public interface Event {
        void invoke(Object listener);
    }

    private final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();

    public void add(T listener) {
        listeners.add(listener);
    }

    public void remove(T listener) {
        listeners.remove(listener);
    }

    public void sendEvent(Event event) {
        for (T listener : listeners) {
            event.invoke(listener);
        }
    }
}
