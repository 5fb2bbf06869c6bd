/*
 * Computes the canonical name of the class max.jj once, at class load. If looking it up throws, it
 * falls back to the literal kotlin.coroutines.jvm.internal.BaseContinuationImpl.
 */
package max;

import kotlin.Result;

public final class CoroutineNames {

    public static final String baseContinuationName;
    static {
        Object canonicalName;
        try {
            canonicalName = Class.forName("max.jj")
                    .getCanonicalName();
        } catch (Throwable e) {
            // Failure wraps the throwable so the check below can pick the fallback by type,
            // covering ClassNotFoundException and any other error alike.
            canonicalName = new Result.Failure(e);
        }

        baseContinuationName = canonicalName instanceof Result.Failure
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : (String) canonicalName;

        try {
            canonicalName = CoroutineNames.class.getCanonicalName();
        } catch (Throwable e) {
            canonicalName = new Result.Failure(e);
        }
        String stacktraceRecoveryName =
            canonicalName instanceof Result.Failure
                    ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : (String) canonicalName;
    }
}
