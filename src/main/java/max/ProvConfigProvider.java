/*
 * Returns a PrefStore from Koin when invoked. It resolves from the owner's scope when the owner is
 * a KoinScopeComponent, and otherwise from the root scope of its Koin.
 */
package max;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProvConfigProvider extends Lambda implements Function0 {

    public final KoinComponent owner;

    @Override
    public final Object invoke() {
        KoinComponent owner = this.owner;
        return (owner instanceof KoinScopeComponent ? ((KoinScopeComponent)owner).getScope() : owner.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(PrefStore.class), null, null);
    }

    public ProvConfigProvider(KoinComponent owner, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0; the qualifier and parameters arguments are dropped, so the
        // lookup passes neither.
        super(0);
        this.owner = owner;
    }
}
