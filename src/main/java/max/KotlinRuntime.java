package max;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

/** Koin's parametersOf, as the Java files call it. */
public final class KotlinRuntime {

    private KotlinRuntime() {
    }

    public static ParametersHolder parametersOf(Object... values) {
        return ParametersHolderKt.parametersOf(values);
    }
}
