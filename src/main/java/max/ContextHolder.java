/*
 * A state holder that also exposes a stream of events through getEvents.
 */
package max;

public interface ContextHolder extends StateHolder {
    EventStream getEvents();
}
