/*
 * Returns the settings object held by the running application instance, reached through
 * App.companion.getInstance().getSettings(); nothing is resolved from the Scope, so each call
 * hands back whatever that instance currently holds.
 */
package max;

import com.cysadex.global.App;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AppSettingsFactory extends Lambda implements Function2 {
    public static final AppSettingsFactory INSTANCE = new AppSettingsFactory();

    public AppSettingsFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return App.companion.getInstance().getSettings();
    }
}
