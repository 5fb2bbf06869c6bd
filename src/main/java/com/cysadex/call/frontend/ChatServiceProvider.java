package com.cysadex.call.frontend;

import max.Function0;
import max.ImHelper;
import max.KoinComponent;
import max.LambdaBase;
import max.Reflection;
import max.ScopeOwner;

/**
 * Provides the ImHelper.
 */
public final class ChatServiceProvider extends LambdaBase implements Function0 {
    public final KoinComponent koin;

    public ChatServiceProvider(KoinComponent koin) {
        super(0);
        this.koin = koin;
    }

    /**
     * Resolves ImHelper from the component's own scope when it is a ScopeOwner, otherwise from the
     * global root scope, without parameters.
     */
    @Override
    public final Object invoke() {
        KoinComponent component = koin;
        return (component instanceof ScopeOwner ? ((ScopeOwner) component).getScope() :
                component.getKoin().scopeRegistry.rootScope)
                .get(Reflection.getOrCreateKotlinClass(ImHelper.class), null, null);
    }
}
