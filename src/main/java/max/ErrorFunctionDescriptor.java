/*
 * Builds a fixed function descriptor marked as an error. It has the special name <Error function>,
 * no receivers, empty parameter lists, an error-kind return type, OPEN modality and default
 * visibility. Every copy method, every substitution path and the copy builder hand back this same
 * instance, so any attempt to derive a changed descriptor yields the unchanged one. User data
 * lookups always give null and overridden descriptors passed in are dropped, so these overrides
 * never change the descriptor after construction.
 */
package max;

import java.util.Collection;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class ErrorFunctionDescriptor extends SimpleFunctionDescriptorImpl {
    public ErrorFunctionDescriptor(DeclarationDescriptor containingDeclaration) {
        // The containing declaration is the only part the caller supplies. The original is null,
        // annotations are empty and there is no source, and Name.special takes a name wrapped in
        // angle brackets.
        super(containingDeclaration, null, Annotations.Companion.getEMPTY(), Name.special("<Error function>"), CallableMemberDescriptor.Kind.DECLARATION, SourceElement.NO_SOURCE);
        EmptyList emptyList = EmptyList.INSTANCE;
        // Both receivers are null and all three list arguments share the one empty list. The
        // return type is an error type of kind RETURN_TYPE_FOR_FUNCTION.
        initialize(null, null, emptyList, emptyList, emptyList, ErrorUtils.createErrorType(ErrorTypeKind.RETURN_TYPE_FOR_FUNCTION), Modality.OPEN, DescriptorVisibilities.DEFAULT_VISIBILITY);
    }

    @Override
    public <V> V getUserData(CallableDescriptor.UserDataKey<V> key) {
        // Returns null for every key, including any key given to the builder's putUserData, since
        // that call stores nothing.
        return null;
    }

    @Override
    public void setOverriddenDescriptors(Collection<? extends CallableMemberDescriptor> collection) {
    }

    public FunctionDescriptor copyAsFunction(DeclarationDescriptor owner, Modality modality, DescriptorVisibility visibility) {
        // The modality and visibility arguments are ignored, so the result stays OPEN with default
        // visibility.
        return this;
    }

    @Override
    public FunctionDescriptorImpl createSubstitutedCopy(DeclarationDescriptor owner, FunctionDescriptor original, CallableMemberDescriptor.Kind kind, Name name, Annotations annotations, SourceElement source) {
        // Substitution yields this same object, so a substituted descriptor is identical to the
        // unsubstituted one, error return type included.
        return this;
    }

    @Override
    public boolean hasStableParameterNames() {
        // Reported as false, so parameter names are not treated as stable.
        return false;
    }

    @Override
    public SimpleFunctionDescriptor copy(DeclarationDescriptor owner, Modality modality, DescriptorVisibility visibility, CallableMemberDescriptor.Kind kind, boolean copyOverrides) {
        // Every argument, copyOverrides included, is ignored and the same instance is returned.
        return this;
    }

    public CallableMemberDescriptor copyAsCallable(DeclarationDescriptor owner, Modality modality, DescriptorVisibility visibility) {
        // Behaves like copyAsFunction, returning this for any arguments.
        return this;
    }

    @Override
    public FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> newCopyBuilder() {
        // Each setter returns the builder untouched, and build returns the outer descriptor.
        // Example: newCopyBuilder().setName(n).setReturnType(t).build() gives back this object,
        // still named <Error function> and still with the error return type.
        return new FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor>() {
            @Override
            public FunctionDescriptor.CopyBuilder setValueParameters(List list) {
                return this;
            }

            @Override
            public FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> setSubstitution(TypeSubstitution substitution) {
                return this;
            }

            @Override
            public SimpleFunctionDescriptor build() {
                // Refers to the enclosing descriptor, not to a fresh copy.
                return ErrorFunctionDescriptor.this;
            }

            @Override
            public FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> setName(Name name) {
                return this;
            }

            @Override
            public FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> setCopyOverrides(boolean copyOverrides) {
                return this;
            }

            @Override
            public FunctionDescriptor.CopyBuilder setHiddenToOvercomeSignatureClash() {
                return this;
            }

            @Override
            public FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> setVisibility(DescriptorVisibility visibility) {
                return this;
            }

            @Override
            public FunctionDescriptor.CopyBuilder setHiddenForResolutionEverywhereBesideSupercalls() {
                return this;
            }

            @Override
            public FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> setPreserveSourceElement() {
                return this;
            }

            @Override
            public FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> setAdditionalAnnotations(Annotations annotations) {
                return this;
            }

            @Override
            public FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> setReturnType(KotlinType type) {
                return this;
            }

            @Override
            public FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> setDropOriginalInContainingParts() {
                return this;
            }

            @Override
            public FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> setOriginal(CallableMemberDescriptor original) {
                return this;
            }

            @Override
            public FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> setOwner(DeclarationDescriptor owner) {
                return this;
            }

            @Override
            public FunctionDescriptor.CopyBuilder setSignatureChange() {
                return this;
            }

            @Override
            public FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> setKind(CallableMemberDescriptor.Kind kind) {
                return this;
            }

            @Override
            public FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> setModality(Modality modality) {
                return this;
            }

            @Override
            public FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> setDispatchReceiverParameter(ReceiverParameterDescriptor parameter) {
                return this;
            }

            // Like the overriding setters, this has no effect.
            public FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> setJustForTypeSubstitution() {
                return this;
            }

            @Override
            public FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> setTypeParameters(List list) {
                return this;
            }

            @Override
            public FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> setExtensionReceiverParameter(ReceiverParameterDescriptor parameter) {
                return this;
            }

            @Override
            public <V> FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> putUserData(CallableDescriptor.UserDataKey<V> key, V value) {
                return this;
            }
        };
    }
}
