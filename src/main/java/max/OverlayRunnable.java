package max;

/**
 * Work posted for the message overlay; kind picks it. Kind 7 applies a message overlay state
 * again (shown or hidden), after the overlay's window has settled.
 */
public final class OverlayRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public OverlayRunnable(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                MessageOverlay overlay = (MessageOverlay) target;
                MessageOverlay.MessageOverlayState state = (MessageOverlay.MessageOverlayState) argument;
                if (state.shown) {
                    overlay.showOverlay();
                } else {
                    overlay.hideOverlay();
                }
                break;
            }
            default:
                throw new IllegalArgumentException("No overlay work of kind " + kind);
        }
    }
}
