package max;

public final class ScopeBeanLookup extends LambdaBase implements Function0 {
    public final KoinComponent component;

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.component;
        // A scope owner resolves ScopeBean from its own scope; anything else uses the scope
        // reached through getKoin().
        return (koinComponent instanceof ScopeOwner ? ((ScopeOwner) koinComponent).getScope() : koinComponent.getKoin().a.d).b(Reflection.a(ScopeBean.class), null, null);
    }

    public ScopeBeanLookup(KoinComponent koinComponent) {
        super(0);
        this.component = koinComponent;
    }
}
