package max;

/**
 * Adds no members to bm1; it only names the type parameters P and R.
 */
public interface ResultFunction<P, R> extends bm1<P, R> {}
