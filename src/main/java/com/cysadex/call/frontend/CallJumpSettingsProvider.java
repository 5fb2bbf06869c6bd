package com.cysadex.call.frontend;

import max.ContactDetailsViewModel;
import max.Function0;
import max.KoinComponent;
import max.LambdaBase;
import max.Reflection;
import max.ScopeOwner;

/**
 * Provides the ContactDetailsViewModel.
 */
public final class CallJumpSettingsProvider extends LambdaBase implements Function0 {
    public final KoinComponent koin;

    public CallJumpSettingsProvider(KoinComponent koin) {
        super(0);
        this.koin = koin;
    }

    /**
     * Resolves ContactDetailsViewModel from the component's own scope when it is a ScopeOwner,
     * otherwise from the global root scope, with no parameters.
     */
    @Override
    public final Object invoke() {
        KoinComponent component = koin;
        return (component instanceof ScopeOwner ? ((ScopeOwner) component).getScope() :
                component.getKoin().scopeRegistry.rootScope)
                .get(Reflection.getOrCreateKotlinClass(ContactDetailsViewModel.class), null, null);
    }
}
