/*
 * Descriptor scope whose declared descriptors depend on the owner's kind.
 */
package max;

import java.util.Collections;
import java.util.List;
import kotlin.collections.EmptyList;

public final class ItemsListProvider extends DescriptorScope {
    @Override
    public final List<Descriptor> getDeclaredDescriptors() {
        // Ordinal 0 yields one descriptor created with false, ordinal 1 one created with true, and
        // any other kind an empty list.
        int ordinal = ((ScopeDescriptor) owner).kind.ordinal();
        if (ordinal != 0) {
            return ordinal != 1 ? EmptyList.INSTANCE : Collections.singletonList(DescriptorFactory.Companion.create((ScopeDescriptor) owner, true));
        }
        return Collections.singletonList(DescriptorFactory.Companion.create((ScopeDescriptor) owner, false));
    }

    public ItemsListProvider(ScopeContext scopeContext, ScopeDescriptor scopeDescriptor) {
        super(scopeContext, scopeDescriptor);
    }
}
