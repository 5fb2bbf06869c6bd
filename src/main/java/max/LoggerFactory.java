/*
 * Builds a Logger from a Context and a ClientConfig resolved from the Scope. Unlike the factories
 * that call ScopeContexts.getContext, it takes the Context from the ParametersHolder, so callers
 * must supply one.
 */
package max;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

public final class LoggerFactory extends Lambda implements Function2 {
    public static final LoggerFactory INSTANCE = new LoggerFactory();

    public LoggerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            Scope single = (Scope) obj;
            ParametersHolder paramsHolder = (ParametersHolder) obj2;
            Object companion = Logger.companion;
            Object contextValue = paramsHolder.get(Reflection.getOrCreateKotlinClass(Context.class));
            // A missing Context raises MissingParameterException with a message naming the Context
            // type, before the ClientConfig lookup runs.
            if (contextValue == null) {
                String message = TypeMessages.appendTypeName(Context.class, StringBuilders.startWith("No value found for type '"), '\'');
                throw new MissingParameterException(message);
            }
            Context context = (Context) contextValue;
            return new Logger(context, (ClientConfig) single.get(Reflection.getOrCreateKotlinClass(ClientConfig.class), null, null));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast never fails and the original throwable propagates
        // as is.
        throw (T) thrown;
    }
}
