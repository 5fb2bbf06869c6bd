/*
 * Function that casts its argument to CallableMemberDescriptor and returns it; any other type
 * throws ClassCastException.
 */
package max;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class ScopedItemCaster implements Function1
{
    @Override
    public final Object invoke(final Object o) {
        return (CallableMemberDescriptor) o;
    }
}
