package max;

import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Kotlin standard-library and coroutine calls as the Java files here make them. */
public final class StdlibHelpers {

    private StdlibHelpers() {
    }

    /** A scope over context, given a Job of its own when context has none (so it can be cancelled). */
    public static CoroutineScope coroutineScope(CoroutineContext context) {
        if (context.get(Job.Key) == null) {
            context = context.plus(JobKt.Job(null));
        }
        return new CoroutineScopeImpl(context);
    }

    /** Cancels the scope's job and with it every coroutine launched in it. */
    public static void cancel(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return Arrays.asList(items);
    }
}
