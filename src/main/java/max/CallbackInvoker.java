/*
 * Adapts a PlayerEventListener call to the ListenerSet.Event shape, so a listener set can deliver
 * it to each registered listener. The kind given at construction picks the callback: 0 calls
 * onMediaMetadataChanged, and any other value calls onPlayerStateChanged.
 */
package max;

import com.google.android.exoplayer2.util.ListenerSet;

public final class CallbackInvoker implements ListenerSet.Event {
    public final int kind;
    public final PlayerEventListener.EventTime callback;

    @Override
    public final void invoke(Object arg) {
        switch (kind) {
            case 0: {
                PlayerEventListener listener = (PlayerEventListener) arg;
                listener.onMediaMetadataChanged();
                break;
            }
            default: {
                PlayerEventListener listener = (PlayerEventListener) arg;
                listener.onPlayerStateChanged();
            }
        }
    }

    public CallbackInvoker(PlayerEventListener.EventTime time, int i) {
        kind = i;
        callback = time;
    }
}
