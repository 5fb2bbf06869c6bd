package max;

import androidx.lifecycle.Observer;
import java.util.List;

/** The in-call overlay's observer of the favourites list (kind 4): keeps the newest list. */
public final class LiveDataObserver3 implements Observer<Object> {

    public final InCallOverlay overlay;
    public final int kind;

    public LiveDataObserver3(InCallOverlay overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        overlay.favourites = (List<FavouriteItem>) value;
    }
}
