package max;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Lazy initializer that resolves ClientConfig from the component's scope if it is a ScopeOwner,
 * otherwise from the root scope.
 */
public final class KoinScopeLookup extends LambdaBase implements Function0 {
  public final KoinComponent koinContext;

  public KoinScopeLookup(KoinComponent koinComponent) {
    super(0);
    koinContext = koinComponent;
  }

  @Override
  public final Object invoke() {
    KoinComponent koinComponent = koinContext;
    Scope scope = koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope()
        : koinComponent.getKoin().getScopeRegistry().getRootScope();
    return scope.get(Reflection.getOrCreateKotlinClass(ClientConfig.class), null, null);
  }
}
