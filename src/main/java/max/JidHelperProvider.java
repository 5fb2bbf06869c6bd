/*
 * Supplies the RecipientNameFormatter from Koin when invoked. It uses the owner's own scope if the
 * owner is a KoinScopeComponent, and otherwise the root scope of the owner's Koin container, with
 * no qualifier or parameters.
 */
package max;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class JidHelperProvider extends LambdaBase implements Function0 {
    public final KoinComponent owner;

    public JidHelperProvider(KoinComponent koinComponent) {
        super(0);
        this.owner = koinComponent;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = owner;
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(RecipientNameFormatter.class), null, null);
    }
}
