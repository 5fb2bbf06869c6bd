package max;

import androidx.room.RoomDatabase;

/**
 * The DisplayContactFtsDao that AppDatabase_Impl hands out.
 */
public final class DisplayContactFtsDaoImpl implements DisplayContactFtsDao {
    public final RoomDatabase __db;

    public DisplayContactFtsDaoImpl(RoomDatabase database) {
        this.__db = database;
    }
}
