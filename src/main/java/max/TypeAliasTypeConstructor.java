/*
 * Type constructor for a typealias. It reports the alias as its classifier, takes its parameters
 * from the alias descriptor, and takes its supertypes from the type the alias expands to. It
 * always claims to be denotable and renders as the alias name in brackets.
 */
package max;

import java.util.Collection;
import java.util.List;

public final class TypeAliasTypeConstructor implements TypeConstructor {
    public final TypeAliasDescriptor aliasDescriptor;

    public TypeAliasTypeConstructor(final TypeAliasDescriptor aliasDescriptor) {
        this.aliasDescriptor = aliasDescriptor;
    }

    @Override
    public final Classifier getDeclarationDescriptor() {
        return this.aliasDescriptor;
    }

    @Override
    public final List<TypeParameter> getParameters() {
        final TypeAliasDescriptor aliasDescriptor = this.aliasDescriptor;
        // The cast requires a TypeAliasDescriptorImpl. Until typeConstructorParameters is set, the
        // call ends in throwUninitialized.
        final List<TypeParameter> parameters = ((TypeAliasDescriptorImpl)aliasDescriptor).typeConstructorParameters;
        if (parameters != null) {
            return parameters;
        }
        KotlinHelpers.throwUninitialized("typeConstructorParameters");
        // Ends the method without a return; if the helper ever returned, throw null would raise
        // NullPointerException.
        throw null;
    }

    @Override
    public final Collection<TypeNode> getSupertypes() {
        final TypeAliasDescriptor aliasDescriptor = this.aliasDescriptor;
        // Read fresh from the underlying type's constructor on each call, with no caching here.
        final Collection<TypeNode> supertypes = ((TypeAliasDescriptorImpl)aliasDescriptor).getUnderlyingType().getConstructor().getSupertypes();
        return supertypes;
    }

    @Override
    public final boolean isDenotable() {
        return true;
    }

    @Override
    public final BuiltInTypes getBuiltIns() {
        return BuiltInsProvider.getBuiltIns(this.aliasDescriptor);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("[typealias ");
        // For example, an alias named Foo renders as [typealias Foo].
        sb.append(this.aliasDescriptor.getName().asString());
        sb.append(']');
        return sb.toString();
    }
}
