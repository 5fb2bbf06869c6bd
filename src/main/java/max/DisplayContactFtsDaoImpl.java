package max;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * The DisplayContactFtsDao that AppDatabase_Impl hands out.
 */
public final class DisplayContactFtsDaoImpl implements DisplayContactFtsDao {
    public final RoomDatabase __db;

    public DisplayContactFtsDaoImpl(RoomDatabase database) {
        this.__db = database;
    }

    @Override
    public List<String> searchIds(String prefix) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT `id` FROM `DisplayContactFts` WHERE `displayNameNormalized` MATCH ?", 1);
        // The typed text is one prefix term: quotes keep FTS operators in it from being read as syntax.
        statement.bindString(1, "\"" + DisplayContact.normalize(prefix).replace("\"", "") + "*\"");
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            List<String> ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) ids.add(cursor.getString(0));
            return ids;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
