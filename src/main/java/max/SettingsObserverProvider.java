/*
 * Koin definition that constructs a new SettingsObserver with no dependencies. Neither the scope
 * nor the injection parameters are read.
 */
package max;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SettingsObserverProvider extends Lambda implements Function2 {
    public static final SettingsObserverProvider INSTANCE = new SettingsObserverProvider();

    public SettingsObserverProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        return new SettingsObserver();
    }
}
