// Stand-in for the meeting SDK's ThreadDataUI, which the host provides: keeps the registered thread-data listeners and reports results to them.
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one shared list of listeners, ignoring nulls and duplicates; onGetThreadData copies it
 * under the lock, then notifies each listener outside the lock.
 */
public class ThreadDataUI {
    public interface IThreadDataUIListener {
        void OnGetThreadData(IMProtos.ThreadDataResult result);
    }

    public static class SimpleThreadDataUIListener implements IThreadDataUIListener {
        @Override
        public void OnGetThreadData(IMProtos.ThreadDataResult result) {
        }
    }

    private static final ThreadDataUI INSTANCE = new ThreadDataUI();
    private final List<IThreadDataUIListener> listeners = new ArrayList<>();

    public static ThreadDataUI getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(IThreadDataUIListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(IThreadDataUIListener listener) {
        listeners.remove(listener);
    }

    public void onGetThreadData(IMProtos.ThreadDataResult result) {
        List<IThreadDataUIListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (IThreadDataUIListener listener : copy) {
            listener.OnGetThreadData(result);
        }
    }
}
