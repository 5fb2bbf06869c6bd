/*
 * Koin definition that hands out a new IMShutdownHandler on each invocation. It takes nothing from
 * the scope and ignores any parameters passed to the definition.
 */
package max;

import com.cysadex.im.IMShutdownHandler;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ShutdownHandlerProvider extends Lambda implements Function2 {
    public static final ShutdownHandlerProvider INSTANCE = new ShutdownHandlerProvider();

    public ShutdownHandlerProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        return new IMShutdownHandler();
    }
}
