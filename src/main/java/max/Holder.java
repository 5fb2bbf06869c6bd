/*
 * Immutable wrapper around one Loader; EMPTY wraps Loader.EMPTY.
 */
package max;

public final class Holder<V> {
    public static final Holder<Object> EMPTY = new Holder<>(Loader.EMPTY);

    public final Loader<V> loader;

    public Holder(Loader<V> loader) {
        this.loader = loader;
    }
}
