/*
 * Returns a freshly constructed FreshInstallPrefs on every call and takes nothing from the Scope
 * or the ParametersHolder, so it has no dependencies that could fail to resolve.
 */
package max;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ClockFactory extends Lambda implements Function2 {
    public static final ClockFactory INSTANCE = new ClockFactory();

    public ClockFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder paramsHolder = (ParametersHolder) obj2;
        return new FreshInstallPrefs();
    }
}
