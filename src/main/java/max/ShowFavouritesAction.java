/*
 * Toggles the in-call overlay between the call state and the favourites list. A click while a
 * transition runs is ignored; when the list is already showing, the reverse animation is handed to
 * the overlay. Otherwise the flags are set, the call state fades out, the favourites views fade
 * in, and the last fade's end listener finishes the transition.
 */
package max;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The overlay's 'Favourites' row: swaps the call state for the favourites list (or back again
 * when it is showing). The list's stars show once the fade in ends.
 */
public final class ShowFavouritesAction extends FunctionBase<UnitValue> implements NoArgFunction<UnitValue> {

    public final InCallOverlay overlay;

    public ShowFavouritesAction(InCallOverlay overlay) {
        super(0);
        this.overlay = overlay;
    }

    @Override
    public final UnitValue invoke() {
        InCallOverlay.LOG.info("Clicked 'Favourites' button");
        // The flag is cleared only in the end listener below, so clicks mid-fade do nothing.
        if (overlay.animatingFavourites) {
            return UnitValue.INSTANCE;
        }
        if (overlay.favouritesExpanded) {
            overlay.animateFromFavoritesBar();
            return UnitValue.INSTANCE;
        }
        overlay.animatingFavourites = true;
        overlay.favouritesExpanded = true;
        // Raised before any fade starts; the end listener reports the finish through
        // OverlayAnimations.finished.
        overlay.animationCount.incrementAndGet();
        overlay.fadeOut(overlay.overlayCallStateLayout, 400L, 1.0F, null);
        boolean empty = overlay.favourites == null || overlay.favourites.isEmpty();
        overlay.fadeIn(overlay.overlayFavoritesList, 400L, 0L, null);
        // The placeholder fades in only when the favourites list is null or empty.
        if (empty) {
            overlay.fadeIn(overlay.overlayFavoritesPlaceholder, 400L, 0L, null);
        }
        overlay.fadeIn(overlay.overlayFavouritesDividerBelow, 400L, 0L, null);
        overlay.fadeIn(overlay.buttonShowAll, 400L, 0L, null);
        overlay.fadeIn(overlay.getViewAllContactsRow().container, 400L, 0L, null);
        overlay.fadeIn(overlay.overlaySlideToAddHelpText, 400L, 0L, null);
        // Only this fade carries a listener, so showing the stars, hiding the call state and
        // clearing the flag all wait for it to end.
        overlay.fadeIn(overlay.overlaySlideToAddLayout, 400L, 0L, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                overlay.setFavouriteItemsVisible(true);
                // INVISIBLE rather than GONE keeps the call state's space in the layout.
                overlay.overlayCallStateLayout.setVisibility(View.INVISIBLE);
                overlay.animatingFavourites = false;
                OverlayAnimations.finished(overlay);
            }
        });
        return UnitValue.INSTANCE;
    }
}
