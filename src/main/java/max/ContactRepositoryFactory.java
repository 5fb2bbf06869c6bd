package max;

public final class ContactRepositoryFactory extends Lambda implements Function2 {
    public static final ContactRepositoryFactory INSTANCE = new ContactRepositoryFactory();

    public ContactRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParamsHolder it = (ParamsHolder) obj2;
        ContactAddressMapper contactAddressMapper = (ContactAddressMapper) single.get(Reflection.getOrCreateKotlinClass(ContactAddressMapper.class), null, null);
        // Resolves three scope dependencies and ignores any parameters. Argument order must match
        // the ContactRepository constructor.
        return new ContactRepository(contactAddressMapper, (ImHelper) single.get(Reflection.getOrCreateKotlinClass(ImHelper.class), null, null), (NumberFormatter) single.get(Reflection.getOrCreateKotlinClass(NumberFormatter.class), null, null));
    }
}
