package max;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells its listeners when work meant for the server failed because the device is offline. */
public final class Notifier {

    public interface Listener {
        void onOfflineFailed(Object item);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** item is what failed, or null when the failure is not about one item. */
    public void dispatchOfflineFailed(Object item) {
        for (Listener listener : listeners) {
            listener.onOfflineFailed(item);
        }
    }
}
