package max;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** The parameters a ResponseCodeHandler is made with for a screen: its context. */
public final class LogoutCallback implements Function0<org.koin.core.parameter.ParametersHolder> {

    private final Context context;

    public LogoutCallback(Context context) {
        this.context = context;
    }

    @Override
    public org.koin.core.parameter.ParametersHolder invoke() {
        return InjectionParameters.of(context);
    }
}
