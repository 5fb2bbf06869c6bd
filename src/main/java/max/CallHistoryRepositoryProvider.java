/*
 * Koin definition that builds a CallHistoryRepository from three dependencies resolved in the
 * current scope: CallHistoryDao, CallHistoryStore and NumberFormatter. Each lookup passes no
 * qualifier and no parameters, so it binds to the unqualified definition of that type, and a
 * missing one aborts construction.
 */
package max;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CallHistoryRepositoryProvider extends Lambda implements Function2 {
    public static final CallHistoryRepositoryProvider INSTANCE = new CallHistoryRepositoryProvider();

    public CallHistoryRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        return new CallHistoryRepository((CallHistoryDao) definitionScope.get(Reflection.getOrCreateKotlinClass(CallHistoryDao.class), null, null), (CallHistoryStore) definitionScope.get(Reflection.getOrCreateKotlinClass(CallHistoryStore.class), null, null), (NumberFormatter) definitionScope.get(Reflection.getOrCreateKotlinClass(NumberFormatter.class), null, null));
    }
}
