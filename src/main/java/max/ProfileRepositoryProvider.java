package max;

import com.cysadex.network.CommPortalService;

public final class ProfileRepositoryProvider extends bn2 implements pm1 {
    public static final ProfileRepositoryProvider INSTANCE = new ProfileRepositoryProvider();

    public ProfileRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Six scope lookups in constructor order. They run left to right, and a wrong type throws
        // ClassCastException before ProfileRepository is built.
        return new ProfileRepository((ProfileApi) definitionScope.b(g54.a(ProfileApi.class), null, null), (ProfileCache) definitionScope.b(g54.a(ProfileCache.class), null, null), (CommPortalService) definitionScope.b(g54.a(CommPortalService.class), null, null), (PpsDataHolder) definitionScope.b(g54.a(PpsDataHolder.class), null, null), (Analytics2) definitionScope.b(g54.a(Analytics2.class), null, null), (ClientConfig) definitionScope.b(g54.a(ClientConfig.class), null, null));
    }
}
