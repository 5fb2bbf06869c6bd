package max;

import android.app.NotificationManager;

public final class MissedCallNotifierProvider extends bn2 implements pm1 {
    public static final MissedCallNotifierProvider INSTANCE = new MissedCallNotifierProvider();

    public MissedCallNotifierProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Context leads; dispatchers, call history store and NotificationManager follow, each cast
        // to the type the constructor expects.
        return new MissedCallNotifier(in0.h(definitionScope), (AppDispatchers) definitionScope.b(g54.a(AppDispatchers.class), null, null), (CallHistoryStore) definitionScope.b(g54.a(CallHistoryStore.class), null, null), (NotificationManager) definitionScope.b(g54.a(NotificationManager.class), null, null));
    }
}
