package max;

public final class CallRouterProvider extends bn2 implements pm1 {
    public static final CallRouterProvider INSTANCE = new CallRouterProvider();

    public CallRouterProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Lookups run left to right: telephony, call service provider, dispatchers. The first
        // failing one stops construction.
        return new CallRouter((NativeTelephony) definitionScope.b(g54.a(NativeTelephony.class), null, null), (CallServiceProvider) definitionScope.b(g54.a(CallServiceProvider.class), null, null), (AppDispatchers) definitionScope.b(g54.a(AppDispatchers.class), null, null));
    }
}
