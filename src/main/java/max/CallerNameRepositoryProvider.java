/*
 * Koin definition that builds a CallerNameRepository from the Android context and six scope
 * lookups: ContactAddressMapper, ContactStore, NumberFormatter, PpsDataHolder, PlatformSettings
 * and ContactFilter.
 */
package max;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CallerNameRepositoryProvider extends Lambda implements Function2 {
    public static final CallerNameRepositoryProvider INSTANCE = new CallerNameRepositoryProvider();

    public CallerNameRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        // Each argument type differs, so reordering them would fail to compile rather than
        // mis-wire. Each cast still fails at run time if the scope returns an object of another
        // type.
        return new CallerNameRepository(ModuleExtKt.androidContext(definitionScope), (ContactAddressMapper) definitionScope.get(Reflection.getOrCreateKotlinClass(ContactAddressMapper.class), null, null), (ContactStore) definitionScope.get(Reflection.getOrCreateKotlinClass(ContactStore.class), null, null), (NumberFormatter) definitionScope.get(Reflection.getOrCreateKotlinClass(NumberFormatter.class), null, null), (PpsDataHolder) definitionScope.get(Reflection.getOrCreateKotlinClass(PpsDataHolder.class), null, null), (PlatformSettings) definitionScope.get(Reflection.getOrCreateKotlinClass(PlatformSettings.class), null, null), (ContactFilter) definitionScope.get(Reflection.getOrCreateKotlinClass(ContactFilter.class), null, null));
    }
}
