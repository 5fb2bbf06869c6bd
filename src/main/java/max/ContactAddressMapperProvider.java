/*
 * Koin definition that builds a ContactAddressMapper from the Android context plus
 * NumberFormatter, ContactStore and PlatformSettings resolved in the current scope.
 */
package max;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContactAddressMapperProvider extends Lambda implements Function2 {
    public static final ContactAddressMapperProvider INSTANCE = new ContactAddressMapperProvider();

    public ContactAddressMapperProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        // The context is obtained first, so a Koin setup without an Android context fails here
        // before any of the three lookups runs.
        return new ContactAddressMapper(ModuleExtKt.androidContext(definitionScope), (NumberFormatter) definitionScope.get(Reflection.getOrCreateKotlinClass(NumberFormatter.class), null, null), (ContactStore) definitionScope.get(Reflection.getOrCreateKotlinClass(ContactStore.class), null, null), (PlatformSettings) definitionScope.get(Reflection.getOrCreateKotlinClass(PlatformSettings.class), null, null));
    }
}
