/*
 * Koin definition that supplies the platform KeyguardManager system service, fetched through the
 * Android context registered with Koin.
 */
package max;

import android.app.KeyguardManager;
import android.content.Context;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

public final class KeyguardManagerProvider extends Lambda implements Function2 {
    public static final KeyguardManagerProvider INSTANCE = new KeyguardManagerProvider();

    public KeyguardManagerProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        Context context = ModuleExtKt.androidContext(definitionScope);
        // ContextCompat.getSystemService returns null if the service is unavailable, so consumers
        // can receive null instead of an exception.
        return (KeyguardManager) ContextCompat.getSystemService(context, KeyguardManager.class);
    }
}
