/*
 * Resolves the TaskScheduler from Koin on each invoke. It looks in the component's own scope when
 * the component is a KoinScopeComponent, and in the root scope of its Koin instance otherwise,
 * with no qualifier or parameters.
 */
package max;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class ScopedServiceLookup extends Lambda implements Function0 {

    public final KoinComponent scope;

    public ScopedServiceLookup(KoinComponent scope) {
        super(0);
        this.scope = scope;
    }

    @Override public final Object invoke() {
        KoinComponent scope = this.scope;
        return (scope instanceof KoinScopeComponent ? ((KoinScopeComponent) scope).getScope() : scope.getKoin().getScopeRegistry().getRootScope())
            .get(Reflection.getOrCreateKotlinClass(TaskScheduler.class), null, null);
    }
}
