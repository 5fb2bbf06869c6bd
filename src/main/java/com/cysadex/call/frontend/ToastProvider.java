package com.cysadex.call.frontend;

import max.Function0;
import max.KoinComponent;
import max.LambdaBase;
import max.MessageDisplayer;
import max.Reflection;
import max.ScopeOwner;

/**
 * Provides the MessageDisplayer for toast messages.
 */
public final class ToastProvider extends LambdaBase implements Function0 {
    public final KoinComponent koin;

    public ToastProvider(KoinComponent koin) {
        super(0);
        this.koin = koin;
    }

    /**
     * Resolves MessageDisplayer from the component's own scope when it is a ScopeOwner, otherwise
     * from the global root scope, with no parameters.
     */
    @Override
    public final Object invoke() {
        KoinComponent component = koin;
        return (component instanceof ScopeOwner ? ((ScopeOwner) component).getScope() :
                component.getKoin().scopeRegistry.rootScope)
                .get(Reflection.getOrCreateKotlinClass(MessageDisplayer.class), null, null);
    }
}
