/*
 * Creates a new PreferenceStore and hands it the AppDispatchers resolved from the Scope.
 * Resolution fails, and no store is created, if the scope has no AppDispatchers definition.
 */
package max;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DbCleanerFactory extends Lambda implements Function2 {
    public static final DbCleanerFactory INSTANCE = new DbCleanerFactory();

    public DbCleanerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new PreferenceStore((AppDispatchers) single.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null));
    }
}
