/*
 * Contract for delayed coroutine work: running a block after a timeout, and resuming a suspended
 * continuation after a delay.
 */
package max;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.DisposableHandle;

public interface TimeoutScheduler {

    final class DelegateHelper {
        /**
         * Hands the call to the coroutine library's default delay implementation and returns its
         * handle, which can cancel the pending block.
         */
        public static DisposableHandle invokeOnTimeout(long j, Runnable block, CoroutineContext context) {
            return DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(j, block, context);
        }
    }

    DisposableHandle invokeOnTimeout(long j, Runnable runnable, CoroutineContext coroutineContext);

    void scheduleResumeAfterDelay(long j, CancellableContinuation<? super UnitValue> continuation);
}
