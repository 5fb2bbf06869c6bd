/*
 * Implements the Room DAO for stored device numbers. Single inserts and the delete-all run in
 * their own transactions, and replaceAll wraps both in an outer transaction so the swap commits or
 * rolls back as a whole. countByNumber runs a bound COUNT query and always releases its cursor and
 * statement.
 */
package max;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;

public final class CommpDeviceDaoImpl extends CommpDeviceDao {
    public final RoomDatabase __db;
    public final CommpDeviceInsertionAdapter __insertionAdapterOfCommpDevice;
    public final CommpDeviceDeleteAllQuery __preparedStmtOfClearDevices;

    @Override
    public final void insertAll(Iterable<CommpDevice> iterable) {
        this.__db.assertNotSuspendingTransaction();
        // A failure part-way through the batch rolls back every row of it, because
        // setTransactionSuccessful is skipped.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCommpDevice.insert(iterable);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void clearDevices() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so the object is returned even if the delete throws.
        SupportSQLiteStatement stmt = this.__preparedStmtOfClearDevices.acquire();
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearDevices.release(stmt);
        }
    }

    @Override
    public final void replaceAll(Iterable<CommpDevice> iterable) {
        // clearDevices and insertAll open transactions nested in this one. If the insert fails,
        // the outer transaction is never marked successful, so the delete is undone as well.
        this.__db.beginTransaction();
        try {
            clearDevices();
            insertAll(iterable);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final int countByNumber(String str) {
        String stmt = "SELECT COUNT(*) FROM CommpDevice WHERE number = ?";
        int count = 1;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(stmt, count);

        _statement.bindString(1, str);
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase db = this.__db;
        // COUNT(*) always yields one row, so the 0 fallback only applies if the cursor somehow
        // comes back empty.
        int fallback = 0;
        Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
            // Example: two stored rows with number "100" and a call with "100" gives 2.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : fallback;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    public CommpDeviceDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCommpDevice = new CommpDeviceInsertionAdapter(database);
        this.__preparedStmtOfClearDevices = new CommpDeviceDeleteAllQuery(database);
    }
}
