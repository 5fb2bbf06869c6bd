/*
 * Creates a ContactSyncReceiver from four scope-resolved collaborators: SyncRepository, Settings,
 * FeatureFlags and AppDispatchers. It resolves the same SyncRepository and AppDispatchers types as
 * RetryFactory, so both objects receive whatever those definitions yield, whether shared or fresh.
 */
package max;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ScheduleFactory extends Lambda implements Function2 {
    public static final ScheduleFactory INSTANCE = new ScheduleFactory();

    public ScheduleFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder paramsHolder = (ParametersHolder) obj2;
        return new ContactSyncReceiver((SyncRepository) scope.get(Reflection.getOrCreateKotlinClass(SyncRepository.class), null, null), (Settings) scope.get(Reflection.getOrCreateKotlinClass(Settings.class), null, null), (FeatureFlags) scope.get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, null), (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null));
    }
}
