/*
 * Koin definition that returns a fresh SettingsCache without consulting the scope or the
 * parameters. Sharing is decided entirely by the registration.
 */
package max;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SettingsCacheProvider extends Lambda implements Function2 {
    public static final SettingsCacheProvider INSTANCE = new SettingsCacheProvider();

    public SettingsCacheProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        return new SettingsCache();
    }
}
