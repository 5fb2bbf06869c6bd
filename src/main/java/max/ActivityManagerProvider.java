/*
 * Gives Koin the platform's ActivityManager. INSTANCE is the definition lambda, and Koin calls it
 * with a scope and a parameters holder. It takes the application's Android context from that scope
 * and returns the system service ContextCompat finds for the class.
 */
package max;

import android.app.ActivityManager;
import android.content.Context;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

/**
 * Koin definition of the platform's ActivityManager, looked up for the app's context.
 */
public final class ActivityManagerProvider extends Lambda implements Function2 {
    public static final ActivityManagerProvider INSTANCE = new ActivityManagerProvider();

    public ActivityManagerProvider() {
        // The 2 is the lambda's arity: invoke takes the scope, then the parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        Context context = ModuleExtKt.androidContext(definitionScope);
        // The cast holds even when the lookup yields null.
        return (ActivityManager) ContextCompat.getSystemService(context, ActivityManager.class);
    }
}
