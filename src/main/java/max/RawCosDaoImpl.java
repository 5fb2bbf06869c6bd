package max;

import androidx.room.RoomDatabase;

/**
 * The RawCosDao that AppDatabase_Impl hands out.
 */
public final class RawCosDaoImpl implements RawCosDao {
    public final RoomDatabase __db;

    public RawCosDaoImpl(RoomDatabase database) {
        this.__db = database;
    }
}
