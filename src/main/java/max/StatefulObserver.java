package max;

import androidx.lifecycle.Observer;

/** The in-call overlay's observers of its header values: kind 0 the title (caller), kind 1 the number of calls. */
public final class StatefulObserver implements Observer<Object> {

    public final InCallOverlay overlay;
    public final int kind;

    public StatefulObserver(InCallOverlay overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                overlay.headerText = (String) value;
                overlay.overlayHandle.setContentDescription(overlay.headerText);
                break;
            default:
                overlay.countValue = value != null ? (Integer) value : 0;
                break;
        }
    }
}
