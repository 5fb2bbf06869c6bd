package max;

public final class CallbackInvoker2 implements ListenerList.Listener {
    public final int index;
    public final PlayerEventListener.EventInfo source;
    public final long startTime;

    public CallbackInvoker2(PlayerEventListener.EventInfo source, int index, long startTime) {
        this.source = source;
        this.index = index;
        this.startTime = startTime;
    }

    /**
     * Each listener must be a PlayerEventListener, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        ((PlayerEventListener) listener).onCues();
    }
}
