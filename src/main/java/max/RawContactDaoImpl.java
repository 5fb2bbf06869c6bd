package max;

import androidx.room.RoomDatabase;

/**
 * The RawContactDao that AppDatabase_Impl hands out.
 */
public final class RawContactDaoImpl implements RawContactDao {
    public final RoomDatabase __db;

    public RawContactDaoImpl(RoomDatabase database) {
        this.__db = database;
    }
}
