package max;

public final class MediaServiceLookup extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        // Resolves ConversationRepository from the owner's own scope when it has one, else from
        // the root scope.
        KoinComponent receiver = this.owner;
        Scope scope = receiver instanceof ScopeOwner ? ((ScopeOwner) receiver).getScope() : receiver.getKoin().scopeRegistry.rootScope;
        return scope.get(Reflection.getOrCreateKotlinClass(ConversationRepository.class), null, null);
    }

    public MediaServiceLookup(KoinComponent owner) {
        super(0);
        this.owner = owner;
    }

    public final KoinComponent owner;

}
