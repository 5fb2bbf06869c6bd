package max;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments.
 */
public interface zl1<R> extends Function0<R> {
}
