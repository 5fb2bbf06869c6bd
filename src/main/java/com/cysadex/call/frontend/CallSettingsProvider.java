/*
 * Resolves FeatureService from Koin on each invocation. BaseCallActivity's lazy featureConfig
 * field uses it to read the merge, transfer, monitoring and call-switch flags when the screen
 * first needs them.
 */
package com.cysadex.call.frontend;

import max.FeatureService;
import kotlin.jvm.functions.Function0;
import org.koin.core.component.KoinComponent;
import max.LambdaBase;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinScopeComponent;

/**
 * Provides the FeatureService.
 */
public final class CallSettingsProvider extends LambdaBase implements Function0 {
    public final KoinComponent koin;

    public CallSettingsProvider(KoinComponent koin) {
        super(0);
        this.koin = koin;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = koin;
        // Scoped components use their own scope and any other component uses the root scope;
        // qualifier and parameters are null.
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() :
                component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(FeatureService.class), null, null);
    }
}
