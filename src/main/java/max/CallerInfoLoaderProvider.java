/*
 * Koin definition that builds a CallerInfoLoader by resolving CallerNameRepository,
 * ContactDetailsViewModel, CallScreenModel and AppDispatchers from the current scope. Each lookup
 * may itself construct further objects, so a failure can come from a dependency deeper in the
 * graph. Injection parameters are ignored.
 */
package max;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CallerInfoLoaderProvider extends Lambda implements Function2 {
    public static final CallerInfoLoaderProvider INSTANCE = new CallerInfoLoaderProvider();

    public CallerInfoLoaderProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        return new CallerInfoLoader((CallerNameRepository) definitionScope.get(Reflection.getOrCreateKotlinClass(CallerNameRepository.class), null, null), (ContactDetailsViewModel) definitionScope.get(Reflection.getOrCreateKotlinClass(ContactDetailsViewModel.class), null, null), (CallScreenModel) definitionScope.get(Reflection.getOrCreateKotlinClass(CallScreenModel.class), null, null), (AppDispatchers) definitionScope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null));
    }
}
