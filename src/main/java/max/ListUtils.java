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
}
