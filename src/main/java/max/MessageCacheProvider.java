/*
 * Koin definition returning a new MessageCache with no dependencies. Whether it is shared depends
 * only on how it is registered.
 */
package max;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MessageCacheProvider extends Lambda implements Function2 {
    public static final MessageCacheProvider INSTANCE = new MessageCacheProvider();

    public MessageCacheProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        return new MessageCache();
    }
}
