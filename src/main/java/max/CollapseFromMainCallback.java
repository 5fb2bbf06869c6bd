package max;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import kotlin.jvm.functions.Function0;

/**
 * Second step of collapsing the in-call overlay from its main view, once the call state has
 * faded: the bar shrinks back into the handle, the window goes back to handle size, then callback runs.
 */
public final class CollapseFromMainCallback extends AnimatorListenerAdapter {

    public final InCallOverlay overlay;
    public final Function0<?> callback;

    public CollapseFromMainCallback(InCallOverlay overlay, Function0<?> callback) {
        this.overlay = overlay;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        overlay.animateBarToHandle(false, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                overlay.overlayContent.setVisibility(View.GONE);
                overlay.overlayCallStateLayout.setAlpha(1.0F);
                overlay.reattachOverlay(false);
                overlay.overlayHandle.setAlpha(1.0F);
                overlay.overlayHandle.setVisibility(View.VISIBLE);
                overlay.collapsing = false;
                callback.invoke();
                OverlayAnimations.finished(overlay);
            }
        });
    }
}
