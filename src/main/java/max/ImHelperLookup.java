package max;

/**
 * Lazily resolves ImHelper from the component's own scope when it is a ScopeOwner, otherwise
 * Koin's root scope.
 */
public final class ImHelperLookup extends LambdaBase implements Function0 {

    public final KoinComponent component;

    @Override
    public final Object invoke() {
        Scope scope = (component instanceof ScopeOwner)
            ? ((ScopeOwner) component).getScope()
            : component.getKoin().scopeRegistry.rootScope;
        return scope.get(
            Reflection.getOrCreateKotlinClass(
                ImHelper.class), null, null);
    }

    public ImHelperLookup(final KoinComponent component) {
        super(0);
        this.component = component;
    }
}
