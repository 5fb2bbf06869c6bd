package max;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments (Koin definitions take the scope and the parameters).
 */
public interface pm1<P1, P2, R> extends Function2<P1, P2, R> {
}
