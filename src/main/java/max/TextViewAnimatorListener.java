/*
 * Animation listener for an InCallOverlay. At the start it makes every row label visible. At the
 * end it re-enables clicks on the labels, decrements the running-animation count, resets the
 * expand state to 0, and applies any status change that arrived during the animation.
 */
package max;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Objects;

public final class TextViewAnimatorListener extends AnimatorListenerAdapter {
    public final InCallOverlay host;

    public TextViewAnimatorListener(InCallOverlay inCallOverlay) {
        this.host = inCallOverlay;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Objects.requireNonNull(InCallOverlay.Companion);
        for (TextView view : (ArrayList<TextView>) (ArrayList) this.host.getRowLabels()) {
            view.setClickable(true);
        }
        this.host.animationCount.decrementAndGet();
        this.host.expandState.set(0);
        PendingAction pendingAction = this.host.pendingStatus;
        if (pendingAction != null) {
            // Cleared before handling, so the pending action runs only once even if handling
            // stores a new pending status.
            this.host.pendingStatus = null;
            InCallOverlay.handleStatusChange(this.host, pendingAction);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        for (TextView view : (ArrayList<TextView>) (ArrayList) this.host.getRowLabels()) {
            // 0 is View.VISIBLE.
            view.setVisibility(0);
        }
    }
}
