package max;

public final class CallerInfoLoaderProvider extends bn2 implements pm1 {
    public static final CallerInfoLoaderProvider INSTANCE = new CallerInfoLoaderProvider();

    public CallerInfoLoaderProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // The name repository, details view model, screen model and dispatchers all come from the
        // scope, passed in constructor order.
        return new CallerInfoLoader((CallerNameRepository) definitionScope.b(g54.a(CallerNameRepository.class), null, null), (ContactDetailsViewModel) definitionScope.b(g54.a(ContactDetailsViewModel.class), null, null), (CallScreenModel) definitionScope.b(g54.a(CallScreenModel.class), null, null), (AppDispatchers) definitionScope.b(g54.a(AppDispatchers.class), null, null));
    }
}
