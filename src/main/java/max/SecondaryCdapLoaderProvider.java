package max;

public final class SecondaryCdapLoaderProvider extends bn2 implements pm1 {
    public static final SecondaryCdapLoaderProvider INSTANCE = new SecondaryCdapLoaderProvider();

    public SecondaryCdapLoaderProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Keyed by ClientFactory.Secondary.Default, not Primary. Unlike the primary loader, it
        // also takes a SyncQueue, third in constructor order.
        return new SecondaryCdapLoader(ClientFactory.create((ClientFactory) definitionScope.b(g54.a(ClientFactory.Secondary.Default.class), null, null), false, null, null, 7, null), (CdapStore) definitionScope.b(g54.a(CdapStore.class), null, null), (SyncQueue) definitionScope.b(g54.a(SyncQueue.class), null, null), (AppDispatchers) definitionScope.b(g54.a(AppDispatchers.class), null, null));
    }
}
