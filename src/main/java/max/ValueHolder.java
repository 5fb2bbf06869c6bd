package max;

/** A value that a callback or another thread may replace. */
public final class ValueHolder<T> {
    public volatile T value;
}
