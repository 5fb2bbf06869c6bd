/*
 * Kotlin reflection Caller for a declaration that cannot be invoked. It reports a void return type
 * and no parameters, has no backing Member, and throws UnsupportedOperationException on every
 * call. A single shared INSTANCE is provided.
 */
package max;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.calls.Caller;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public final class UnitCallable implements Caller {
    public static final UnitCallable INSTANCE = new UnitCallable();

    @Override
    public Type getReturnType() {
        // Void.TYPE is the Class for primitive void, not java.lang.Void.
        return Void.TYPE;
    }

    @Override
    public List<Type> getParameterTypes() {
        return EmptyList.INSTANCE;
    }

    @Override
    public Object call(Object[] objArr) {
        throw new UnsupportedOperationException("call/callBy are not supported for this declaration.");
    }

    @Override
    public Member getMember() {
        return null;
    }

    @Override
    public boolean isBoundInstanceCallWithValueClasses() {
        return false;
    }
}
