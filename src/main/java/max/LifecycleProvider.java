/*
 * Singleton lifecycle source that returns the one shared LifecycleHolder lifecycle to every
 * caller.
 */
package max;

import androidx.lifecycle.Lifecycle;

public final class LifecycleProvider implements LifecycleSource {
    public static final LifecycleProvider INSTANCE = new LifecycleProvider();

    @Override
    public final Lifecycle getLifecycle() {
        return LifecycleHolder.LIFECYCLE;
    }
}
