package max;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Fixed lists from arrays, as Kotlin's listOf makes them. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A read-only list of the elements, in order. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }

    /** The list's first element, as Kotlin's first() gives it; an empty list throws. */
    public static <T> T pick(List<T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }
}
