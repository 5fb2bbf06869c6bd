package max;

import android.app.NotificationManager;

public final class ImNotificationHelperProvider extends bn2 implements pm1 {
    public static final ImNotificationHelperProvider INSTANCE = new ImNotificationHelperProvider();

    public ImNotificationHelperProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Context, NotificationManager and NumberFormatter are passed in constructor order, each
        // cast from its scope lookup.
        return new ImNotificationHelper(in0.h(definitionScope), (NotificationManager) definitionScope.b(g54.a(NotificationManager.class), null, null), (NumberFormatter) definitionScope.b(g54.a(NumberFormatter.class), null, null));
    }
}
