package max;

/**
 * Resolves PpsServerClient from the component's own scope when it has one, otherwise from the Koin
 * root scope.
 */
public final class PpsClientProvider extends Lambda implements Function0 {
    public final KoinComponent $this_with;

    @Override
    public final Object invoke() {
        KoinComponent component = this.$this_with;
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().scopeRegistry.rootScope).get(Reflection.getOrCreateKotlinClass(PpsServerClient.class), null, null);
    }

    public PpsClientProvider(KoinComponent receiver$0) {
        super(0);
        this.$this_with = receiver$0;
    }
}
