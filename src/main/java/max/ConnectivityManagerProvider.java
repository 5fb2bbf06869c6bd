/*
 * Koin definition for the platform ConnectivityManager. Given the definition scope and parameters,
 * it takes the app's Android context from that scope and returns the connectivity system service
 * that ContextCompat looks up for it.
 */
package max;

import android.content.Context;
import android.net.ConnectivityManager;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

/**
 * Koin definition of the platform's ConnectivityManager, looked up for the app's context.
 */
public final class ConnectivityManagerProvider extends Lambda implements Function2 {
    public static final ConnectivityManagerProvider INSTANCE = new ConnectivityManagerProvider();

    public ConnectivityManagerProvider() {
        // The arity of 2 matches the two Function2 arguments that Koin passes in.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        // The context comes from the scope Koin passes in, so it is whatever the app registered
        // with Koin.
        Context context = ModuleExtKt.androidContext(definitionScope);
        return (ConnectivityManager) ContextCompat.getSystemService(context, ConnectivityManager.class);
    }
}
