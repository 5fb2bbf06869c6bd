package max;

import android.content.Context;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.JvmClassMappingKt;

/**
 * PermissionType contains enumerated values that
 * maps to a manifest permission for broadcasting.
 */
public enum PermissionType implements KoinComponent {
    /**
     * permissionName is computed once, when this constant is created, from the Context held by the
     * global Koin root scope.
     */
    BROADCAST;

    /**
     * The full permission name: the app's package name, then ".permission."
     * and the name of the constant.
     */
    public final String permissionName = ((Context) ((Object) this instanceof KoinScopeComponent
            ? ((KoinScopeComponent) (Object) this).getScope()
            : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(Context.class), null, null))
            .getPackageName() + ".permission." + name();

    /**
     * Always the global Koin instance, because this enum is not a ScopeOwner.
     */
    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
