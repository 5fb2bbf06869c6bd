/*
 * Obtains a DisplayManager through ServiceLocator.locator rather than constructing one. The lookup
 * passes the scope's Context and uses the DisplayManager class as the key.
 */
package max;

import android.content.Context;
import android.hardware.display.DisplayManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DisplayManagerFactory extends Lambda implements Function2 {
    public static final DisplayManagerFactory INSTANCE = new DisplayManagerFactory();

    public DisplayManagerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Context context = ScopeContexts.getContext(single);
        Object companion = ServiceLocator.Companion;
        // The cast throws ClassCastException if the locator returns an object of another type.
        return (DisplayManager) ServiceLocator.locator.get(context, DisplayManager.class);
    }
}
