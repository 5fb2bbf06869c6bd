/*
 * Koin definition that gets the platform ClipboardManager. When Koin invokes it with the
 * definition scope and its parameters, it reads the Android context registered in that scope and
 * asks ContextCompat for the clipboard system service.
 */
package max;

import android.content.ClipboardManager;
import android.content.Context;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

/**
 * Koin definition of the platform's ClipboardManager, looked up for the app's context.
 */
public final class ClipboardManagerProvider extends Lambda implements Function2 {
    public static final ClipboardManagerProvider INSTANCE = new ClipboardManagerProvider();

    public ClipboardManagerProvider() {
        // Arity 2 matches Function2, whose two arguments are the definition scope and its
        // parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        Context context = ModuleExtKt.androidContext(definitionScope);
        // The result is cast to ClipboardManager before it is handed back to Koin as a plain
        // Object.
        return (ClipboardManager) ContextCompat.getSystemService(context, ClipboardManager.class);
    }
}
