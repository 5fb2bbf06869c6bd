/*
 * Returns a new IdGenerator each time it is invoked; its constructor takes no arguments, so
 * neither the Scope nor the ParametersHolder affects the result.
 */
package max;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class IdGeneratorFactory extends Lambda implements Function2 {
    public static final IdGeneratorFactory INSTANCE = new IdGeneratorFactory();

    public IdGeneratorFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder paramsHolder = (ParametersHolder) obj2;
        return new IdGenerator();
    }
}
