/*
 * Comparable task base whose compareTo prepares both tasks and returns Intrinsics.compare(2, 2),
 * which is 0, so release runs on this task after each comparison.
 */
package max;

import kotlin.jvm.internal.Intrinsics;

public abstract class PrioritizedTask implements Comparable {

    public abstract void prepare();

    public abstract void release();

    @Override
    public final int compareTo(Object o) {

        PrioritizedTask thatTask = (PrioritizedTask) o;

        prepare();
        thatTask.prepare();

        int compare = Intrinsics.compare(2, 2);

        if(0 == compare) {
            release();
        }

        return compare;
    }
}
