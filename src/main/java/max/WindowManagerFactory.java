/*
 * Obtains a WindowManager from ServiceLocator.locator, keyed by the WindowManager class and the
 * Context that ScopeContexts.getContext takes from the resolving Scope. It follows the same path
 * as the DisplayManager and NotificationManager factories.
 */
package max;

import android.content.Context;
import android.view.WindowManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class WindowManagerFactory extends Lambda implements Function2 {
    public static final WindowManagerFactory INSTANCE = new WindowManagerFactory();

    public WindowManagerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Context context = ScopeContexts.getContext(single);
        Object companion = ServiceLocator.Companion;
        return (WindowManager) ServiceLocator.locator.get(context, WindowManager.class);
    }
}
