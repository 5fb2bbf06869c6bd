/*
 * Supplies Koin with the PowerManager. Koin calls invoke with the definition's Scope and
 * ParametersHolder, and the system service is looked up through the Android context registered
 * with Koin.
 */
package max;

import android.content.Context;
import android.os.PowerManager;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

/**
 * Koin definition of the platform's PowerManager, looked up for the app's context.
 */
public final class PowerManagerProvider extends Lambda implements Function2 {
    public static final PowerManagerProvider INSTANCE = new PowerManagerProvider();

    public PowerManagerProvider() {
        // Arity 2 matches the two arguments of Function2.invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        Context context = ModuleExtKt.androidContext(definitionScope);
        // ContextCompat.getSystemService returns null when the service can't be found, and that
        // null is passed on to Koin.
        return (PowerManager) ContextCompat.getSystemService(context, PowerManager.class);
    }
}
