package max;

import java.util.Collection;
import java.util.List;

/**
 * Stands in for a function in error. It has empty parameter lists, an error return type, open
 * modality and default visibility. Every copy path returns this same instance, so it never changes
 * after construction.
 */
public final class ErrorFunctionDescriptor extends FunctionDescriptorBase {
    public ErrorFunctionDescriptor(ContainerDescriptor containingDeclaration) {
        // Fixed name, no annotations and no source element, so instances differ only by their
        // container.
        super(containingDeclaration, null, Annotations.Companion.EMPTY, DataItem.special("<Error function>"), ScopedItem.Kind.DECLARATION, SourceElement.NO_SOURCE);
        EmptyList emptyList = EmptyList.INSTANCE;
        // One shared empty list fills all three list arguments.
        initialize(null, null, emptyList, emptyList, emptyList, ErrorTypes.createErrorType(ErrorTypeKind.RETURN_TYPE_FOR_FUNCTION), Modality.OPEN, Visibilities.DEFAULT);
    }

    @Override
    public <V> V getUserData(CallableItem.UserDataKey<V> key) {
        // No user data is ever stored, so every key reads as null.
        return null;
    }

    @Override
    public void setOverriddenDescriptors(Collection<? extends ScopedItem> collection) {
    }

    @Override
    public FunctionItem copyAsFunction(ResultItem owner, Modality modality, ConnectionNode visibility) {
        // Returns this same instance and ignores owner, modality and visibility, so a caller never
        // gets a distinct object.
        return this;
    }

    @Override
    public BaseFunctionItem createSubstitutedCopy(ResultItem owner, FunctionItem original, ScopedItem.Kind kind, DataItem name, Annotations annotations, SourceElement source) {
        return this;
    }

    @Override
    public boolean hasStableParameterNames() {
        // Parameter names are never treated as stable.
        return false;
    }

    @Override
    public SimpleFunctionItem copyAsSimpleFunction(ResultItem owner, Modality modality, ConnectionNode visibility) {
        return this;
    }

    @Override
    public ScopedItem copyAsCallable(ResultItem owner, Modality modality, ConnectionNode visibility) {
        return this;
    }

    @Override
    public FunctionItem.CopyBuilder<SimpleFunctionItem> newCopyBuilder() {
        // Every setter ignores its argument and returns the builder itself. build() always returns
        // the enclosing descriptor, so a copy made through this builder is the original.
        return new FunctionItem.CopyBuilder<SimpleFunctionItem>() {
            @Override
            public FunctionItem.CopyBuilder setValueParameters(List list) {
                return this;
            }

            @Override
            public FunctionItem.CopyBuilder<SimpleFunctionItem> setSubstitution(TypeSubstitution substitution) {
                return this;
            }

            @Override
            public FunctionItem build() {
                return ErrorFunctionDescriptor.this;
            }

            @Override
            public FunctionItem.CopyBuilder<SimpleFunctionItem> setName(DataItem name) {
                return this;
            }

            @Override
            public FunctionItem.CopyBuilder<SimpleFunctionItem> setCopyOverrides() {
                return this;
            }

            @Override
            public FunctionItem.CopyBuilder setHiddenToOvercomeSignatureClash() {
                return this;
            }

            @Override
            public FunctionItem.CopyBuilder<SimpleFunctionItem> setVisibility(ConnectionNode visibility) {
                return this;
            }

            @Override
            public FunctionItem.CopyBuilder setHiddenForResolution() {
                return this;
            }

            @Override
            public FunctionItem.CopyBuilder<SimpleFunctionItem> setPreserveSource() {
                return this;
            }

            @Override
            public FunctionItem.CopyBuilder<SimpleFunctionItem> setAdditionalAnnotations(Annotations annotations) {
                return this;
            }

            @Override
            public FunctionItem.CopyBuilder<SimpleFunctionItem> setReturnType(TypeItem type) {
                return this;
            }

            @Override
            public FunctionItem.CopyBuilder<SimpleFunctionItem> setDropOriginal() {
                return this;
            }

            @Override
            public FunctionItem.CopyBuilder<SimpleFunctionItem> setOriginal(ScopedItem original) {
                return this;
            }

            @Override
            public FunctionItem.CopyBuilder<SimpleFunctionItem> setOwner(ResultItem owner) {
                return this;
            }

            @Override
            public FunctionItem.CopyBuilder setSignatureChange() {
                return this;
            }

            @Override
            public FunctionItem.CopyBuilder<SimpleFunctionItem> setKind(ScopedItem.Kind kind) {
                return this;
            }

            @Override
            public FunctionItem.CopyBuilder<SimpleFunctionItem> setModality(Modality modality) {
                return this;
            }

            @Override
            public FunctionItem.CopyBuilder<SimpleFunctionItem> setDispatchReceiverParameter(ReceiverParameter parameter) {
                return this;
            }

            @Override
            public FunctionItem.CopyBuilder<SimpleFunctionItem> setJustForTypeSubstitution() {
                return this;
            }
        };
    }
}
