package max;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CallerNameRepositoryProvider extends Lambda implements Function2 {
    public static final CallerNameRepositoryProvider INSTANCE = new CallerNameRepositoryProvider();

    public CallerNameRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        // Seven arguments, context first and filter last; their order must match the constructor.
        // Lookups run left to right, so the first failure stops the rest.
        return new CallerNameRepository(ModuleExtKt.androidContext(definitionScope), (ContactAddressMapper) definitionScope.get(g54.a(ContactAddressMapper.class), null, null), (ContactStore) definitionScope.get(g54.a(ContactStore.class), null, null), (NumberFormatter) definitionScope.get(g54.a(NumberFormatter.class), null, null), (PpsDataHolder) definitionScope.get(g54.a(PpsDataHolder.class), null, null), (PlatformSettings) definitionScope.get(g54.a(PlatformSettings.class), null, null), (ContactFilter) definitionScope.get(g54.a(ContactFilter.class), null, null));
    }
}
