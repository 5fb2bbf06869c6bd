/*
 * Supplies the shared statement that deletes every stored device row.
 */
package max;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CommpDeviceDeleteAllQuery extends SharedSQLiteStatement {
    public CommpDeviceDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CommpDevice";
    }
}
