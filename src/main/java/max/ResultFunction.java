package max;

import kotlin.jvm.functions.Function1;

/**
 * Adds no members to Function1; it only names the type parameters P and R.
 */
public interface ResultFunction<P, R> extends Function1<P, R> {}
