/*
 * Koin definition that builds a ProfileSyncer from the ProfileRepository and AppDispatchers
 * resolved in the current scope. Resolving ProfileRepository can in turn require its six
 * dependencies, so a failure among them surfaces here.
 */
package max;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProfileSyncerProvider extends Lambda implements Function2 {
    public static final ProfileSyncerProvider INSTANCE = new ProfileSyncerProvider();

    public ProfileSyncerProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        return new ProfileSyncer((ProfileRepository) definitionScope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null), (AppDispatchers) definitionScope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null));
    }
}
