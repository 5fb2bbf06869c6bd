/*
 * Koin definition that creates a new ViewStateHolder with no dependencies. Its lifetime and
 * sharing come from the registration, not from this code.
 */
package max;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ViewStateHolderProvider extends Lambda implements Function2 {
    public static final ViewStateHolderProvider INSTANCE = new ViewStateHolderProvider();

    public ViewStateHolderProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        return new ViewStateHolder();
    }
}
