/*
 * Koin definition that builds a ProfileRepository from six scope lookups: ProfileApi,
 * ProfileCache, CommPortalService, PpsDataHolder, Analytics2 and ClientConfig.
 */
package max;

import com.cysadex.network.CommPortalService;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProfileRepositoryProvider extends Lambda implements Function2 {
    public static final ProfileRepositoryProvider INSTANCE = new ProfileRepositoryProvider();

    public ProfileRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        // No Android context is used and injection parameters are ignored, so construction depends
        // only on these six definitions being registered. Any missing one makes Scope.get throw
        // before the repository is created.
        return new ProfileRepository((ProfileApi) definitionScope.get(Reflection.getOrCreateKotlinClass(ProfileApi.class), null, null), (ProfileCache) definitionScope.get(Reflection.getOrCreateKotlinClass(ProfileCache.class), null, null), (CommPortalService) definitionScope.get(Reflection.getOrCreateKotlinClass(CommPortalService.class), null, null), (PpsDataHolder) definitionScope.get(Reflection.getOrCreateKotlinClass(PpsDataHolder.class), null, null), (Analytics2) definitionScope.get(Reflection.getOrCreateKotlinClass(Analytics2.class), null, null), (ClientConfig) definitionScope.get(Reflection.getOrCreateKotlinClass(ClientConfig.class), null, null));
    }
}
