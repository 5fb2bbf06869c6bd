package max;

public final class NxServiceLookup extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        // Resolves NxService from the owner's own scope when it has one, otherwise from the root
        // scope.
        KoinComponent receiver = this.owner;
        Scope scope = receiver instanceof ScopeOwner ? ((ScopeOwner) receiver).getScope() : receiver.getKoin().scopeRegistry.rootScope;
        return scope.get(Reflection.getOrCreateKotlinClass(NxService.class), null, null);
    }

    public NxServiceLookup(KoinComponent owner) {
        super(0);
        this.owner = owner;
    }

    public final KoinComponent owner;

}
