/*
 * Koin definition that builds a CallScreenController from the Android context and from the
 * CallScreenModel and CallScreenView resolved in the current scope. Because the model and view
 * come from the scope, whether the controller shares them with other consumers depends on how
 * those types are registered.
 */
package max;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CallScreenControllerProvider extends Lambda implements Function2 {
    public static final CallScreenControllerProvider INSTANCE = new CallScreenControllerProvider();

    public CallScreenControllerProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        return new CallScreenController(ModuleExtKt.androidContext(definitionScope), (CallScreenModel) definitionScope.get(Reflection.getOrCreateKotlinClass(CallScreenModel.class), null, null), (CallScreenView) definitionScope.get(Reflection.getOrCreateKotlinClass(CallScreenView.class), null, null));
    }
}
