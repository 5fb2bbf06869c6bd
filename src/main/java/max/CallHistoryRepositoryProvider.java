package max;

public final class CallHistoryRepositoryProvider extends bn2 implements pm1 {
    public static final CallHistoryRepositoryProvider INSTANCE = new CallHistoryRepositoryProvider();

    public CallHistoryRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Arguments must stay in constructor order: dao, store, formatter. Each scope result is
        // cast, so a wrong type throws ClassCastException.
        return new CallHistoryRepository((CallHistoryDao) definitionScope.b(g54.a(CallHistoryDao.class), null, null), (CallHistoryStore) definitionScope.b(g54.a(CallHistoryStore.class), null, null), (NumberFormatter) definitionScope.b(g54.a(NumberFormatter.class), null, null));
    }
}
