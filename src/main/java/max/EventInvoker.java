/*
 * Adapts a stored target and int into an lq2.a callback whose invoke chooses a listener call by
 * kind.
 */
package max;

public final class EventInvoker implements lq2.a {
    public final int kind;
    public final Object target;
    public final int value;

    public EventInvoker(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            // Kind 0 reads field l from the lu3 target and passes it with value to
            // onPlayWhenReadyChanged.
            case 0:
                ((ou3.c) listener).onPlayWhenReadyChanged(((lu3) this.target).l, this.value);
                return;
            // Every other kind ignores target and value and calls F on a t8 listener.
            default:
                ((t8) listener).F();
                return;
        }
    }
}
