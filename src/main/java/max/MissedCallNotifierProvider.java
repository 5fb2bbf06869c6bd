/*
 * Koin definition that builds a MissedCallNotifier from the Android context together with
 * AppDispatchers, CallHistoryStore and NotificationManager resolved in the current scope.
 */
package max;

import android.app.NotificationManager;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MissedCallNotifierProvider extends Lambda implements Function2 {
    public static final MissedCallNotifierProvider INSTANCE = new MissedCallNotifierProvider();

    public MissedCallNotifierProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        // The CallHistoryRepository definition makes the same unqualified CallHistoryStore lookup,
        // so both receive whatever instance the scope provides for that type.
        return new MissedCallNotifier(ModuleExtKt.androidContext(definitionScope), (AppDispatchers) definitionScope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null), (CallHistoryStore) definitionScope.get(Reflection.getOrCreateKotlinClass(CallHistoryStore.class), null, null), (NotificationManager) definitionScope.get(Reflection.getOrCreateKotlinClass(NotificationManager.class), null, null));
    }
}
