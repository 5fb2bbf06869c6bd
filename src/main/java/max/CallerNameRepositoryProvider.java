package max;

public final class CallerNameRepositoryProvider extends bn2 implements pm1 {
    public static final CallerNameRepositoryProvider INSTANCE = new CallerNameRepositoryProvider();

    public CallerNameRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Seven arguments, context first and filter last; their order must match the constructor.
        // Lookups run left to right, so the first failure stops the rest.
        return new CallerNameRepository(in0.h(definitionScope), (ContactAddressMapper) definitionScope.b(g54.a(ContactAddressMapper.class), null, null), (ContactStore) definitionScope.b(g54.a(ContactStore.class), null, null), (NumberFormatter) definitionScope.b(g54.a(NumberFormatter.class), null, null), (PpsDataHolder) definitionScope.b(g54.a(PpsDataHolder.class), null, null), (PlatformSettings) definitionScope.b(g54.a(PlatformSettings.class), null, null), (ContactFilter) definitionScope.b(g54.a(ContactFilter.class), null, null));
    }
}
