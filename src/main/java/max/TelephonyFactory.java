/*
 * Builds a NativeTelephony from the scope's Context and a TelephonyManager resolved from the same
 * Scope. The Context is obtained first, then the TelephonyManager; a missing definition for the
 * latter makes Scope.get throw.
 */
package max;

import android.telephony.TelephonyManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class TelephonyFactory extends Lambda implements Function2 {
    public static final TelephonyFactory INSTANCE = new TelephonyFactory();

    public TelephonyFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new NativeTelephony(ScopeContexts.getContext(single), (TelephonyManager) single.get(Reflection.getOrCreateKotlinClass(TelephonyManager.class), null, null));
    }
}
