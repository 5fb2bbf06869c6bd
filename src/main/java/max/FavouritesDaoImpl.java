package max;

import androidx.room.RoomDatabase;

/**
 * The FavouritesDao that AppDatabase_Impl hands out.
 */
public final class FavouritesDaoImpl implements FavouritesDao {
    /** Read by AppDatabase_Impl.getRequiredTypeConverters. */
    public static final int INIT_MARKER = 0;

    public final RoomDatabase __db;

    public FavouritesDaoImpl(RoomDatabase database) {
        this.__db = database;
    }
}
