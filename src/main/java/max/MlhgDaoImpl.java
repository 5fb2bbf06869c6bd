package max;

import androidx.room.RoomDatabase;

/**
 * The MlhgDao that AppDatabase_Impl hands out.
 */
public final class MlhgDaoImpl implements MlhgDao {
    public final RoomDatabase __db;

    public MlhgDaoImpl(RoomDatabase database) {
        this.__db = database;
    }
}
