/*
 * Returns a MeetingJoiner from Koin when invoked. It resolves from the owner's scope when the
 * owner is a KoinScopeComponent, otherwise from its Koin root scope, with no qualifier or
 * parameters.
 */
package max;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.jvm.internal.Reflection;

public final class ScopeDependencyProvider extends Lambda implements Function0 {

    public final KoinComponent owner;

    @Override
    public final Object invoke() {
        KoinComponent owner = this.owner;
        return (owner instanceof KoinScopeComponent ? ((KoinScopeComponent)owner).getScope() : owner.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(MeetingJoiner.class), null, null);
    }

    public ScopeDependencyProvider(KoinComponent owner) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.owner = owner;
    }
}
