/*
 * Pair source holding exactly one key and value.
 */
package max;

import java.util.Collections;
import java.util.List;

public final class SingletonPairs<Type extends Payload> extends PairsSource<Type> {
    public final DataItem key;
    public final Type value;

    public SingletonPairs(DataItem key, Type value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final List<Pair2<DataItem, Type>> getPairs() {
        // Each call builds a new immutable one-element list around a fresh pair.
        return Collections.singletonList(new Pair2<>(key, value));
    }
}
