package max;

import android.content.Context;
import android.view.Gravity;

import com.cysadex.cp.SonicNet_724.R;

/**
 * An overlay over other apps with a single Cancel button; the button dismisses it
 * (ClickDispatcher case 2).
 */
public final class CancelOverlay extends BaseOverlay {
    public static final Logger2 LOG = new Logger2(CancelOverlay.class);

    public CancelOverlay(Context context) {
        super(context, R.layout.cancel_overlay, Gravity.BOTTOM);
        view.findViewById(R.id.cancelOverlayButton).setOnClickListener(new ClickDispatcher(this, 2));
    }
}
