/*
 * Reacts to Observer changes for either the contacts screen's favourites list or the in-call
 * overlay. With a fragment, it replaces the adapter's list and toggles the empty text. With an
 * overlay, kind 0 stores the value as the call status text, and any other kind refreshes the
 * overlay's favourites adapter and placeholder. A null list is handled as empty wherever a list is
 * expected.
 */
package max;

import android.view.View;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import androidx.lifecycle.Observer;

public final class FavouritesObserver implements Observer {
    public final int kind;
    public final InCallOverlay owner;
    /** The contacts screen's favourites list, when this observer serves it rather than the overlay. */
    public final FavouritesFragment fragment;

    @Override
    public final void onChanged(Object t) {
        // The fragment check comes first, so kind plays no part for an observer built with a
        // fragment.
        if (fragment != null) {
            // The favourite contacts for the contacts screen: the list and its empty text.
            List list = t == null ? EmptyList.INSTANCE : (List) t;
            fragment.getAdapter().favourites = list;
            fragment.getAdapter().notifyDataSetChanged();
            if (fragment.getEmptyView() != null && !fragment.getEmbedded()) {
                // The empty text is shown for an empty list and hidden otherwise; it is left alone
                // when the fragment is embedded or has no empty view.
                fragment.getEmptyView().setVisibility(list.isEmpty() ? 0 : 8);
            }
            return;
        }
        switch (kind) {
            case 0:
                owner.callStatusText = (String) t;
                return;
            default: {
                InCallOverlay owner = this.owner;
                List list = (List) t;
                InCallOverlay.LOG.log("Favourites state changed: " + list, 4);
                FavouritesAdapter adapter = owner.favouritesAdapter;
                // These checks throw if the overlay's adapter or views are not yet set, so this
                // observer must fire only after the overlay has set them up.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoritesAdapter");
                    throw null;
                }

                adapter.logger.log("Update favourites", 4);
                adapter.favourites = list == null ? EmptyList.INSTANCE : list;
                adapter.notifyDataSetChanged();
                View placeholder = owner.overlayFavoritesPlaceholder;
                if (placeholder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("overlayFavoritesPlaceholder");
                    throw null;
                }

                boolean showPlaceholder = false;
                // The placeholder shows only for an empty or null list while the favourites list
                // view itself is visible. For example, an empty list with the list view gone keeps
                // the placeholder gone too.
                if (list == null || list.isEmpty()) {
                    View favoritesList = owner.overlayFavoritesList;
                    if (favoritesList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("overlayFavoritesList");
                        throw null;
                    }

                    showPlaceholder = favoritesList.getVisibility() == 0;
                }

                placeholder.setVisibility(showPlaceholder ? 0 : 8);
                return;
            }
        }

    }


    public FavouritesObserver(InCallOverlay owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.fragment = null;
    }

    public FavouritesObserver(FavouritesFragment fragment, int kind) {
        this.kind = kind;
        this.owner = null;
        this.fragment = fragment;
    }
}
