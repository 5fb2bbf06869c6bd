/*
 * Resolves ContactDetailsViewModel from Koin each time it is invoked. BaseCallActivity hands it to
 * LazyFactory.lazy for its contactDetailsViewModel field, so the lookup waits until the first
 * getValue.
 */
package com.cysadex.call.frontend;

import max.ContactDetailsViewModel;
import kotlin.jvm.functions.Function0;
import org.koin.core.component.KoinComponent;
import max.LambdaBase;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinScopeComponent;

/**
 * Provides the ContactDetailsViewModel.
 */
public final class CallJumpSettingsProvider extends LambdaBase implements Function0 {
    public final KoinComponent koin;

    public CallJumpSettingsProvider(KoinComponent koin) {
        super(0);
        this.koin = koin;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = koin;
        // A scoped component resolves from its own scope and any other from the root scope of its
        // Koin instance; qualifier and parameters are null.
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() :
                component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(ContactDetailsViewModel.class), null, null);
    }
}
