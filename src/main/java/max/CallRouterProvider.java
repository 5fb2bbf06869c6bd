package max;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CallRouterProvider extends Lambda implements Function2 {
    public static final CallRouterProvider INSTANCE = new CallRouterProvider();

    public CallRouterProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        // Lookups run left to right: telephony, call service provider, dispatchers. The first
        // failing one stops construction.
        return new CallRouter((NativeTelephony) definitionScope.get(g54.a(NativeTelephony.class), null, null), (CallServiceProvider) definitionScope.get(g54.a(CallServiceProvider.class), null, null), (AppDispatchers) definitionScope.get(g54.a(AppDispatchers.class), null, null));
    }
}
