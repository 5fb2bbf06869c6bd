/*
 * Creates a RetryContactSync from four scope-resolved collaborators: SyncRepository, SyncSettings,
 * SyncStore and AppDispatchers, looked up left to right with no qualifier or parameters. A missing
 * definition for any of them makes Scope.get throw, so no object is returned.
 */
package max;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RetryFactory extends Lambda implements Function2 {
    public static final RetryFactory INSTANCE = new RetryFactory();

    public RetryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder paramsHolder = (ParametersHolder) obj2;
        return new RetryContactSync((SyncRepository) scope.get(Reflection.getOrCreateKotlinClass(SyncRepository.class), null, null), (SyncSettings) scope.get(Reflection.getOrCreateKotlinClass(SyncSettings.class), null, null), (SyncStore) scope.get(Reflection.getOrCreateKotlinClass(SyncStore.class), null, null), (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null));
    }
}
