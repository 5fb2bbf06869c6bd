/*
 * Wraps a one-argument function so that its result is discarded and the argument itself is
 * returned, letting a side-effect callback stand in where a value-returning Function1 is expected.
 */
package max;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitFunction extends Lambda<Object> implements Function1<Object, Object> {
    public final Function1<Object, UnitValue> function;

    public UnitFunction(Function1<Object, UnitValue> function) {
        super(1);
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj) {
        this.function.invoke(obj);
        return obj;
    }
}
