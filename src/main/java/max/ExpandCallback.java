package max;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Expands the in-call overlay once the handle has faded: the window goes full screen, the bar
 * grows out of the handle into barRect and its row labels show (TextViewAnimatorListener's job
 * in the first commit; done here the same way).
 */
public final class ExpandCallback extends AnimatorListenerAdapter {

    public final InCallOverlay overlay;

    public ExpandCallback(InCallOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        overlay.expandState.set(2);
        overlay.reattachOverlay(true);
        overlay.overlayContent.setVisibility(View.VISIBLE);
        overlay.overlayCallStateLayout.setAlpha(1.0F);
        overlay.overlayCallStateLayout.setVisibility(View.VISIBLE);
        overlay.bar.getHitRect(overlay.barRect);
        overlay.expandState.set(3);
        overlay.animateBarToHandle(true, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (android.widget.TextView label : overlay.getRowLabels()) {
                    label.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                for (android.widget.TextView label : overlay.getRowLabels()) {
                    label.setClickable(true);
                }
                overlay.expandState.set(0);
                OverlayAnimations.finished(overlay);
            }
        });
    }
}
