/*
 * Zero-argument function that resolves Analytics2 from Koin on each call: from the component's own
 * scope when it is a KoinScopeComponent, otherwise from the root scope of its Koin.
 * BaseOrientationActivity uses it to initialise a lazy field.
 */
package max;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class AppStateResolver extends LambdaBase implements Function0 {
    public final KoinComponent koinComponent;

    public AppStateResolver(KoinComponent koinComponent) {
        super(0);
        this.koinComponent = koinComponent;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.koinComponent;
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(Analytics2.class), null, null);
    }
}
