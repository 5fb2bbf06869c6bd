/*
 * An ExoPlayer ListenerSet event: invoke is called with each registered listener and calls
 * onSeekProcessed for eventType 0 and onPause for any other type.
 */
package max;

import com.google.android.exoplayer2.util.ListenerSet;

public final class SeekEventDispatcher implements ListenerSet.Event {

    public final int eventType;
    /**
     * Stored at construction, but invoke does not pass it to the listener.
     */
    public final PlayerEventListener.EventTime listener;

    @Override
    public final void invoke(Object eventListener) {
        switch (this.eventType) {
            case 0:
                ((PlayerEventListener) eventListener).onSeekProcessed();
                return;
            default:
                ((PlayerEventListener) eventListener).onPause();
        }
    }

    public SeekEventDispatcher(final PlayerEventListener.EventTime listener, final int eventType) {
        this.eventType = eventType;
        this.listener = listener;
    }
}
