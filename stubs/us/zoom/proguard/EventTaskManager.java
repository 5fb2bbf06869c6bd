// Stand-in for the meeting SDK's EventTaskManager, which the host provides: runs UI actions against its element on the main thread while the element is active, and holds them until it is.
package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;

public class EventTaskManager {
    private final IUIElement element;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventAction> pending = new ArrayList<>();
    private boolean active;

    public EventTaskManager(IUIElement element) {
        this.element = element;
    }

    public void push(EventAction action) {
        handler.post(() -> {
            if (active) {
                action.run(element);
            } else {
                pending.add(action);
            }
        });
    }

    public void setActive(boolean active) {
        this.active = active;
        if (active && !pending.isEmpty()) {
            List<EventAction> actions = new ArrayList<>(pending);
            pending.clear();
            for (EventAction action : actions) {
                action.run(element);
            }
        }
    }

    public List<EventAction> getPending() {
        return new ArrayList<>(pending);
    }
}
