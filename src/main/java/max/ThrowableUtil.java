/*
 * Adds a suppressed exception through reflection. Throwable.addSuppressed(Throwable) is looked up
 * once, in a holder class that the JVM initialises on first use; when no such method is found, the
 * call does nothing. Anything the reflective call throws is rethrown as it is, without declaring
 * or wrapping it. createStrategy returns a new FallbackThreadLocalRandom on each call.
 */
package max;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import java.lang.reflect.Method;

public class ThrowableUtil
{

    public static final class SuppressedMethodHolder {
        public static final Method addSuppressedMethod;

        static {
            Method[] methods = Throwable.class.getMethods();
            Method found = null;
            for (Method method : methods) {
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class[] parameterTypes = method.getParameterTypes();
                    Object parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    // Only an addSuppressed overload whose single parameter is exactly Throwable
                    // is taken.
                    if (Intrinsics.areEqual(parameterType, Throwable.class)) {
                        found = method;
                        break;
                    }
                }
            }
            addSuppressedMethod = found;
            // getSuppressed is searched for, but the result is not kept
            for (int i = 0; i < methods.length && !Intrinsics.areEqual(methods[i].getName(), "getSuppressed"); i++) {
            }
        }
    }

    public void addSuppressedSafely(Throwable throwable1, Throwable throwable2) {
        try {
            Method method1 = SuppressedMethodHolder.addSuppressedMethod;
            if (method1 != null)
                method1.invoke(throwable1, new Object[] {throwable2});
        } catch (Throwable thrown) {
            // Method.invoke wraps an exception from the target in InvocationTargetException, and
            // that wrapper is what gets rethrown here.
            throw rethrow(thrown);
        }
    }

    public Random createStrategy() {
        return new FallbackThreadLocalRandom();
    }

    /**
     * The unchecked cast to the type variable is erased at runtime, so a checked exception passes
     * through without a throws clause; the declared RuntimeException return type lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
