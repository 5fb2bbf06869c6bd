package max;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

/**
 * Collection helper functions.
 */
public class CollectionUtilsKt {
    /**
     * Adds all elements of the given [iterable] to this [MutableCollection].
     */
    public static final boolean addAllIterable(final Collection collection, final Iterable iterable) {
        // A Collection takes the bulk addAll path, and other iterables are added one by one.
        // Either way the result is true only if the collection changed, so empty input gives
        // false.
        if (iterable instanceof Collection) {
            return collection.addAll((Collection) iterable);
        }
        boolean result = false;
        for (Object e : iterable) {
            if (collection.add(e)) result = true;
        }
        return result;
    }

    /**
     * Converts index of an element for reversed iteration to the corresponding index in the original collection,
     * so that the element can be accessed by calling [List.get].
     *
     * When iterating over a reversed collection using the index of an element in the iteration,
     * use this function to get the index you can safely use to access the element in the original collection.
     *
     * [index] should be in the range of valid iteration indices for a collection.
     *
     * @return a number `x` such that `this.get(x) === this.asReversed().get(index)`.
     */
    public static final int reversedIndex(final List list, final int index) {
        if (!(new IntRange(0, CollectionsKt.getLastIndex(list)).contains(index))) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [" + new IntRange(0, CollectionsKt.getLastIndex(list)) + "].");
        }
        // Mirrors index around CollectionsKt.getLastIndex(list): if that is 4, index 0 maps to 4 and index 1 maps to 3.
        return CollectionsKt.getLastIndex(list) - index;
    }

    /**
     * Adds all elements of the given [sequence] to this [MutableCollection].
     */
    public static final boolean addAllSequence(final Collection collection, final Sequence sequence) {
        boolean result = false;
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            if (collection.add(it.next())) result = true;
        }
        return result;
    }

    /**
     * Adds all elements of the given [array] to this [MutableCollection].
     */
    public static final boolean addAllArray(final Collection collection, final Object[] array) {
        return collection.addAll(Arrays.asList(array));
    }

    /**
     * Removes all elements that match the given predicate.
     *
     * @return `true` if any elements were removed, `false` if the collection was not modified.
     */
    public static final boolean removeAllMatching(Iterable iterable, Function1 predicate) {
        boolean result = false;
        // The iterator must support remove, and the predicate must return a non-null Boolean.
        for (Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
            if ((boolean) predicate.invoke(iterator.next())) {
                iterator.remove();
                result = true;
            }
        }
        return result;
    }

    public static final boolean removeAllFromList(List list, Function1 predicate) {
        // Works only on an ArrayList; any other List fails this cast.
        ArrayList arrayList = (ArrayList) list;
        int writeIndex = 0;
        // Compacts in place, sliding kept elements down to writeIndex in their order. For [a, b,
        // c, d] with b and d matching, a and c end at indices 0 and 1, and writeIndex is 2.
        for (int readIndex = 0; readIndex <= CollectionsKt.getLastIndex(list); ++readIndex) {
            Object element = arrayList.get(readIndex);
            if (!((boolean) predicate.invoke(element))) {
                if (writeIndex != readIndex) {
                    arrayList.set(writeIndex, element);
                }
                ++writeIndex;
            }
        }
        if (writeIndex < arrayList.size()) {
            // Removes from the highest index down, so each removal leaves the lower indices still
            // to go where they were.
            for (int i = CollectionsKt.getLastIndex(list); i >= writeIndex; i += -1) {
                arrayList.remove(i);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes all elements that match the given predicate; same as {@link #removeAllMatching}.
     *
     * @return `true` if any elements were removed, `false` if the collection was not modified.
     */
    public static final boolean removeAllIfMatching(Iterable iterable, Function1 predicate) {
        return removeAllMatching(iterable, predicate);
    }
}
