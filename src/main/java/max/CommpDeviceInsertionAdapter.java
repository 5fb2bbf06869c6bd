/*
 * Binds a device's number into an insert that replaces on conflict. CommpDeviceDaoImpl uses it for
 * batch inserts.
 */
package max;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommpDeviceInsertionAdapter extends EntityInsertionAdapter<Object> {
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        String number = ((CommpDevice) entity).number;

        // A null number is bound as SQL NULL instead of being passed to bindString.
        if(number == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, number);
        }
    }

    public CommpDeviceInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // A row that clashes on a constraint replaces the existing row instead of making the
        // insert fail.
        return "INSERT OR REPLACE INTO `CommpDevice` (`number`) VALUES (?)";
    }
}
