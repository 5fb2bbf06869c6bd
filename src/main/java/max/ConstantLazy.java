/*
 * Implements Kotlin Lazy over a value fixed at construction; the only constructor stores null, so
 * getValue returns null and toString returns "null".
 */
package max;

import java.io.Serializable;
import kotlin.Lazy;

public final class ConstantLazy<T> implements Lazy<T>, Serializable {
    public final T value;

    public ConstantLazy() {
        this.value = null;
    }

    @Override
    public final T getValue() {
        return this.value;
    }

    /**
     * Reports initialized at once because there is no deferred computation to run.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
