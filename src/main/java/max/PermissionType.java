package max;

import android.content.Context;

/**
 * PermissionType contains enumerated values that
 * maps to a manifest permission for broadcasting.
 */
public enum PermissionType implements KoinAware {
    /**
     * permissionName is computed once, when this constant is created, from the Context held by the
     * global Koin root scope.
     */
    BROADCAST;

    /**
     * The full permission name: the app's package name, then ".permission."
     * and the name of the constant.
     */
    public final String permissionName = StringHelper.concat(((Context) ((Object) this instanceof ScopeOwner
            ? ((ScopeOwner) (Object) this).getScope()
            : KoinAware.Global.current().scopeRegistry.rootScope).get(ClassRefs.kotlinClass(Context.class), null, null))
            .getPackageName(), ".permission.", name());

    /**
     * Always the global Koin instance, because this enum is not a ScopeOwner.
     */
    @Override
    public final KoinInstance getKoin() {
        return KoinAware.Global.current();
    }
}
