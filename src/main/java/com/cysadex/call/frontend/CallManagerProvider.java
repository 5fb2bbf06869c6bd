package com.cysadex.call.frontend;

import max.CallLookup;
import max.Function0;
import max.KoinComponent;
import max.LambdaBase;
import max.Reflection;
import max.ScopeOwner;

/**
 * Provides the CallLookup instance.
 */
public final class CallManagerProvider extends LambdaBase implements Function0 {
    public final KoinComponent koin;

    public CallManagerProvider(KoinComponent koin) {
        super(0);
        this.koin = koin;
    }

    /**
     * Resolves CallLookup from the component's own scope when it is a ScopeOwner, otherwise from
     * the global root scope, with no qualifier or parameters.
     */
    @Override
    public final Object invoke() {
        KoinComponent component = koin;
        return (component instanceof ScopeOwner
                ? ((ScopeOwner) component).getScope()
                : component.getKoin().scopeRegistry.rootScope)
                .get(Reflection.getOrCreateKotlinClass(CallLookup.class), null, null);
    }
}
