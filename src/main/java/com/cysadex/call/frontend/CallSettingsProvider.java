package com.cysadex.call.frontend;

import max.FeatureService;
import max.Function0;
import max.KoinComponent;
import max.LambdaBase;
import max.Reflection;
import max.ScopeOwner;

/**
 * Provides the FeatureService.
 */
public final class CallSettingsProvider extends LambdaBase implements Function0 {
    public final KoinComponent koin;

    public CallSettingsProvider(KoinComponent koin) {
        super(0);
        this.koin = koin;
    }

    /**
     * Resolves FeatureService from the component's own scope when it is a ScopeOwner, otherwise
     * from the global root scope, without parameters.
     */
    @Override
    public final Object invoke() {
        KoinComponent component = koin;
        return (component instanceof ScopeOwner ? ((ScopeOwner) component).getScope() :
                component.getKoin().scopeRegistry.rootScope)
                .get(Reflection.getOrCreateKotlinClass(FeatureService.class), null, null);
    }
}
