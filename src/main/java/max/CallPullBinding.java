package max;

import android.view.View;
import android.widget.TextView;

/**
 * The views of the call pull screen that the pull updates: the jump button and the view around
 * it, the status line, and the progress shown while the call moves.
 */
public final class CallPullBinding {
    public final View root;
    public final View jumpButton;
    public final TextView statusText;
    public final View pullingIndicator;
    public final View jumpView;

    public CallPullBinding(View root, View jumpButton, TextView statusText, View pullingIndicator, View jumpView) {
        this.root = root;
        this.jumpButton = jumpButton;
        this.statusText = statusText;
        this.pullingIndicator = pullingIndicator;
        this.jumpView = jumpView;
    }
}
