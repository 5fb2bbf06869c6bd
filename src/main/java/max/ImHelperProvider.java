/*
 * Koin definition that creates an ImHelper bound to the Android context registered with Koin. It
 * resolves nothing else and reads no parameters, so it fails only when no Android context exists.
 */
package max;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ImHelperProvider extends Lambda implements Function2 {
    public static final ImHelperProvider INSTANCE = new ImHelperProvider();

    public ImHelperProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        return new ImHelper(ModuleExtKt.androidContext(definitionScope));
    }
}
