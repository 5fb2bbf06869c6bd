package max;

import android.content.Context;

public final class NumberHelperProvider extends bn2 implements pm1 {
    public static final NumberHelperProvider INSTANCE = new NumberHelperProvider();

    public NumberHelperProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        try {
            xh4 definitionScope = (xh4) scope;
            cq3 definitionParameters = (cq3) parameters;
            // Touches the class so its static state is initialised first
            Object companion = NumberHelper.Companion;
            // Context must be passed as a call parameter here rather than taken from the scope;
            // without it a kx naming Context is thrown.
            Object contextValue = definitionParameters.b(g54.a(Context.class));
            if (contextValue != null) {
                Context context = (Context) contextValue;
                // The dial plan, formatter, settings, CdapStore and logger come from the scope in
                // constructor order.
                return new NumberHelper(context, (DialPlan) definitionScope.b(g54.a(DialPlan.class), null, null), (NumberFormatter) definitionScope.b(g54.a(NumberFormatter.class), null, null), (PlatformSettings) definitionScope.b(g54.a(PlatformSettings.class), null, null), (CdapStore) definitionScope.b(g54.a(CdapStore.class), null, null), (EventLogger) definitionScope.b(g54.a(EventLogger.class), null, null));
            }
            String message = TypeNames.appendTypeName(Context.class, StringBuilders.startWith("No value found for type '"), '\'');
            throw new kx(message);
        } catch (Throwable error) {
            // Rethrows the same object, kx included, without wrapping.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
