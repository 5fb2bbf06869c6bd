/*
 * Supplies ConversationRepository to the adapter's lazy mediaService handle. When invoked it
 * resolves that type from the owner's Koin scope if the owner has one, and from the root scope
 * otherwise.
 */
package max;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;

public final class MediaServiceLookup extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        KoinComponent receiver = this.owner;
        Scope scope = receiver instanceof KoinScopeComponent ? ((KoinScopeComponent) receiver).getScope() : receiver.getKoin().getScopeRegistry().getRootScope();
        return scope.get(Reflection.getOrCreateKotlinClass(ConversationRepository.class), null, null);
    }

    public MediaServiceLookup(KoinComponent owner) {
        super(0);
        this.owner = owner;
    }

    public final KoinComponent owner;

}
