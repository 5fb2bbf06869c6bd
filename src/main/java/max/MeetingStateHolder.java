package max;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The signed-in user's meeting state (null when none is known), kept in its own coroutine scope. */
public class MeetingStateHolder {

    public final CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    public final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(null);

    /** Forgets the meeting state (at logout). */
    public void reset() {
        state.setValue(null);
    }
}
