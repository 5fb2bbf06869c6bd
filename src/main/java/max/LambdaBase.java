package max;

import kotlin.jvm.internal.Lambda;

/**
 * Base of function objects: a Kotlin Lambda of the given arity.
 */
public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
