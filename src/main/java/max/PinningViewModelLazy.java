/*
 * Builds the PinningViewModel on demand for a lazy: it looks up the Koin scope that fits the
 * component and fetches the view model from it. BaseFragment passes itself as the component.
 */
package max;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class PinningViewModelLazy extends LambdaBase implements Function0 {
    public PinningViewModelLazy(KoinComponent component) {
        super(0);
        this.component = component;
    }
  
    public final KoinComponent component;

    // Resolves the view model from the component's own scope, or else from Koin's root scope.
    @Override
    public final Object invoke() {
        KoinComponent component = this.component;
        return (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(PinningViewModel.class), null, null);
    }
}
