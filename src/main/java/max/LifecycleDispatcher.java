/*
 * Glide Lifecycle that keeps started and destroyed flags and fans each start, stop or destroy out
 * to its listeners. Listeners are held weakly, so one referenced nowhere else drops out. Every
 * broadcast iterates a snapshot, so listeners may add or remove themselves from inside a callback.
 * A newly added listener gets one immediate callback that matches the current state.
 */
package max;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements Lifecycle {
    public boolean destroyed;
    public final Set<LifecycleListener> observers = Collections.newSetFromMap(new WeakHashMap<>());
    public boolean started;

    public final void destroy() {
        this.destroyed = true;
        for (LifecycleListener observer : (ArrayList<LifecycleListener>) (ArrayList) Util.getSnapshot(this.observers)) {
            observer.onDestroy();
        }
    }

    @Override
    public void addListener(LifecycleListener lifecycleObserver) {
        this.observers.add(lifecycleObserver);
        // Destroyed takes precedence over started. After destroy, new listeners only get
        // onDestroy, and before any start they get onStop.
        if (this.destroyed) {
            lifecycleObserver.onDestroy();
        } else if (this.started) {
            lifecycleObserver.onStart();
        } else {
            lifecycleObserver.onStop();
        }
    }

    public final void start() {
        this.started = true;
        for (LifecycleListener observer : (ArrayList<LifecycleListener>) (ArrayList) Util.getSnapshot(this.observers)) {
            observer.onStart();
        }
    }

    public final void stop() {
        this.started = false;
        for (LifecycleListener observer : (ArrayList<LifecycleListener>) (ArrayList) Util.getSnapshot(this.observers)) {
            observer.onStop();
        }
    }

    @Override
    public void removeListener(LifecycleListener lifecycleObserver) {
        this.observers.remove(lifecycleObserver);
    }
}
