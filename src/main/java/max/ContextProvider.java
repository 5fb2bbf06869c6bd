package max;

import android.content.Context;

/**
 * Resolves the Context from the owner's scope when it is a ScopeOwner, otherwise through its Koin
 * instance.
 */
public final class ContextProvider extends LambdaBase implements Function0 {
    public final KoinComponent owner;

    public ContextProvider(KoinComponent koinComponent) {
        super(0);
        this.owner = koinComponent;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = owner;
        return (koinComponent instanceof ScopeOwner ? ((ScopeOwner) koinComponent).getScope() : koinComponent.getKoin().a.d).b(Reflection.a(Context.class), null, null);
    }
}
