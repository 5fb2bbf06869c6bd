package max;

import java.util.Collections;
import java.util.List;

/** The favourites the in-call overlay lists, as their UI models; empty until loaded. */
public final class FavouritesViewModel {

    public final MutableLiveValue<List<FavouriteItem>> favouriteUiModels =
            new MutableLiveValue<>(Collections.<FavouriteItem>emptyList());

    /** Sets (from any thread) the favourites shown. */
    public final void update(List<FavouriteItem> favourites) {
        favouriteUiModels.postValue(favourites);
    }
}
