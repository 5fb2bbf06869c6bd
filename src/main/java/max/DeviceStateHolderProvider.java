/*
 * Koin definition that constructs a new DeviceStateHolder with no dependencies. Neither the scope
 * nor the parameters are consulted, so sharing depends only on the registration.
 */
package max;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DeviceStateHolderProvider extends Lambda implements Function2 {
    public static final DeviceStateHolderProvider INSTANCE = new DeviceStateHolderProvider();

    public DeviceStateHolderProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        return new DeviceStateHolder();
    }
}
