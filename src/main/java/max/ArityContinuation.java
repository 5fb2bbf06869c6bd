package max;

public abstract class ArityContinuation extends ContinuationImpl implements ArityFunction<Object> {

    private final int arity;


    public ArityContinuation(int arity, Resumable<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public String toString() {
        // Without a completion it is rendered as a lambda, not as a continuation.
        if (getCompletion() == null) {
            return LambdaRenderer.describe(this);
        }
        return super.toString();
    }

    /**
     * Creates one with no completion, which changes how toString renders.
     */
    public ArityContinuation(int i) {
        this(i, null);
    }

    @Override
    public int getArity() {
        return this.arity;
    }
}
