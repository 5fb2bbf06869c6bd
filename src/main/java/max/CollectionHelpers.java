package max;

import java.util.Collection;

/** Kotlin's collectionSizeOrDefault: the size of a collection, or the default for other iterables. */
public final class CollectionHelpers {

    private CollectionHelpers() {
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
