package max;

import java.util.ArrayList;

public final class ScopeCollector extends ScopeVisitor {

    public final ArrayList<ResultItem> entries;
    public final DescriptorScope scope;

    public ScopeCollector(ArrayList<ResultItem> entries, DescriptorScope scope) {
        super();
        this.entries = entries;
        this.scope = scope;
    }

    /**
     * Each item is prepared before it is added, so the caller's shared list receives items only
     * after preparation.
     */
    @Override
    public void onAdded(ScopedItem item) {
        ScopeItemResolver.prepare(item, null);
        this.entries.add(item);
    }

    /**
     * Any conflict aborts collection. The message names the scope owner and both items.
     */
    @Override
    public void onConflict(ScopedItem first, ScopedItem second) {
        throw new IllegalStateException(TextBuilders.builderOf("Conflict in scope of ").append(this.scope.owner).append(": ").append(first).append(" vs ").append(second).toString());
    }
}
