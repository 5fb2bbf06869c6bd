/*
 * Koin definition that builds an AppSetupHelper from the Android context registered with Koin,
 * plus the AppSetupStore and CdapStore resolved from the same scope; injection parameters are not
 * read.
 */
package max;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AppSetupHelperProvider extends Lambda implements Function2 {
    public static final AppSetupHelperProvider INSTANCE = new AppSetupHelperProvider();

    public AppSetupHelperProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        // Java evaluates arguments left to right, so a missing Android context fails before either
        // store is resolved.
        return new AppSetupHelper(ModuleExtKt.androidContext(definitionScope), (AppSetupStore) definitionScope.get(Reflection.getOrCreateKotlinClass(AppSetupStore.class), null, null), (CdapStore) definitionScope.get(Reflection.getOrCreateKotlinClass(CdapStore.class), null, null));
    }
}
