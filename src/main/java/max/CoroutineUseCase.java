/*
 * Suspending use case whose fetch yields a UseCaseResult; Factory builds one from a Koin scope and
 * Params.
 */
package max;

import kotlin.coroutines.Continuation;
import org.koin.core.scope.Scope;

public interface CoroutineUseCase {

    Object fetch(Continuation<? super UseCaseResult> continuation);

    interface Factory {
        CoroutineUseCase create(Scope scope, Params params);
    }
}
