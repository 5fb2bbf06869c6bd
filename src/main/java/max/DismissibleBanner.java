package max;

import android.view.View;

/**
 * A banner the user can close: its close view hides the banner and tells the listener, if any.
 */
public final class DismissibleBanner {

    /** Told when the user closes the banner. */
    public interface Listener {
        void onDismissed();
    }

    public final View bannerView;
    public final Listener listener;

    public DismissibleBanner(View bannerView, View closeButton, Listener listener) {
        this.bannerView = bannerView;
        this.listener = listener;
        closeButton.setOnClickListener(new ClickActionDispatcher(this, 2));
    }
}
