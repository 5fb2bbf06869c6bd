/*
 * Reads and writes the DisplayContact table by hand on a Room database. Every read goes through
 * run, which turns each cursor row into a DisplayContact. Delete and setFavourite go through
 * execute, which runs one statement in its own transaction. Upsert tries an UPDATE first and
 * inserts only when no row matched, with both steps in one transaction. liveAll hands getAll to
 * Room's invalidation tracker, so observers get a fresh list after writes to either watched table.
 */
package max;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;

/**
 * The DisplayContactDao that AppDatabase_Impl hands out. Values go in as bound parameters.
 */
public final class DisplayContactDaoImpl implements DisplayContactDao {
    public final RoomDatabase __db;

    public DisplayContactDaoImpl(RoomDatabase database) {
        this.__db = database;
    }

    @Override
    public DisplayContact get(String id) {
        // The query takes one bound argument; run releases it back to Room's pool when it
        // finishes.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM `DisplayContact` WHERE `id`=?", 1);
        statement.bindString(1, id);
        List<DisplayContact> rows = run(statement);
        // Returns null when no row has this id; if several rows match, only the first is used.
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public List<DisplayContact> getAll() {
        // Sorting by the normalized name puts "Émile" and "emile" side by side, since both sort as
        // "emile".
        return run(RoomSQLiteQuery.acquire("SELECT * FROM `DisplayContact` ORDER BY `displayNameNormalized`", 0));
    }

    @Override
    public LiveData<List<DisplayContact>> liveAll() {
        // The false flag means getAll is not run inside a transaction. Watching RawContact too
        // makes the list reload when native contacts change.
        return __db.getInvalidationTracker().createLiveData(new String[]{"DisplayContact", "RawContact"}, false, this::getAll);
    }

    @Override
    public void upsert(DisplayContact contact) {
        // An update keeps the row (and its rowid, which the FTS table follows) and its favourite mark.
        __db.beginTransaction();
        try {
            SupportSQLiteStatement update = __db.compileStatement("UPDATE `DisplayContact` SET `displayName`=?, "
                    + "`displayNameNormalized`=?, `hasPhoneNumber`=?, `hasChatAddress`=?, `isMergedContact`=?, "
                    + "`lastUpdated`=?, `androidRawContactId`=? WHERE `id`=?");
            try {
                bindValues(update, contact);
                update.bindString(8, contact.getId());
                // The update changes 0 rows when no row has this id, and only then is a row
                // inserted. The update never sets isFavourite, so an existing mark survives; only
                // a new row takes the contact's own flag.
                if (update.executeUpdateDelete() == 0) {
                    SupportSQLiteStatement insert = __db.compileStatement("INSERT INTO `DisplayContact` (`displayName`, "
                            + "`displayNameNormalized`, `hasPhoneNumber`, `hasChatAddress`, `isMergedContact`, "
                            + "`lastUpdated`, `androidRawContactId`, `id`, `isFavourite`) VALUES (?,?,?,?,?,?,?,?,?)");
                    try {
                        bindValues(insert, contact);
                        insert.bindString(8, contact.getId());
                        // SQLite has no boolean type, so true is stored as 1 and false as 0.
                        insert.bindLong(9, contact.isFavourite() ? 1 : 0);
                        insert.executeInsert();
                    } finally {
                        closeQuietly(insert);
                    }
                }
            } finally {
                closeQuietly(update);
            }
            // Without this call, endTransaction rolls back both the update and the insert.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(String id) {
        SupportSQLiteStatement stmt = __db.compileStatement("DELETE FROM `DisplayContact` WHERE `id`=?");
        stmt.bindString(1, id);
        execute(stmt);
    }

    @Override
    public void setFavourite(String id, boolean isFavourite) {
        SupportSQLiteStatement stmt = __db.compileStatement("UPDATE `DisplayContact` SET `isFavourite`=? WHERE `id`=?");
        stmt.bindLong(1, isFavourite ? 1 : 0);
        stmt.bindString(2, id);
        execute(stmt);
    }

    private void execute(SupportSQLiteStatement stmt) {
        // Room's check that this thread is not inside a suspending transaction before a blocking
        // one starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The statement is closed before the transaction ends, even when the update throws.
            closeQuietly(stmt);
            __db.endTransaction();
        }
    }

    private static void closeQuietly(SupportSQLiteStatement stmt) {
        try {
            stmt.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Fills placeholders 1 to 7, which are the same columns in the UPDATE and the INSERT. Each
     * caller then binds 8 (the id) and, for the insert, 9.
     */
    private static void bindValues(SupportSQLiteStatement stmt, DisplayContact contact) {
        stmt.bindString(1, contact.getDisplayName());
        stmt.bindString(2, contact.getDisplayNameNormalized());
        stmt.bindLong(3, contact.getHasPhoneNumber() ? 1 : 0);
        stmt.bindLong(4, contact.getHasChatAddress() ? 1 : 0);
        stmt.bindLong(5, contact.isMergedContact() ? 1 : 0);
        stmt.bindString(6, contact.getLastUpdated());
        // A null raw contact id is stored as SQL NULL, because bindLong cannot take a missing
        // value.
        if (contact.getAndroidRawContactId() == null) stmt.bindNull(7);
        else stmt.bindLong(7, contact.getAndroidRawContactId());
    }

    private List<DisplayContact> run(RoomSQLiteQuery statement) {
        __db.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(__db, statement, false, null);
        try {
            List<DisplayContact> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                // The raw id's column index is kept so the same column can be checked for NULL
                // before it is read.
                int rawId = c.getColumnIndexOrThrow("androidRawContactId");
                result.add(new DisplayContact(
                        c.getString(c.getColumnIndexOrThrow("id")),
                        c.getString(c.getColumnIndexOrThrow("displayName")),
                        c.getString(c.getColumnIndexOrThrow("displayNameNormalized")),
                        c.getInt(c.getColumnIndexOrThrow("hasPhoneNumber")) != 0,
                        c.getInt(c.getColumnIndexOrThrow("hasChatAddress")) != 0,
                        c.getInt(c.getColumnIndexOrThrow("isMergedContact")) != 0,
                        c.getInt(c.getColumnIndexOrThrow("isFavourite")) != 0,
                        c.getString(c.getColumnIndexOrThrow("lastUpdated")),
                        c.isNull(rawId) ? null : c.getLong(rawId)));
            }
            return result;
        } finally {
            c.close();
            // The cursor is closed and the query released even when reading a row throws.
            statement.release();
        }
    }
}
