package max;

/**
 * Lazy factory for Dependencies. It resolves from the component's own scope if it has one, else
 * from Koin's root scope.
 */
public final class DependenciesResolver extends LambdaBase implements Function0 {
    public final KoinComponent koinComponent;

    @Override
    public final Object invoke() {
        KoinComponent component = this.koinComponent;
        return (component instanceof ScopeOwner ? ((ScopeOwner) component).getScope() : component.getKoin().scopeRegistry.rootScope).get(Reflection.getOrCreateKotlinClass(Dependencies.class), null, null);
    }

    public DependenciesResolver(KoinComponent koinComponent) {
        super(0);
        this.koinComponent = koinComponent;
    }
}
