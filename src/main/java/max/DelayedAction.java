package max;

/**
 * A step a call posts for later; which one depends on kind: 6 puts back the audio route a cellular
 * call interrupted (TrackedCall.o).
 */
public final class DelayedAction implements Runnable {

    public final TrackedCall call;
    public final Object value;
    public final int kind;

    public DelayedAction(TrackedCall call, Object value, int kind) {
        this.call = call;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 6 && !call.isEnded) {
            ((AudioRouteManager) call.audioRouteManager.getValue()).setRoute((AudioRoute) value);
        }
    }
}
