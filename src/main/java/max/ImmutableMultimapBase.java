/*
 * A list multimap that never answers null: getValues returns the key's list, or the shared empty
 * list when the key has no entry.
 */
package max;

public class ImmutableMultimapBase<K, V> extends ImmutableMultimap<K, V> {
    public ImmutableMultimapBase(ImmutableMap<K, ImmutableList<V>> map, int size) {
        super(map, size);
    }

    public final ImmutableList<V> getValues(K key) {
        ImmutableList values = (ImmutableList) this.map.get(key);
        if (values == null) {
            ImmutableList.Itr emptyIterator = ImmutableList.EMPTY_ITR;
            values = RegularImmutableList.EMPTY;
        }

        return values;
    }

    public static final class Builder<K, V> extends ImmutableMultimap.Builder<K, V> {
    }
}
