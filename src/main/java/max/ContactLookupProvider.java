package max;

public final class ContactLookupProvider extends bn2 implements pm1 {
    public static final ContactLookupProvider INSTANCE = new ContactLookupProvider();

    public ContactLookupProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Only ContactSource is needed; it is cast from the scope lookup before construction.
        return new ContactLookup((ContactSource) definitionScope.b(g54.a(ContactSource.class), null, null));
    }
}
