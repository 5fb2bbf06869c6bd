/*
 * Koin definition that builds an ImNotificationHelper from the Android context, the
 * NotificationManager resolved from the scope, and a NumberFormatter.
 */
package max;

import android.app.NotificationManager;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ImNotificationHelperProvider extends Lambda implements Function2 {
    public static final ImNotificationHelperProvider INSTANCE = new ImNotificationHelperProvider();

    public ImNotificationHelperProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        // NotificationManager is taken from the scope rather than from the context, so it must be
        // registered as its own definition for this lookup to succeed.
        return new ImNotificationHelper(ModuleExtKt.androidContext(definitionScope), (NotificationManager) definitionScope.get(Reflection.getOrCreateKotlinClass(NotificationManager.class), null, null), (NumberFormatter) definitionScope.get(Reflection.getOrCreateKotlinClass(NumberFormatter.class), null, null));
    }
}
