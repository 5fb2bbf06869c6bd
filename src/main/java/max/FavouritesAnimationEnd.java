/*
 * Runs as the favourites fade-out animation ends. It tears the favourites views down and fades the
 * call state back in. Only then does it clear animatingFavourites and tell OverlayAnimations the
 * animation is over.
 */
package max;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Ends the fade out of the favourites view: its views go away and the call state shows again. */
public final class FavouritesAnimationEnd extends AnimatorListenerAdapter {

    public final InCallOverlay overlay;

    public FavouritesAnimationEnd(InCallOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        overlay.overlayFavoritesList.setVisibility(View.GONE);
        overlay.overlayFavoritesPlaceholder.setVisibility(View.GONE);
        overlay.overlayFavouritesDividerBelow.setVisibility(View.GONE);
        overlay.buttonShowAll.setVisibility(View.GONE);
        overlay.getViewAllContactsRow().container.setVisibility(View.GONE);
        // The slide-to-add views become INVISIBLE, not GONE, so they keep their space in the
        // layout.
        overlay.overlaySlideToAddHelpText.setVisibility(View.INVISIBLE);
        overlay.overlaySlideToAddLayout.setVisibility(View.INVISIBLE);
        overlay.setFavouriteItemsVisible(false);
        // The fade lasts 400 ms, with no delay and no listener.
        overlay.fadeIn(overlay.overlayCallStateLayout, 400L, 0L, null);
        overlay.animatingFavourites = false;
        OverlayAnimations.finished(overlay);
    }
}
