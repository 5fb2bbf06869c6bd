package max

class NestedScope(
    val parent: NestedScope?,
    val key: ScopeKey,
    val items: List<Scope>,
    val itemsByKey: Map<ItemKey, Scope>
) {
    // True if this scope or any of its ancestors has the given key.
    fun throwIShouldEndOnNoProgress(scopeKey: ScopeKey): Boolean {
        // Walks up the parent links and returns false once past the root without a match.
        return key == scopeKey || parent?.throwIShouldEndOnNoProgress(scopeKey) ?: false
    }
}
