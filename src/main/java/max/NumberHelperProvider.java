/*
 * Koin definition that builds a NumberHelper. The caller must pass a Context as an injection
 * parameter, matched by type. DialPlan, NumberFormatter, PlatformSettings, CdapStore and
 * EventLogger come from the current scope. Unlike the definitions here that call androidContext,
 * this one uses whichever context the caller supplies.
 */
package max;

import android.content.Context;
import org.koin.core.error.DefinitionParameterException;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NumberHelperProvider extends Lambda implements Function2 {
    public static final NumberHelperProvider INSTANCE = new NumberHelperProvider();

    public NumberHelperProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        try {
            Scope definitionScope = (Scope) scope;
            ParametersHolder definitionParameters = (ParametersHolder) parameters;
            // Touches the class so its static state is initialised first
            Object companion = NumberHelper.Companion;
            // Any Context subclass matches, so an Activity or the application object both qualify.
            // With no Context parameter, control falls through to the exception below without
            // touching the scope.
            Object contextValue = definitionParameters.getOrNull(Reflection.getOrCreateKotlinClass(Context.class));
            if (contextValue != null) {
                Context context = (Context) contextValue;
                // Once the context is found, the five scope lookups run in argument order, and the
                // first one that is not registered aborts construction.
                return new NumberHelper(context, (DialPlan) definitionScope.get(Reflection.getOrCreateKotlinClass(DialPlan.class), null, null), (NumberFormatter) definitionScope.get(Reflection.getOrCreateKotlinClass(NumberFormatter.class), null, null), (PlatformSettings) definitionScope.get(Reflection.getOrCreateKotlinClass(PlatformSettings.class), null, null), (CdapStore) definitionScope.get(Reflection.getOrCreateKotlinClass(CdapStore.class), null, null), (EventLogger) definitionScope.get(Reflection.getOrCreateKotlinClass(EventLogger.class), null, null));
            }
            String message = TypeNames.appendTypeName(Context.class, StringBuilders.startWith("No value found for type '"), '\'');
            throw new DefinitionParameterException(message);
        } catch (Throwable error) {
            // Both the DefinitionParameterException and any resolution error leave this method
            // unchanged.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
