package max;

import com.cysadex.network.CommPortalService;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ImMessageServiceProvider extends Lambda implements Function2 {
    public static final ImMessageServiceProvider INSTANCE = new ImMessageServiceProvider();

    public ImMessageServiceProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        // Five scope lookups in constructor order: portal service, message store, notification
        // state, notification helper, feature service. A mismatched type throws
        // ClassCastException.
        return new ImMessageService((CommPortalService) definitionScope.get(g54.a(CommPortalService.class), null, null), (MessageStore) definitionScope.get(g54.a(MessageStore.class), null, null), (ImNotificationState) definitionScope.get(g54.a(ImNotificationState.class), null, null), (ImNotificationHelper) definitionScope.get(g54.a(ImNotificationHelper.class), null, null), (FeatureService) definitionScope.get(g54.a(FeatureService.class), null, null));
    }
}
