/*
 * Koin definition that builds an ImMessageService from five dependencies resolved in the current
 * scope: CommPortalService, MessageStore, ImNotificationState, ImNotificationHelper and
 * FeatureService.
 */
package max;

import com.cysadex.network.CommPortalService;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ImMessageServiceProvider extends Lambda implements Function2 {
    public static final ImMessageServiceProvider INSTANCE = new ImMessageServiceProvider();

    public ImMessageServiceProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        // All five lookups pass no qualifier and no parameters, so each binds to the unqualified
        // definition of its type. The lookups run in argument order before the constructor runs.
        return new ImMessageService((CommPortalService) definitionScope.get(Reflection.getOrCreateKotlinClass(CommPortalService.class), null, null), (MessageStore) definitionScope.get(Reflection.getOrCreateKotlinClass(MessageStore.class), null, null), (ImNotificationState) definitionScope.get(Reflection.getOrCreateKotlinClass(ImNotificationState.class), null, null), (ImNotificationHelper) definitionScope.get(Reflection.getOrCreateKotlinClass(ImNotificationHelper.class), null, null), (FeatureService) definitionScope.get(Reflection.getOrCreateKotlinClass(FeatureService.class), null, null));
    }
}
