/*
 * Forwards one of two notifications to a PlayerEventListener, chosen by the kind code given at
 * construction, and then tells the listener the event finished. invoke casts its argument to
 * PlayerEventListener, so it only works for registry entries of that type.
 */
package max;

public final class ActionCallback implements ListenerRegistry.Event {
    public final int kind;
    public final PlaybackError listener;
    public final PlayerEventListener.EventTime target;

    public ActionCallback(PlayerEventListener.EventTime target, PlaybackError listener, int i) {
        this.kind = i;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 reports an audio input format change; every other value, negative ones included,
        // reports a skip-silence change.
        switch (this.kind) {
            case 0:
                PlayerEventListener playerEventListener = (PlayerEventListener) obj;
                playerEventListener.onAudioInputFormatChanged();
                playerEventListener.onEventFinished();
                return;
            default:
                PlayerEventListener playerEventListener2 = (PlayerEventListener) obj;
                playerEventListener2.onSkipSilenceChanged();
                playerEventListener2.onEventFinished();
                return;
        }
    }
}
