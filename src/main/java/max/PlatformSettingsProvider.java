/*
 * Koin definition that builds PlatformSettings from the Android context plus ClientConfig and
 * Analytics2 resolved in the current scope.
 */
package max;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PlatformSettingsProvider extends Lambda implements Function2 {
    public static final PlatformSettingsProvider INSTANCE = new PlatformSettingsProvider();

    public PlatformSettingsProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        // The CallerNameRepository, ContactAddressMapper, ContactDetailsPresenter and NumberHelper
        // definitions all request PlatformSettings, so a failure here also blocks their
        // construction.
        return new PlatformSettings(ModuleExtKt.androidContext(definitionScope), (ClientConfig) definitionScope.get(Reflection.getOrCreateKotlinClass(ClientConfig.class), null, null), (Analytics2) definitionScope.get(Reflection.getOrCreateKotlinClass(Analytics2.class), null, null));
    }
}
