/*
 * Serves as the override strategy while a descriptor scope is built. Each fake override it
 * receives gets its visibility resolved and is appended to the entries list the caller passed in,
 * so the caller sees every addition directly. Any override conflict stops the build with an
 * IllegalStateException naming the scope owner and both clashing members.
 */
package max;

import java.util.ArrayList;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;

public final class ScopeCollector extends NonReportingOverrideStrategy {

    public final ArrayList<DeclarationDescriptor> entries;
    public final DescriptorScope scope;

    public ScopeCollector(ArrayList<DeclarationDescriptor> entries, DescriptorScope scope) {
        super();
        this.entries = entries;
        this.scope = scope;
    }

    @Override
    public void addFakeOverride(CallableMemberDescriptor item) {
        // The member's visibility is resolved before it is stored, so the list never holds a
        // member whose visibility is still unknown.
        OverridingUtil.resolveUnknownVisibilityForMember(item, null);
        this.entries.add(item);
    }

    @Override
    public void conflict(CallableMemberDescriptor first, CallableMemberDescriptor second) {
        throw new IllegalStateException(new StringBuilder("Conflict in scope of ").append(this.scope.owner).append(": ").append(first).append(" vs ").append(second).toString());
    }
}
