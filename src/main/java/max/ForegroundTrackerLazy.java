package max;

import com.cysadex.common.ForegroundTracker;

/**
 * Lazy initializer for ForegroundTracker. The Koin lookup runs only when the lazy is first read.
 */
public final class ForegroundTrackerLazy extends LambdaBase implements Function0 {
    public ForegroundTrackerLazy(KoinComponent component) {
        super(0);
        this.component = component;
    }
  
    public final KoinComponent component;

    // Resolves the tracker from the component's own scope, or else from Koin's root scope.
    @Override
    public final Object invoke() {
        KoinComponent component = this.component;
        return (component instanceof ScopeOwner
                ? ((ScopeOwner) component).getScope()
                : component.getKoin().scopeRegistry.rootScope)
                .get(Reflection.getOrCreateKotlinClass(ForegroundTracker.class), null, null);
    }
}
