/*
 * Koin definition that supplies the platform UsageStatsManager system service, obtained through
 * the Android context registered with Koin.
 */
package max;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

public final class UsageStatsManagerProvider extends Lambda implements Function2 {
    public static final UsageStatsManagerProvider INSTANCE = new UsageStatsManagerProvider();

    public UsageStatsManagerProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        Context context = ModuleExtKt.androidContext(definitionScope);
        // ContextCompat.getSystemService can return null when the service is missing, so this
        // definition may yield null rather than failing.
        return (UsageStatsManager) ContextCompat.getSystemService(context, UsageStatsManager.class);
    }
}
