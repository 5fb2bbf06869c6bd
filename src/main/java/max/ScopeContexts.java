package max;

import android.content.Context;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;

/**
 * The Android Context a Koin scope hands out.
 */
public final class ScopeContexts {
    private ScopeContexts() {
    }

    /** Koin's androidContext(): the Context declared when Koin started. */
    public static Context getContext(Scope scope) {
        return ModuleExtKt.androidContext(scope);
    }
}
