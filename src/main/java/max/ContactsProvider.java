package max;

/**
 * Resolves ImSettings from the owner's scope when it is a ScopeOwner, otherwise through its Koin
 * instance.
 */
public final class ContactsProvider extends LambdaBase implements Function0 {
    public final KoinComponent owner;

    public ContactsProvider(KoinComponent koinComponent) {
        super(0);
        this.owner = koinComponent;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = owner;
        return (koinComponent instanceof ScopeOwner ? ((ScopeOwner) koinComponent).getScope() : koinComponent.getKoin().a.d).b(Reflection.a(ImSettings.class), null, null);
    }
}
