package max;

/**
 * Same Koin lookup as ForegroundTrackerLazy, but for PinningViewModel. It runs when the lazy is
 * first read.
 */
public final class PinningViewModelLazy extends LambdaBase implements Function0 {
    public PinningViewModelLazy(KoinComponent component) {
        super(0);
        this.component = component;
    }
  
    public final KoinComponent component;

    // Resolves the view model from the component's own scope, or else from Koin's root scope.
    @Override
    public final Object invoke() {
        KoinComponent component = this.component;
        return (component instanceof ScopeOwner
                ? ((ScopeOwner) component).getScope()
                : component.getKoin().scopeRegistry.rootScope)
                .get(Reflection.getOrCreateKotlinClass(PinningViewModel.class), null, null);
    }
}
