package max;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The coroutine contexts an in-call overlay works in: scopeContext for its scope (background work)
 * and launchContext for the jobs that touch its views (the main thread).
 */
public final class CallSettings {

    public final CoroutineContext scopeContext;
    public final CoroutineContext launchContext;

    public CallSettings(CoroutineContext scopeContext, CoroutineContext launchContext) {
        this.scopeContext = scopeContext;
        this.launchContext = launchContext;
    }

    public CallSettings() {
        this(Dispatchers.getDefault().plus(SupervisorKt.SupervisorJob(null)), Dispatchers.getMain());
    }

    /** The id logout finishes these settings under. */
    public long getId() {
        return System.identityHashCode(this);
    }

    /** Ends the overlay's background work. */
    public void finish(long id, String reason) {
        kotlinx.coroutines.JobKt.cancel(scopeContext, null);
    }
}
