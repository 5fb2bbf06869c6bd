package max

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

/** For Transformations.switchMap: the favourite contacts a filter lets through. */
class FavouritesQuery(private val model: ContactsViewModel) : Function<ContactsFilter, LiveData<List<Contact>>> {
    override fun apply(input: ContactsFilter): LiveData<List<Contact>> = model.favourites(input)
}
