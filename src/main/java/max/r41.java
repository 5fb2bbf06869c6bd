package max;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under the machine-made name the code uses: c = areEqual, q0 =
 * throwUninitializedPropertyAccessException.
 */
public final class r41 {
    private r41() {
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void q0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Koin's parametersOf: the values handed to a definition. */
    public static org.koin.core.parameter.ParametersHolder U(Object... values) {
        return org.koin.core.parameter.ParametersHolderKt.parametersOf(values);
    }
}
