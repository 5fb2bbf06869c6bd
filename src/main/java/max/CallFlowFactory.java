/*
 * Builds a CallStates.Remote around the CdapStore resolved from the Scope. A new Remote is created
 * on every invoke, while whether the CdapStore is shared depends on how that type is defined in
 * the scope.
 */
package max;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CallFlowFactory extends Lambda implements Function2 {
    public static final CallFlowFactory INSTANCE = new CallFlowFactory();

    public CallFlowFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new CallStates.Remote((CdapStore) single.get(Reflection.getOrCreateKotlinClass(CdapStore.class), null, null));
    }
}
