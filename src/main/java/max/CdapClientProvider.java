package max;

/**
 * Builds a new CdapClient on each call from the CdapStore the scope supplies.
 */
public final class CdapClientProvider extends bn2 implements pm1 {
    public static final CdapClientProvider INSTANCE = new CdapClientProvider();

    public CdapClientProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        return new CdapClient((CdapStore) definitionScope.b(g54.a(CdapStore.class), null, null));
    }
}
