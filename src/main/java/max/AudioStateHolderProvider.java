/*
 * Koin definition that returns a new AudioStateHolder on each invocation. Whether one instance is
 * shared depends on how the definition is registered, not on this code; neither argument is read.
 */
package max;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AudioStateHolderProvider extends Lambda implements Function2 {
    public static final AudioStateHolderProvider INSTANCE = new AudioStateHolderProvider();

    public AudioStateHolderProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        return new AudioStateHolder();
    }
}
