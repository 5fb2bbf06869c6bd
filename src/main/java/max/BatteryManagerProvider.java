/*
 * Koin definition that supplies the platform BatteryManager system service, looked up through the
 * Android context registered with Koin.
 */
package max;

import android.content.Context;
import android.os.BatteryManager;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

public final class BatteryManagerProvider extends Lambda implements Function2 {
    public static final BatteryManagerProvider INSTANCE = new BatteryManagerProvider();

    public BatteryManagerProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        Context context = ModuleExtKt.androidContext(definitionScope);
        // ContextCompat.getSystemService returns null when the service is unavailable, so this
        // definition can yield null rather than throw.
        return (BatteryManager) ContextCompat.getSystemService(context, BatteryManager.class);
    }
}
