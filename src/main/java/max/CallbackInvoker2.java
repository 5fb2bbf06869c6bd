/*
 * Wraps an event time, an index and a start time as an ExoPlayer ListenerSet event whose invoke
 * casts each listener to PlayerEventListener and calls its onCues method.
 */
package max;

import com.google.android.exoplayer2.util.ListenerSet;

public final class CallbackInvoker2 implements ListenerSet.Event {
    public final int index;
    public final PlayerEventListener.EventTime source;
    public final long startTime;

    public CallbackInvoker2(PlayerEventListener.EventTime source, int index, long startTime) {
        this.source = source;
        this.index = index;
        this.startTime = startTime;
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerEventListener) listener).onCues();
    }
}
