package max;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine block that syncs the roster once (see RosterSyncer); it does not suspend. */
public final class RosterSyncTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final RosterSyncer syncer;
    public final Continuation<? super Unit> completion;

    public RosterSyncTask(RosterSyncer syncer, Continuation<? super Unit> completion) {
        this.syncer = syncer;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
        syncer.sync();
        return Unit.INSTANCE;
    }
}
