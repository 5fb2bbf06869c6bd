/*
 * Keeps the subscriber's additional identities in Room's AdditionalIdentityModel table, one row
 * per e164Number with its caller ID flag stored as 1 or 0. The write methods run their own SQL
 * statements, and read turns each cursor row back into a model. liveIdentities re-runs getAll
 * whenever Room's invalidation tracker sees the table change, so observers receive the rows that
 * replaceAll and update write. Each query acquires a pooled RoomSQLiteQuery and releases it in a
 * finally block.
 */
package max;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysadex.engine.identity.AdditionalIdentityModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The AdditionalIdentityModelDao that AppDatabase_Impl hands out.
 */
public final class AdditionalIdentityModelDaoImpl implements AdditionalIdentityModelDao {
    public final RoomDatabase __db;

    public AdditionalIdentityModelDaoImpl(RoomDatabase database) {
        this.__db = database;
    }

    @Override
    public LiveData<List<AdditionalIdentityModel>> liveIdentities() {
        // The tracked table name must match the one the writes touch, or observers never refresh;
        // false means getAll is not run inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"AdditionalIdentityModel"}, false, this::getAll);
    }

    /** Every stored identity, in number order. */
    public List<AdditionalIdentityModel> getAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AdditionalIdentityModel ORDER BY e164Number", 0);
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            List<AdditionalIdentityModel> result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                result.add(read(_cursor));
            }
            return result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public AdditionalIdentityModel findByNumber(String number) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AdditionalIdentityModel WHERE e164Number = ?", 1);
        // A null number binds SQL NULL, and "e164Number = NULL" matches no row, so the method then
        // returns null.
        if (number == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, number);
        }
        // Room's check fails fast when a blocking query is made from inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // Only the first matching row is read.
            return _cursor.moveToFirst() ? read(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void replaceAll(Iterable<? extends AdditionalIdentityModel> identities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The delete and the inserts share one transaction, so a failure part-way rolls
            // everything back and the old rows stay. For example, stored {A, B} plus
            // replaceAll([B, C]) leaves exactly B and C.
            this.__db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM AdditionalIdentityModel");
            SupportSQLiteStatement stmt = this.__db.compileStatement(
                    "INSERT OR REPLACE INTO AdditionalIdentityModel (e164Number, useAsCallerIdForOutgoingCalls) VALUES (?, ?)");
            try {
                for (AdditionalIdentityModel identity : identities) {
                    stmt.bindString(1, identity.getNumber());
                    // The flag is stored as 1 or 0, and read turns any nonzero value back into
                    // true.
                    stmt.bindLong(2, identity.getCallerIdOverride() ? 1 : 0);
                    stmt.executeInsert();
                }
            } finally {
                closeStatement(stmt);
            }
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(AdditionalIdentityModel identity) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__db.compileStatement(
                "UPDATE AdditionalIdentityModel SET useAsCallerIdForOutgoingCalls = ? WHERE e164Number = ?");
        try {
            stmt.bindLong(1, identity.getCallerIdOverride() ? 1 : 0);
            stmt.bindString(2, identity.getNumber());
            // A number with no stored row changes nothing; this never inserts a row.
            stmt.executeUpdateDelete();
        } finally {
            closeStatement(stmt);
        }
    }

    /**
     * An IOException from close is ignored, so it cannot mask a completed write.
     */
    private static void closeStatement(SupportSQLiteStatement stmt) {
        try {
            stmt.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * getColumnIndexOrThrow throws when the cursor lacks either column.
     */
    private static AdditionalIdentityModel read(Cursor cursor) {
        return new AdditionalIdentityModel(
                cursor.getString(cursor.getColumnIndexOrThrow("e164Number")),
                cursor.getInt(cursor.getColumnIndexOrThrow("useAsCallerIdForOutgoingCalls")) != 0);
    }
}
