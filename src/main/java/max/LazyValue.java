package max;

/**
 * Holds an initializer and forwards get() to a delegate that can be replaced.
 */
public final class LazyValue<T> implements ValueSource<T> {
    public static final int UNINITIALIZED_STATE = 0;

    public Initializer initializer = Initializer.DEFAULT;

    /**
     * Volatile so that a replaced delegate is seen by get() on every thread.
     */
    public volatile ValueSource<T> delegate = UninitializedSource.INSTANCE;

    @Override
    public final T get() {
        return delegate.get();
    }

    /** The value, made on first use by the source LazyFactory.create gave this holder. */
    public final T getValue() {
        return get();
    }
}
