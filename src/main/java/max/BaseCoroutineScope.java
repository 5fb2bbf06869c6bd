/*
 * Abstract base for coroutine scopes; subclasses supply the coroutine context that CoroutineScope
 * requires.
 */
package max;

import kotlinx.coroutines.CoroutineScope;

public abstract class BaseCoroutineScope implements CoroutineScope {
}
