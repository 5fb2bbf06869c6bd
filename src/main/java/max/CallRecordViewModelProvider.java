/*
 * Koin definition that builds a CallRecordViewModel from the Android context plus six positional
 * injection parameters.
 */
package max;

import android.content.Context;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CallRecordViewModelProvider extends Lambda implements Function2 {
    public static final CallRecordViewModelProvider INSTANCE = new CallRecordViewModelProvider();

    public CallRecordViewModelProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope definitionScope = (Scope) scope;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        Context context = ModuleExtKt.androidContext(definitionScope);
        // Parameters are read by index, so the caller must pass them in exactly this order: record
        // type, text, jump target, second text, flag, number. A shorter list fails with an index
        // error, and a wrong type fails with a cast error.
        Object recordType = definitionParameters.get(0);
        Object firstText = definitionParameters.get(1);
        Object jumpTarget = definitionParameters.get(2);
        Object secondText = definitionParameters.get(3);
        Object flag = definitionParameters.get(4);
        Object number = definitionParameters.get(5);
        // The last value is accepted as any Number and widened, so an Integer 42 becomes 42L.
        return new CallRecordViewModel(context, (CallRecordType) recordType, (String) firstText, (CallJumpTarget) jumpTarget, (String) secondText, (Boolean) flag, ((Number) number).longValue());
    }
}
