/*
 * Constructs a new Store with no arguments each time it is invoked; neither the Scope nor the
 * caller's parameters affect the object it returns.
 */
package max;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class StoreFactory extends Lambda implements Function2 {
    public static final StoreFactory INSTANCE = new StoreFactory();

    public StoreFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder paramsHolder = (ParametersHolder) obj2;
        return new Store();
    }
}
