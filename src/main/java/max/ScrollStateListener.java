package max;

import android.view.animation.Animation;

/**
 * Told while a list row's expand or collapse animation runs (the list holds back row changes
 * meanwhile); it is the animation's listener.
 */
public interface ScrollStateListener extends Animation.AnimationListener {
    void onScrollStarted();

    void onScrollStopped();

    @Override
    default void onAnimationStart(Animation animation) {
        onScrollStarted();
    }

    @Override
    default void onAnimationEnd(Animation animation) {
        onScrollStopped();
    }

    @Override
    default void onAnimationRepeat(Animation animation) {
    }
}
