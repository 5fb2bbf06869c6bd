package max;

/**
 * Access to the favourites table of AppDatabase. No caller queries it yet, so it declares no queries.
 */
public interface FavouritesDao {
}
