/*
 * Fetches a NotificationManager from ServiceLocator.locator using the Context taken from the
 * resolving Scope, with the NotificationManager class as the lookup key. BugReportFactory asks its
 * scope for this same type as the last LoginPresenter argument.
 */
package max;

import android.app.NotificationManager;
import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class NotificationManagerFactory extends Lambda implements Function2 {
    public static final NotificationManagerFactory INSTANCE = new NotificationManagerFactory();

    public NotificationManagerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Context context = ScopeContexts.getContext(single);
        Object companion = ServiceLocator.Companion;
        return (NotificationManager) ServiceLocator.locator.get(context, NotificationManager.class);
    }
}
