package max;

public final class ContactDetailsPresenterProvider extends bn2 implements pm1 {
    public static final ContactDetailsPresenterProvider INSTANCE = new ContactDetailsPresenterProvider();

    public ContactDetailsPresenterProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Seven arguments in constructor order, context first and dispatchers last. Lookups run
        // left to right, so a failure stops construction before the later lookups.
        return new ContactDetailsPresenter(in0.h(definitionScope), (PlatformSettings) definitionScope.b(g54.a(PlatformSettings.class), null, null), (ContactPhotoLoader) definitionScope.b(g54.a(ContactPhotoLoader.class), null, null), (ContactDetailsViewModel) definitionScope.b(g54.a(ContactDetailsViewModel.class), null, null), (NumberFormatter) definitionScope.b(g54.a(NumberFormatter.class), null, null), (ImHelper) definitionScope.b(g54.a(ImHelper.class), null, null), (AppDispatchers) definitionScope.b(g54.a(AppDispatchers.class), null, null));
    }
}
