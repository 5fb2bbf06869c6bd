/*
 * Runs coroutine tasks on a wrapped Executor, and schedules timeouts and delayed resumes on it too
 * when it is a ScheduledExecutorService. When scheduling is impossible or rejected, the delay work
 * goes to DefaultDelay. A rejected dispatch cancels the context's job and still runs the task on
 * FallbackDispatchers.DEFAULT. close shuts the executor down only when it is an ExecutorService.
 * Equality and hashing follow the wrapped executor's identity, and toString is the executor's own.
 */
package max;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ExecutorDispatcher extends ExecutorDispatcherBase implements TimeoutScheduler {

    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        Method method = ExecutorMethods.removeOnCancelPolicyMethod;
        try {
            Executor value = this.executor;
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = null;
            if (value instanceof ScheduledThreadPoolExecutor) {
                scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) value;
            }
            // Only a ScheduledThreadPoolExecutor gets the reflective call with TRUE, and only when
            // ExecutorMethods holds a method for it.
            if (scheduledThreadPoolExecutor != null) {
                Method method2 = ExecutorMethods.removeOnCancelPolicyMethod;
                if (method2 != null) {
                    method2.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
                }
            }
        } catch (Throwable ignored) {
            // The reflective setter is optional; failures are ignored
        }
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(e);
            // The context's job is cancelled first, yet the task is not dropped: it is still
            // handed to the fallback dispatcher.
            Utils.cancel(coroutineContext, cancellation);
            FallbackDispatchers.DEFAULT.dispatch(coroutineContext, runnable);
        }
    }

    /**
     * Returns null when the executor rejects the task, after cancelling the context; callers take
     * null as the cue to fall back to DefaultDelay.
     */
    public final ScheduledFuture<?> schedule(ScheduledExecutorService scheduledExecutorService, Runnable runnable, CoroutineContext coroutineContext, long delayMillis) {
        ScheduledFuture<?> schedule;
        try {
            schedule = scheduledExecutorService.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(e);
            Utils.cancel(coroutineContext, cancellation);
            schedule = null;
        }
        return schedule;
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        ScheduledFuture<?> schedule;
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = null;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        }
        // Falls back both for executors that cannot schedule and for a rejected schedule, so the
        // timeout is still registered.
        if (scheduledExecutorService == null || (schedule = schedule(scheduledExecutorService, block, context, timeMillis)) == null) {
            return DefaultDelay.INSTANCE.invokeOnTimeout(timeMillis, block, context);
        }
        return new FutureDisposableHandle(schedule);
    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        ExecutorService executorService = null;
        if (executor instanceof ExecutorService) {
            executorService = (ExecutorService) executor;
        }
        if (executorService != null) {
            // shutdown lets tasks already submitted finish, and executors that are not
            // ExecutorServices are left running.
            executorService.shutdown();
        }
    }

    public final boolean equals(Object obj) {
        // Compares executors by reference, matching the identity hash below, so two dispatchers
        // over one executor are equal.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final void scheduleResumeAfterDelay(long delayMillis, Continuation<? super UnitValue> continuation) {
        ScheduledFuture<?> schedule;
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = null;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        }
        // The continuation is cast to CancellableContinuationImpl for its context, and the
        // scheduled task resumes it through this dispatcher.
        if (scheduledExecutorService != null && (schedule = schedule(scheduledExecutorService, new ResumeUndispatchedRunnable(this, continuation), ((CancellableContinuationImpl) continuation).context, delayMillis)) != null) {
            CancellableContinuationImpl cancellable = (CancellableContinuationImpl) continuation;
            // Registers a cancellation handler built around the scheduled future.
            cancellable.invokeOnCancellation(new CancelFutureOnCancel(schedule, 0));
        } else {
            // Any other executor, or a rejected schedule, leaves the delay to DefaultDelay.
            DefaultDelay.INSTANCE.scheduleResumeAfterDelay(delayMillis, continuation);
        }
    }

    public final String toString() {
        return this.executor.toString();
    }
}
