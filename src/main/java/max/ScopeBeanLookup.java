/*
 * Resolves a ScopeBean from Koin on each call: a component that has its own scope is served from
 * that scope, and any other from its Koin's root scope, with no qualifier or parameters.
 */
package max;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class ScopeBeanLookup extends LambdaBase implements Function0 {
    public final KoinComponent component;

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.component;
        // Every call does a fresh lookup; the result is not cached here.
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ScopeBean.class), null, null);
    }

    public ScopeBeanLookup(KoinComponent koinComponent) {
        super(0);
        this.component = koinComponent;
    }
}
