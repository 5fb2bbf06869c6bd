package max;

import androidx.room.RoomDatabase;

/**
 * The ContactGroupDao that AppDatabase_Impl hands out.
 */
public final class ContactGroupDaoImpl implements ContactGroupDao {
    public final RoomDatabase __db;

    public ContactGroupDaoImpl(RoomDatabase database) {
        this.__db = database;
    }
}
