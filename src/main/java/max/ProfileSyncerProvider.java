package max;

public final class ProfileSyncerProvider extends bn2 implements pm1 {
    public static final ProfileSyncerProvider INSTANCE = new ProfileSyncerProvider();

    public ProfileSyncerProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Repository and dispatchers are cast from scope lookups in constructor order; a wrong
        // type throws ClassCastException.
        return new ProfileSyncer((ProfileRepository) definitionScope.b(g54.a(ProfileRepository.class), null, null), (AppDispatchers) definitionScope.b(g54.a(AppDispatchers.class), null, null));
    }
}
