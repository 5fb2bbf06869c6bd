/*
 * Returns the profile held by the running application instance, reached via
 * App.companion.getInstance().getProfile(). It yields the current profile object rather than
 * constructing one, and reads nothing from the Scope.
 */
package max;

import com.cysadex.global.App;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ProfileFactory extends Lambda implements Function2 {
    public static final ProfileFactory INSTANCE = new ProfileFactory();

    public ProfileFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return App.companion.getInstance().getProfile();
    }
}
