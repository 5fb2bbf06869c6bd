/*
 * Maps a callable member descriptor to the type of its value parameter at the stored column's
 * index; a column at index 1 yields the member's second parameter type.
 */
package max;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

public final class ColumnTypeFunction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final ValueParameterDescriptor column;

    @Override
    public final Object invoke(Object obj) {
        return ((ValueParameterDescriptor) ((CallableMemberDescriptor) obj).getValueParameters().get(column.getIndex())).getType();
    }

    public ColumnTypeFunction(ValueParameterDescriptor column) {
        super(1);
        this.column = column;
    }
}
