package max;

import kotlin.Lazy;

/**
 * A value computed on first use.
 */
public interface in2<T> extends Lazy<T> {
}
