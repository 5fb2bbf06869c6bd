/*
 * Builds a CallReceiver whose only dependency is the CallJumpTargetProvider resolved from the
 * Scope. A new receiver is made on each invoke, even when the provider is a shared instance.
 */
package max;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ReceiverFactory extends Lambda implements Function2 {
    public static final ReceiverFactory INSTANCE = new ReceiverFactory();

    public ReceiverFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder paramsHolder = (ParametersHolder) obj2;
        return new CallReceiver((CallJumpTargetProvider) scope.get(Reflection.getOrCreateKotlinClass(CallJumpTargetProvider.class), null, null));
    }
}
