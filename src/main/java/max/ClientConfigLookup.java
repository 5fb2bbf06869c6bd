package max;

/**
 * Resolves ClientConfig from the component's own scope if it is a ScopeOwner, otherwise from the
 * root scope.
 */
public final class ClientConfigLookup extends LambdaBase implements Function0 {
  public final KoinComponent koinContext;

  public ClientConfigLookup(KoinComponent koinComponent) {
    super(0);
    koinContext = koinComponent;
  }

  @Override
  public final Object invoke() {
    KoinComponent koinComponent = koinContext;
    Scope scope = koinComponent instanceof ScopeOwner ? ((ScopeOwner) koinComponent).getScope()
        : koinComponent.getKoin().scopeRegistry.rootScope;
    return scope.get(Reflection.getOrCreateKotlinClass(ClientConfig.class), null, null);
  }
}
