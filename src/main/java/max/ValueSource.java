package max;

/** Gives a value when asked (each call may compute it, or hand back one made before). */
public interface ValueSource<T> {
    T get();
}
