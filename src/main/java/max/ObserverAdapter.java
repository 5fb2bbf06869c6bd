/*
 * Acts as one of two observers, chosen by kind. Kind 0 passes first, second and the new value to
 * IncomingCallOverlay.updateDiversion. Any other kind forwards the value from a SingleLiveEvent to
 * a wrapped observer.
 */
package max;

import android.content.Context;

public final class ObserverAdapter implements ValueObserver {
    public final int kind;
    public final Object first;
    public final Object second;

    public ObserverAdapter(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                IncomingCallOverlay.updateDiversion((IncomingCallOverlay) this.first, (Context) this.second, (DiversionInfo) obj);
                return;
            default: {
                SingleLiveEvent event = (SingleLiveEvent) this.first;
                ValueObserver observer = (ValueObserver) this.second;
                // Forward only when a value is pending, then clear the flag
                if (event.pending.compareAndSet(true, false)) {
                    // compareAndSet makes the check and the clear one atomic step, so one pending
                    // flag lets exactly one change through.
                    observer.onChanged(obj);
                }
                return;
            }
        }
    }
}
