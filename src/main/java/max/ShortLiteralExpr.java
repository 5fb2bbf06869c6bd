package max;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueConstant;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

import java.util.Objects;

/**
 * A literal of type short. Evaluating it yields the short type from the registry, not the value.
 */
public final class ShortLiteralExpr extends IntegerValueConstant<Short> {
    @Override
    public final KotlinType getType(ModuleDescriptor context) {
        KotlinBuiltIns registry = context.getBuiltIns();
        Objects.requireNonNull(registry);
        SimpleType shortType = registry.getShortType();
        if (shortType == null) {
            // The library's own null report here (a private $$$reportNull) can't be called from max.
            // Reached only if fail returns. throw null then raises NullPointerException, so
            // evaluate never returns null.
            throw null;
        }
        return shortType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints 5 as "5.toShort()" and -3 as "-3.toShort()".
        sb.append(((Number) getValue()).intValue());
        sb.append(".toShort()");
        return sb.toString();
    }

    public ShortLiteralExpr(short value) {
        super(Short.valueOf(value));
    }
}
