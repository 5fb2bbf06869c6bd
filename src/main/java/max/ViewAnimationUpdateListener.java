/*
 * Bridges a platform ValueAnimator to an androidx ViewPropertyAnimatorUpdateListener: each
 * animation frame calls the owner with the stored view and ignores the animator's current value.
 */
package max;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      this.owner.onAnimationUpdate(this.view);
   }

   public final ViewPropertyAnimatorUpdateListener owner;
   public final View view;

   public ViewAnimationUpdateListener(ViewPropertyAnimatorUpdateListener owner, View view) {
       this.owner = owner;
       this.view = view;
   }
}
