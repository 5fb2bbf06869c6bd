/*
 * Immutable holder of three reflective Method references, kept in constructor order; none is
 * checked for null.
 */
package max;

import java.lang.reflect.Method;

public final class MethodHolder {
    public final Method firstMethod;
    public final Method secondMethod;
    public final Method thirdMethod;

    public MethodHolder(Method param, Method method2, Method method3) {
        this.firstMethod = param;
        this.secondMethod = method2;
        this.thirdMethod = method3;
    }
}
