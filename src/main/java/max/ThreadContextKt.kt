/*
 * Installs, and later restores, the values of every ThreadContextElement in a coroutine context
 * around a thread switch. countThreadElements yields 0, the single element, or a count.
 * updateThreadContext turns that result into a token, and restoreThreadContext must get the same
 * context and that token to undo the changes.
 */
package max

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Token meaning no element was changed, so restoring it does nothing.
 */
private val NO_THREAD_ELEMENTS: Symbol = Symbol("NO_THREAD_ELEMENTS")

// Folds to 0 when there is no thread context element, to the element itself when there
// is exactly one, and to their count otherwise.
private val initialThreadContextElement: (countOrElement: Any?, element: CoroutineContext.Element) -> Any? =
    { countOrElement, element ->
        if (element is ThreadContextElement<*>) {
            // Example with two elements: 0 becomes the first element, then that non-Int value is
            // read as 1 and becomes 2.
            val count = countOrElement as? Int ?: 1
            if (count == 0) element else count + 1
        } else {
            countOrElement
        }
    }

private val threadElementFinder: (prev: ThreadContextElement<*>?, next: CoroutineContext.Element) -> ThreadContextElement<*>? =
    { prev, next ->
        prev ?: next as? ThreadContextElement<*>
    }

@Suppress("UNCHECKED_CAST")
private val threadElementUpdater: (state: ThreadState, element: CoroutineContext.Element) -> ThreadState =
    { state, element ->
        if (element is ThreadContextElement<*>) {
            // Each element's previous value is stored at the same index as the element, so restore
            // can pair them up.
            val oldValue = element.updateThreadContext(state.context)
            state.values[state.index] = oldValue
            state.elements[state.index] = element as ThreadContextElement<Any?>
            state.index++
        }
        state
    }

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Undone in reverse, so the element installed last is restored first.
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i].restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // With a single element the token is that element's old value, so the element is found
        // again by scanning the context.
        @Suppress("UNCHECKED_CAST")
        val element = context.fold(null, threadElementFinder) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

internal fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    val element = countOrElement ?: countThreadElements(context)
    return when {
        element == 0 -> NO_THREAD_ELEMENTS
        // A count builds a ThreadState sized to it and fills it in context order.
        element is Int -> ThreadState(context, element).apply { context.fold(this, threadElementUpdater) }
        else -> {
            @Suppress("UNCHECKED_CAST")
            (element as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}

internal fun countThreadElements(context: CoroutineContext): Any? =
    context.fold(0, initialThreadContextElement)
