/*
 * Implements Kotlin's dynamic type as a flexible type whose bounds run from Nothing to nullable
 * Any, so every type lies within its range. Nullability changes and refinement cannot narrow that
 * range, so those operations return the same instance. Only attribute replacement builds a new
 * object, and rendering ignores the renderer.
 */
package max;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.model.DynamicTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

public final class DynamicType extends FlexibleType implements DynamicTypeMarker {

    public final TypeAttributes attributes;

    public DynamicType(final KotlinBuiltIns builtIns, final TypeAttributes attributes) {
        // Lower bound Nothing and upper bound Any? make the flexible range cover every type.
        super(builtIns.getNothingType(), builtIns.getNullableAnyType());
        this.attributes = attributes;
    }

    @Override
    public final boolean isMarkedNullable() {
        // Nullability is carried by the Any? upper bound rather than by a mark on this type.
        return false;
    }

    @Override
    public final DynamicType replaceAttributes(final TypeAttributes newAttributes) {
        // The built-ins come from the upper bound, which was created from the KotlinBuiltIns
        // passed at construction.
        return new DynamicType(TypeUtilsKt.getBuiltIns(getUpperBound()), newAttributes);
    }

    @Override
    public final DynamicType makeNullableAsSpecified(final boolean nullable) {
        // Returns itself for either flag, so a nullable and a non-null dynamic are the same type.
        return this;
    }

    @Override
    public final DynamicType refine(final KotlinTypeRefiner refiner) {
        return this;
    }

    public final DynamicType refineUnwrapped(final KotlinTypeRefiner refiner) {
        return this;
    }

    @Override
    public final TypeAttributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final SimpleType getDelegate() {
        // Callers that need a simple type get the nullable Any upper bound.
        return getUpperBound();
    }

    @Override
    public final String render(final DescriptorRenderer renderer, final DescriptorRendererOptions options) {
        return "dynamic";
    }
}
