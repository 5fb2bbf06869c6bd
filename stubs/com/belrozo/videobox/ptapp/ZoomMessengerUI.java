// Stand-in for the meeting SDK's ZoomMessengerUI, which the host provides: keeps the messenger listeners and hands them the messenger's events.
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.ptapp.mm.GroupAction;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared listener list, with nulls and duplicates skipped; onGroupAction copies it under the
 * lock, then notifies each listener outside the lock, in the order they registered.
 */
public class ZoomMessengerUI {
    public interface IZoomMessengerUIListener {
        void onGroupAction(int result, GroupAction groupAction, String reason);
    }

    public static class SimpleZoomMessengerUIListener implements IZoomMessengerUIListener {
        @Override
        public void onGroupAction(int result, GroupAction groupAction, String reason) {
        }
    }

    private static final ZoomMessengerUI INSTANCE = new ZoomMessengerUI();
    private final List<IZoomMessengerUIListener> listeners = new ArrayList<>();

    public static ZoomMessengerUI getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(IZoomMessengerUIListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(IZoomMessengerUIListener listener) {
        listeners.remove(listener);
    }

    public void onGroupAction(int result, GroupAction groupAction, String reason) {
        List<IZoomMessengerUIListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (IZoomMessengerUIListener listener : copy) {
            listener.onGroupAction(result, groupAction, reason);
        }
    }
}
