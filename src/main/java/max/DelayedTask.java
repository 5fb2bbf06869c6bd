/*
 * Zero-argument function holding a scheduler and a callback. Each invoke wraps both in a new
 * DelayedTaskAction and runs it through KotlinHelpers.runTimed with the value 300L.
 */
package max;
import kotlin.jvm.functions.Function0;

public final class DelayedTask extends LambdaBase implements Function0 {

    public final Scheduler scheduler;
    public final Callback callback;


    public DelayedTask(Scheduler scheduler, Callback callback) {
        super(0);
        this.scheduler = scheduler;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        return KotlinHelpers.runTimed(300L, new DelayedTaskAction(scheduler, callback));
    }
}
