/*
 * Base for a call run against an API client that completes a task and carries the features it
 * needs; its builder checks that a call body is set before it builds.
 */
package max;

public abstract class ApiCall<A extends Api.Client, ResultT> {
    public final Feature[] executor;
    public final boolean hasExecutor;
    public final int featureId;

    public ApiCall(Feature[] executor, boolean autoResolveMissingFeatures, int featureId) {
        this.executor = executor;
        // True only when features are given and auto-resolve is requested; a null feature array
        // gives false whatever the flag says.
        this.hasExecutor = executor != null && autoResolveMissingFeatures;
        this.featureId = featureId;
    }

    public abstract void execute(A client, TaskCompletion<ResultT> executor);

    public static final class Builder<A extends Api.Client, ResultT> {
        public ResultCallback<A, TaskCompletion<ResultT>> executor;
        public Feature[] features;
        public boolean hasExecutor = true;
        public int featureId = 0;

        public final ApiCall<A, ResultT> build() {
            LifecycleScopes.checkArgument(executor != null, "execute parameter required");
            return new BuiltApiCall(this, features, hasExecutor, featureId);
        }
    }
}
