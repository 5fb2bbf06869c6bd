package max;

/**
 * A flexible type bounded by the built-in lower and upper types, whose attributes are the only
 * part that can vary. It always renders as "dynamic".
 */
public final class DynamicType extends FlexibleType implements DynamicMarker {

    public final TypeAttributeSet attributes;

    public DynamicType(final BuiltInTypes builtIns, final TypeAttributeSet attributes) {
        super(builtIns.lowerType(), builtIns.upperType());
        this.attributes = attributes;
    }

    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final UnwrappedTypeNode replaceAttributes(final TypeAttributeSet newAttributes) {
        // Built-ins are taken from the delegate, so the copy keeps the same bounds.
        return new DynamicType(KotlinHelpers.getBuiltIns(this.delegate), newAttributes);
    }

    @Override
    public final UnwrappedTypeNode makeNullableAsSpecified(final boolean nullable) {
        return this;
    }

    @Override
    public final TypeNode refine(final TypeRefiner refiner) {
        // Refinement returns the same instance.
        return this;
    }

    @Override
    public final UnwrappedTypeNode refineUnwrapped(final TypeRefiner refiner) {
        return this;
    }

    @Override
    public final TypeAttributeSet getAttributes() {
        return this.attributes;
    }

    @Override
    public final SimpleTypeNode getDelegate() {
        return this.delegate;
    }

    @Override
    public final String render(final TypeRenderer renderer, final RenderOptions options) {
        return "dynamic";
    }
}
