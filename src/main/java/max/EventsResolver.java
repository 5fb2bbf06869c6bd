package max;

/**
 * Lazy factory for ClientConfig. It resolves from the component's own scope if it has one, else
 * from Koin's root scope.
 */
public final class EventsResolver extends LambdaBase implements Function0 {
    public final KoinComponent koinComponent;

    @Override
    public final Object invoke() {
        KoinComponent component = this.koinComponent;
        return (component instanceof ScopeOwner ? ((ScopeOwner) component).getScope() : component.getKoin().scopeRegistry.rootScope).get(Reflection.getOrCreateKotlinClass(ClientConfig.class), null, null);
    }

    public EventsResolver(KoinComponent koinComponent) {
        super(0);
        this.koinComponent = koinComponent;
    }
}
