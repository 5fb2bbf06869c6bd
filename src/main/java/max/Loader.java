package max;

/**
 * A source of values of one kind that a Holder wraps; EMPTY holds nothing.
 */
public final class Loader<V> {
    public static final Loader<Object> EMPTY = new Loader<>(null);

    /** The value loaded, or null when nothing was. */
    public final V value;

    public Loader(V value) {
        this.value = value;
    }
}
