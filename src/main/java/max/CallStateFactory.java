/*
 * Wraps the scope's CdapStore in a new CallStates.Local.Impl. It mirrors CallFlowFactory, which
 * passes the same CdapStore type to CallStates.Remote, so both state views are built over whatever
 * CdapStore the scope supplies.
 */
package max;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CallStateFactory extends Lambda implements Function2 {
    public static final CallStateFactory INSTANCE = new CallStateFactory();

    public CallStateFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new CallStates.Local.Impl((CdapStore) single.get(Reflection.getOrCreateKotlinClass(CdapStore.class), null, null));
    }
}
