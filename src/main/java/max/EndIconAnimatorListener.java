/*
 * When the animation it listens to ends, it hides the end icon through the host's a_4 field;
 * earlier animation events are ignored.
 */
package max;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndIconAnimatorListener extends AnimatorListenerAdapter {
    public final com.google.android.material.textfield.a endIconHost;

    public EndIconAnimatorListener(com.google.android.material.textfield.a endIconHost) {
        this.endIconHost = endIconHost;
    }

    /**
     * Android also calls this after a cancel, so a cancelled animation hides the icon too.
     */
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        this.endIconHost.a_4.setEndIconVisible(false);
    }
}
