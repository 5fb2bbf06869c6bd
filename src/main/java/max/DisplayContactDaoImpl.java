package max;

import androidx.room.RoomDatabase;

/**
 * The DisplayContactDao that AppDatabase_Impl hands out.
 */
public final class DisplayContactDaoImpl implements DisplayContactDao {
    public final RoomDatabase __db;

    public DisplayContactDaoImpl(RoomDatabase database) {
        this.__db = database;
    }
}
