package max;

import android.content.Context;

public final class CallRecordViewModelProvider extends bn2 implements pm1 {
    public static final CallRecordViewModelProvider INSTANCE = new CallRecordViewModelProvider();

    public CallRecordViewModelProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        Context context = in0.h(definitionScope);
        // Parameters are read by position, so the caller must pass them in this exact order,
        // indices 0 to 5.
        Object recordType = definitionParameters.a(0);
        Object firstText = definitionParameters.a(1);
        Object jumpTarget = definitionParameters.a(2);
        Object secondText = definitionParameters.a(3);
        Object flag = definitionParameters.a(4);
        Object number = definitionParameters.a(5);
        // Any Number works for the last value, e.g. Integer 42 becomes 42L; a null there throws
        // NullPointerException.
        return new CallRecordViewModel(context, (CallRecordType) recordType, (String) firstText, (CallJumpTarget) jumpTarget, (String) secondText, (Boolean) flag, ((Number) number).longValue());
    }
}
