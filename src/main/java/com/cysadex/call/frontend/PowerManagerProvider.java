/*
 * Resolves Android's PowerManager from Koin when invoked. BaseCallActivity holds it in a lazy, and
 * onStop asks it whether the screen is on before releasing the proximity lock.
 */
package com.cysadex.call.frontend;

import android.os.PowerManager;

import kotlin.jvm.functions.Function0;
import org.koin.core.component.KoinComponent;
import max.LambdaBase;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinScopeComponent;

/**
 * Provides the PowerManager.
 */
public final class PowerManagerProvider extends LambdaBase implements Function0 {
    public final KoinComponent koin;

    public PowerManagerProvider(KoinComponent koin) {
        super(0);
        this.koin = koin;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = koin;
        // A scoped component resolves from its own scope and any other from its Koin root scope,
        // with no qualifier or parameters.
        return (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(PowerManager.class), null, null);
    }
}
