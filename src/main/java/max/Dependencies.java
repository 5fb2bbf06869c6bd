package max;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

/**
 * What every orientation screen registers with while it exists (one instance from Koin): a count
 * of live screens per concern, and the shared jobs (core.subscriptions) disposed when a screen
 * goes.
 */
public final class Dependencies {

    /** Counts the screens registered for one concern. */
    public static final class Tracker {
        public final String name;
        private int registered;

        public Tracker(String name) {
            this.name = name;
        }

        public final synchronized void register() {
            registered++;
        }

        public final synchronized void unregister() {
            if (registered > 0) {
                registered--;
            }
        }

        public final synchronized boolean isActive() {
            return registered > 0;
        }
    }

    /** Jobs started on the screens' behalf. */
    public static final class Core {
        public final List<Job> subscriptions = new ArrayList<>();
    }

    public final Tracker orientationTracker = new Tracker("orientation");
    public final Tracker appStateTracker = new Tracker("app state");
    public final Tracker eventTracker = new Tracker("events");
    public final Tracker prefsTracker = new Tracker("prefs");
    public final Tracker clientTracker = new Tracker("client");
    public final Core core = new Core();
}
