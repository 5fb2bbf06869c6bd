/*
 * Creates a DeviceInfo from two inputs: the Context that ScopeContexts.getContext obtains from the
 * resolving Scope, and the NumberFormatter resolved from that same Scope with no qualifier or
 * parameters.
 */
package max;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DeviceInfoFactory extends Lambda implements Function2 {
    public static final DeviceInfoFactory INSTANCE = new DeviceInfoFactory();

    public DeviceInfoFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new DeviceInfo(ScopeContexts.getContext(single), (NumberFormatter) single.get(Reflection.getOrCreateKotlinClass(NumberFormatter.class), null, null));
    }
}
