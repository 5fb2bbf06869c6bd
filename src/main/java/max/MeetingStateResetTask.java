package max;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine body that resets a meeting state holder (launched at logout). */
public final class MeetingStateResetTask implements Function2<Object, Continuation<? super Unit>, Object> {

    private final MeetingStateHolder holder;

    public MeetingStateResetTask(MeetingStateHolder holder, Continuation<?> completion) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        holder.reset();
        return Unit.INSTANCE;
    }
}
