/*
 * Continuation wrapper that forwards every resume to the wrapped continuation q unchanged, but
 * reports its own context r instead of q's. For debugging, it exposes q as the caller frame when q
 * is a CoroutineStackFrame and gives no stack trace element of its own.
 */
package max;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class mu4<T> implements Continuation<T>, CoroutineStackFrame {

    public final Continuation<T> q;

    public final CoroutineContext r;

    public mu4(Continuation<? super T> delegate, CoroutineContext context) {
        this.q = (Continuation<T>)delegate;
        this.r = context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> delegate = this.q;
        return delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame)delegate : null;
    }

    @Override
    public final CoroutineContext getContext() {
        return r;
    }

    @Override
    public final void resumeWith(Object result) {
        q.resumeWith(result);
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }
}
