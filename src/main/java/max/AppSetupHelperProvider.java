package max;

public final class AppSetupHelperProvider extends bn2 implements pm1 {
    public static final AppSetupHelperProvider INSTANCE = new AppSetupHelperProvider();

    public AppSetupHelperProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Context comes first, then AppSetupStore and CdapStore, each cast to its constructor
        // parameter type.
        return new AppSetupHelper(in0.h(definitionScope), (AppSetupStore) definitionScope.b(g54.a(AppSetupStore.class), null, null), (CdapStore) definitionScope.b(g54.a(CdapStore.class), null, null));
    }
}
