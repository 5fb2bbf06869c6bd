/*
 * Wraps a given coroutine context as a CoroutineScope, so coroutines launched in it inherit that
 * context.
 */
package max;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope over a given context (what kotlinx's CoroutineScope(context) builds). */
public final class CoroutineScopeImpl implements CoroutineScope {

    public final CoroutineContext context;

    /**
     * The context is stored as given; nothing here checks that it holds a job or dispatcher.
     */
    public CoroutineScopeImpl(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + context + ')';
    }
}
