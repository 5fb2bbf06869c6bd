/*
 * Package-private Function0 that returns ImHelper from Koin when invoked, and is used to back a
 * lazy value. The component's scope is used if it has one, and otherwise the root scope of the
 * component's Koin.
 */
package max;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;

final class ImHelperLookup extends LambdaBase implements Function0 {

    public final KoinComponent component;

    @Override
    public final Object invoke() {
        // Same scope choice as the other providers; no instance is cached here between
        // invocations.
        Scope scope = (component instanceof KoinScopeComponent)
            ? ((KoinScopeComponent) component).getScope()
            : component.getKoin().getScopeRegistry().getRootScope();
        return scope.get(
            Reflection.getOrCreateKotlinClass(
                ImHelper.class), null, null);
    }

    public ImHelperLookup(final KoinComponent component) {
        super(0);
        this.component = component;
    }
}
