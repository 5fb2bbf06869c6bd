package max;

import java.util.Objects;

/**
 * A literal of type short. Evaluating it yields the short type from the registry, not the value.
 */
public final class ShortLiteralExpr extends LiteralExpr {
    @Override
    public final Value evaluate(EvalContext context) {
        TypeRegistry registry = context.getRegistry();
        Objects.requireNonNull(registry);
        ShortType shortType = registry.getPrimitive(TypeKind.SHORT);
        if (shortType == null) {
            TypeRegistry.fail(57);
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
        sb.append(((Number) value).intValue());
        sb.append(".toShort()");
        return sb.toString();
    }

    public ShortLiteralExpr(short value) {
        super(Short.valueOf(value));
    }
}
