/*
 * Returns the process-wide TaskScheduler held in TaskScheduler.instance, creating it lazily on the
 * first call. The null check and the creation both run under TaskScheduler.lock, so concurrent
 * calls of this method build at most one instance, and every call returns that same object.
 */
package max;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SingletonFactory extends Lambda implements Function2 {
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    public SingletonFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskScheduler taskScheduler;
        Scope scope = (Scope) obj;
        ParametersHolder paramsHolder = (ParametersHolder) obj2;
        Context context = ScopeContexts.getContext(scope);
        synchronized (TaskScheduler.lock) {
            if (TaskScheduler.instance == null) {
                // The shared instance is built with the application context rather than the
                // scope's Context itself.
                Context applicationContext = context.getApplicationContext();
                TaskScheduler.instance = new TaskScheduler(applicationContext);
            }
            taskScheduler = TaskScheduler.instance;
        }
        return taskScheduler;
    }
}
