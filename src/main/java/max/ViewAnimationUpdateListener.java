package max;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

   /**
    * Passes the same view to the owner on every animation frame.
    */
   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      this.owner.onViewUpdate(this.view);
   }

   public final ViewUpdateListener owner;
   public final View view;

   public ViewAnimationUpdateListener(ViewUpdateListener owner, View view) {
       this.owner = owner;
       this.view = view;
   }
}
