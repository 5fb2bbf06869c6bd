/*
 * Koin definition that builds a CallRouter from the NativeTelephony, CallServiceProvider and
 * AppDispatchers definitions in the current scope. The three lookups run in argument order, so a
 * failure to resolve NativeTelephony is reported before the others are tried.
 */
package max;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CallRouterProvider extends Lambda implements Function2 {
    public static final CallRouterProvider INSTANCE = new CallRouterProvider();

    public CallRouterProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        return new CallRouter((NativeTelephony) definitionScope.get(Reflection.getOrCreateKotlinClass(NativeTelephony.class), null, null), (CallServiceProvider) definitionScope.get(Reflection.getOrCreateKotlinClass(CallServiceProvider.class), null, null), (AppDispatchers) definitionScope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null));
    }
}
