/*
 * A coroutine body that passes its callback to the scheduler and ends at once, without suspending.
 */
package max;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body of DelayedTask: hands the callback to the scheduler. */
public final class DelayedTaskAction implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final Scheduler scheduler;
    public final Object callback;

    public DelayedTaskAction(Scheduler scheduler, Object callback) {
        this.scheduler = scheduler;
        this.callback = callback;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Object> continuation) {
        // Unit is returned right after scheduling, so the coroutine completes before the callback
        // runs; when it runs is up to the scheduler, and the continuation goes unused.
        scheduler.schedule(callback);
        return Unit.INSTANCE;
    }
}
