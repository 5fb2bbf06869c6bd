package max;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Read-only copies of collections, as Kotlin's toList makes them. */
public final class ListCopies {
    private ListCopies() {
    }

    public static <T> List<T> toList(Collection<? extends T> elements) {
        return Collections.unmodifiableList(new ArrayList<>(elements));
    }
}
