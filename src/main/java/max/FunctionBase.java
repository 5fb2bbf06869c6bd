package max;

/** A Kotlin lambda body written in Java (kotlin.jvm.internal.Lambda with its arity). */
public abstract class FunctionBase<R> extends LambdaBase<R> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
