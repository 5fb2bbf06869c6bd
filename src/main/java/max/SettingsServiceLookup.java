package max;

public final class SettingsServiceLookup extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        // Resolves ImHelper from the owner's own scope when it has one, otherwise from the root
        // scope.
        KoinComponent receiver = this.owner;
        Scope scope = receiver instanceof ScopeOwner ? ((ScopeOwner) receiver).getScope() : receiver.getKoin().scopeRegistry.rootScope;
        return scope.get(Reflection.getOrCreateKotlinClass(ImHelper.class), null, null);
    }

    public SettingsServiceLookup(KoinComponent owner) {
        super(0);
        this.owner = owner;
    }

    public final KoinComponent owner;

}
