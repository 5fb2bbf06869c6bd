/*
 * Packages a cutoff deletion as a zero-argument Kotlin function, so it can be handed to code that
 * expects Function0; the owner's repository DAO is looked up only when invoke runs.
 */
package max;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * When invoked, passes cutoffTime to the repository DAO's deleteBefore and returns Unit.INSTANCE.
 */
public final class EvictionTask extends Lambda implements Function0 {
    public final long cutoffTime;
    public final EvictionManager owner;

    public EvictionTask(EvictionManager owner, long cutoffTime) {
        // Arity 0 matches the Function0 interface this lambda implements.
        super(0);
        this.owner = owner;
        this.cutoffTime = cutoffTime;
    }

    @Override
    public Object invoke() {
        this.owner.repository.getDao().deleteBefore(this.cutoffTime);
        return Unit.INSTANCE;
    }
}
