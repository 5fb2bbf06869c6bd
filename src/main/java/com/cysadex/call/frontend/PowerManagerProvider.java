package com.cysadex.call.frontend;

import android.os.PowerManager;

import max.Function0;
import max.KoinComponent;
import max.LambdaBase;
import max.Reflection;
import max.ScopeOwner;

/**
 * Provides the PowerManager.
 */
public final class PowerManagerProvider extends LambdaBase implements Function0 {
    public final KoinComponent koin;

    public PowerManagerProvider(KoinComponent koin) {
        super(0);
        this.koin = koin;
    }

    /**
     * Resolves PowerManager from the component's own scope when it is a ScopeOwner, otherwise from
     * the global root scope, with no qualifier or parameters.
     */
    @Override
    public final Object invoke() {
        KoinComponent component = koin;
        return (component instanceof ScopeOwner
                ? ((ScopeOwner) component).getScope()
                : component.getKoin().scopeRegistry.rootScope)
                .get(Reflection.getOrCreateKotlinClass(PowerManager.class), null, null);
    }
}
