package max;

import android.content.Context;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;

/**
 * Koin for Android's scope functions, as the definitions in this package call them.
 */
public final class in0 {
    private in0() {
    }

    /** The Android Context the Koin application declared (Koin's androidContext()). */
    public static Context h(Scope scope) {
        return ModuleExtKt.androidContext(scope);
    }
}
