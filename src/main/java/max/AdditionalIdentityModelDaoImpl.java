package max;

import androidx.room.RoomDatabase;

/**
 * The AdditionalIdentityModelDao that AppDatabase_Impl hands out.
 */
public final class AdditionalIdentityModelDaoImpl implements AdditionalIdentityModelDao {
    public final RoomDatabase __db;

    public AdditionalIdentityModelDaoImpl(RoomDatabase database) {
        this.__db = database;
    }
}
