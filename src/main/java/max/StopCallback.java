/*
 * ListenerSet event that stores an event time and a token.
 */
package max;

public final class StopCallback implements ListenerSet.Event
{
    public final PlayerEventListener.EventTime listener;
    public final long token;
    
    public StopCallback(final PlayerEventListener.EventTime listener, final long token) {
        this.listener = listener;
        this.token = token;
    }
    
    /**
     * Casts the given object to PlayerEventListener and calls its onEvent; other types throw
     * ClassCastException.
     */
    @Override
    public final void invoke(final Object o) {
        ((PlayerEventListener)o).onEvent();
    }
}
