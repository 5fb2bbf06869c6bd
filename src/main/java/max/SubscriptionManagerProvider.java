/*
 * Supplies a SubscriptionManager on demand: invoke uses the component's own scope when it is a
 * KoinScopeComponent, otherwise the root scope of its Koin registry, and asks that scope for the
 * instance with no qualifier and no parameters.
 */
package max;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves SubscriptionManager from the owner's scope when it is a ScopeOwner, otherwise through its Koin
 * instance.
 */
public final class SubscriptionManagerProvider extends LambdaBase implements Function0 {
    public final KoinComponent component;

    public SubscriptionManagerProvider(KoinComponent koinComponent) {
        // Arity 0, since invoke takes no arguments.
        super(0);
        this.component = koinComponent;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = component;
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SubscriptionManager.class), null, null);
    }
}
