package max;

import java.io.Serializable;

/**
 * value is always null, so getValue returns null and toString gives "null".
 */
public final class ConstantLazy<T> implements in2<T>, Serializable {
    public final T value;

    public ConstantLazy() {
        this.value = null;
    }

    @Override
    public final T getValue() {
        return this.value;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
