package max;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the function objects in this package: a Kotlin Lambda of the given arity.
 */
public abstract class bn2<R> extends Lambda<R> {
    public bn2(int arity) {
        super(arity);
    }
}
