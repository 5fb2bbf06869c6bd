/*
 * Definition function that constructs a new CallManager from three collaborators resolved from the
 * Scope in argument order: CallJumpTargetProvider, CallStateStore and TaskScheduler.
 */
package max;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CallManagerFactory extends Lambda implements Function2 {
    public static final CallManagerFactory INSTANCE = new CallManagerFactory();

    public CallManagerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // If any of the three types has no definition in the scope, Scope.get throws and the
        // lookups after it are not reached.
        return new CallManager((CallJumpTargetProvider) single.get(Reflection.getOrCreateKotlinClass(CallJumpTargetProvider.class), null, null), (CallStateStore) single.get(Reflection.getOrCreateKotlinClass(CallStateStore.class), null, null), (TaskScheduler) single.get(Reflection.getOrCreateKotlinClass(TaskScheduler.class), null, null));
    }
}
