package max;

import com.cysadex.network.CommPortalService;

public final class ImMessageServiceProvider extends bn2 implements pm1 {
    public static final ImMessageServiceProvider INSTANCE = new ImMessageServiceProvider();

    public ImMessageServiceProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Five scope lookups in constructor order: portal service, message store, notification
        // state, notification helper, feature service. A mismatched type throws
        // ClassCastException.
        return new ImMessageService((CommPortalService) definitionScope.b(g54.a(CommPortalService.class), null, null), (MessageStore) definitionScope.b(g54.a(MessageStore.class), null, null), (ImNotificationState) definitionScope.b(g54.a(ImNotificationState.class), null, null), (ImNotificationHelper) definitionScope.b(g54.a(ImNotificationHelper.class), null, null), (FeatureService) definitionScope.b(g54.a(FeatureService.class), null, null));
    }
}
