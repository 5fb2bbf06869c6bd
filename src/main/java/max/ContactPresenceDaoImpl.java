package max;

import androidx.room.RoomDatabase;

/**
 * The ContactPresenceDao that AppDatabase_Impl hands out.
 */
public final class ContactPresenceDaoImpl implements ContactPresenceDao {
    public final RoomDatabase __db;

    public ContactPresenceDaoImpl(RoomDatabase database) {
        this.__db = database;
    }
}
