/*
 * Base class for suspending lambdas. It extends Kotlin's ContinuationImpl and also reports a fixed
 * parameter count through FunctionBase, so one object acts as both a continuation and a function
 * with a known arity.
 */
package max;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class ArityContinuation extends ContinuationImpl implements FunctionBase<Object> {

    private final int arity;


    public ArityContinuation(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public String toString() {
        // Without a completion, Kotlin reflection renders the object as a lambda signature; with
        // one, the continuation's default text is used.
        if (getCompletion() == null) {
            return Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }

    /**
     * Leaves the completion null, so toString takes the lambda-rendering branch.
     */
    public ArityContinuation(int i) {
        this(i, null);
    }

    @Override
    public int getArity() {
        return this.arity;
    }
}
