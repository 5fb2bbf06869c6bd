/*
 * Creates a new ConnectivityMonitor bound to the Context that ScopeContexts.getContext extracts
 * from the resolving Scope; no other dependency is looked up.
 */
package max;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ConnectivityFactory extends Lambda implements Function2 {
    public static final ConnectivityFactory INSTANCE = new ConnectivityFactory();

    public ConnectivityFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new ConnectivityMonitor(ScopeContexts.getContext(single));
    }
}
