package max;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.SendChannel;

/** Starting coroutines and sending screen events from Java click handlers. */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    /** kotlinx.coroutines launch (see Builders.launch for start and defaults). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2<?, ?, ?> block, int defaults) {
        return Builders.launch(scope, context, start, block, defaults);
    }

    /** Sends event to the channel without waiting; dropped if the channel is closed. */
    public static void emitEvent(SendChannel<Integer> channel, int event) {
        ScreenEvents.send(channel, event);
    }
}
