// Stand-in for the meeting SDK's EventTaskManager, which the host provides: runs queued UI actions on the main thread against the UI element that is resumed, and holds them while none is.
package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;

/**
 * Pushed actions run on the main looper against the element while it is resumed and set, and are
 * queued otherwise. onResume runs the queue in push order, and pause, stop or destroy make later
 * pushes queue again.
 */
public class EventTaskManager {
    private IUIElement element;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventAction> pending = new ArrayList<>();
    private boolean active;

    public EventTaskManager() {
    }

    public EventTaskManager(IUIElement element) {
        this.element = element;
    }

    public void push(EventAction action) {
        handler.post(() -> {
            if (active && element != null) {
                action.run(element);
            } else {
                pending.add(action);
            }
        });
    }

    public void onStart(IUIElement uiElement) {
        element = uiElement;
    }

    public void onResume(IUIElement uiElement) {
        element = uiElement;
        active = true;
        if (!pending.isEmpty()) {
            List<EventAction> actions = new ArrayList<>(pending);
            pending.clear();
            for (EventAction action : actions) {
                action.run(uiElement);
            }
        }
    }

    public void onPause(IUIElement uiElement) {
        active = false;
    }

    public void onStop(IUIElement uiElement) {
        active = false;
    }

    public void onDestroy(IUIElement uiElement) {
        if (element == uiElement) {
            element = null;
        }
        active = false;
    }

    public void clear() {
        pending.clear();
    }

    public List<EventAction> getPending() {
        return new ArrayList<>(pending);
    }
}
