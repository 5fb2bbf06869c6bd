/*
 * Reads and writes RawContact rows through Room's SQLite layer, with every value bound as a
 * parameter. Each write compiles a statement and fills it through bind, or through
 * setDisplayContact's own binds. It then runs the statement in its own transaction, in insert or
 * in execute, so a statement that throws is rolled back and the table stays unchanged. Each row
 * read goes through run, which builds a RawContact from every cursor row with read, then closes
 * the cursor and releases the pooled query. getPhoto reads the one column that RawContact does not
 * carry.
 */
package max;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The RawContactDao that AppDatabase_Impl hands out. Values go in as bound parameters.
 */
public final class RawContactDaoImpl implements RawContactDao {
    /**
     * The database that every statement compiles against and every transaction opens on; it is set
     * once in the constructor.
     */
    public final RoomDatabase __db;

    /**
     * This column order fixes the bind positions: bind puts serverUid at 1 through isDeleted at
     * 16, and insert and update both depend on that order.
     */
    private static final String COLUMNS = "`serverUid`, `displayContactId`, `nativeContactRawId`, `contactType`, "
            + "`dataHash`, `contactSourceAccount`, `isLinked`, `lastUpdated`, `givenName`, `familyName`, "
            + "`chatAddress`, `preferredEmail`, `cellPhone`, `workPhone`, `homePhone`, `isDeleted`";

    public RawContactDaoImpl(RoomDatabase database) {
        this.__db = database;
    }

    @Override
    public long insert(RawContact contact) {
        // The NOT NULL columns no caller sets yet take 0.
        String sql = "INSERT INTO `RawContact` (" + COLUMNS + ", `isAdditionalNumber`, `isLargeBGContact`, "
                + "`isPrimaryContact`, `isPhotoResolved`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,0,0,0)";
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __db.compileStatement(sql);
        bind(stmt, contact);
        // The statement is compiled and bound before the transaction opens; only executeInsert and
        // the success mark run inside it.
        __db.beginTransaction();
        try {
            long uid = stmt.executeInsert();
            __db.setTransactionSuccessful();
            // The new uid is copied into the contact only after the insert returned, so a caller
            // that goes on to update the same object targets the new row.
            contact.setUid(uid);
            return uid;
        } finally {
            // The finally block closes the statement even when executeInsert throws;
            // endTransaction then rolls back, because setTransactionSuccessful was never reached.
            close(stmt);
            __db.endTransaction();
        }
    }

    @Override
    public void update(RawContact contact) {
        String sql = "UPDATE `RawContact` SET `serverUid`=?, `displayContactId`=?, `nativeContactRawId`=?, "
                + "`contactType`=?, `dataHash`=?, `contactSourceAccount`=?, `isLinked`=?, `lastUpdated`=?, "
                + "`givenName`=?, `familyName`=?, `chatAddress`=?, `preferredEmail`=?, `cellPhone`=?, "
                + "`workPhone`=?, `homePhone`=?, `isDeleted`=? WHERE `uid`=?";
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __db.compileStatement(sql);
        bind(stmt, contact);
        // The WHERE placeholder comes after the 16 SET placeholders, so the uid takes position 17;
        // a uid with no row updates nothing and raises no error.
        stmt.bindLong(17, contact.getUid());
        execute(stmt);
    }

    @Override
    public void delete(long uid) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __db.compileStatement("DELETE FROM `RawContact` WHERE `uid`=?");
        stmt.bindLong(1, uid);
        execute(stmt);
    }

    @Override
    public List<RawContact> getByType(String contactType) {
        // query binds a null contactType as NULL, and `=` never matches NULL in SQL, so a null
        // argument gives an empty list.
        return query("SELECT * FROM `RawContact` WHERE `contactType`=? ORDER BY `uid`", contactType);
    }

    @Override
    public RawContact getByServerUid(String serverUid) {
        // Answers null when no row has this serverUid; LIMIT 1 stops at the first match.
        List<RawContact> rows = query("SELECT * FROM `RawContact` WHERE `serverUid`=? LIMIT 1", serverUid);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public RawContact getByNativeRawId(long nativeContactRawId) {
        // The query is built here rather than through query, because the argument is a long and
        // query binds only strings.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM `RawContact` WHERE `nativeContactRawId`=? LIMIT 1", 1);
        statement.bindLong(1, nativeContactRawId);
        List<RawContact> rows = run(statement);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public List<RawContact> getByDisplayContactId(String displayContactId) {
        return query("SELECT * FROM `RawContact` WHERE `displayContactId`=? ORDER BY `uid`", displayContactId);
    }

    @Override
    public byte[] getPhoto(long uid) {
        // photo is not a RawContact property, so it is read on its own cursor rather than through
        // read.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `photo` FROM `RawContact` WHERE `uid`=?", 1);
        statement.bindLong(1, uid);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // A missing row and a NULL photo both answer null; for example, a uid that is not in
            // the table gives null, not an exception.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getBlob(0) : null;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void setDisplayContact(long uid, String displayContactId, boolean isLinked) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __db.compileStatement(
                "UPDATE `RawContact` SET `displayContactId`=?, `isLinked`=? WHERE `uid`=?");
        // bindString turns a null id into SQL NULL, which leaves the row with no display contact.
        bindString(stmt, 1, displayContactId);
        stmt.bindLong(2, isLinked ? 1 : 0);
        stmt.bindLong(3, uid);
        execute(stmt);
    }

    /**
     * Runs one UPDATE or DELETE in its own transaction and closes the statement on every path; if
     * the statement throws, the success mark is skipped and endTransaction rolls back.
     */
    private void execute(SupportSQLiteStatement stmt) {
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            close(stmt);
            __db.endTransaction();
        }
    }

    /**
     * close declares IOException; it is dropped here because by this point the statement has
     * already run or failed.
     */
    private static void close(SupportSQLiteStatement stmt) {
        try {
            stmt.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Binds the single placeholder as a string, or as NULL when argument is null, then hands the
     * query to run.
     */
    private List<RawContact> query(String sql, String argument) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (argument == null) statement.bindNull(1);
        else statement.bindString(1, argument);
        return run(statement);
    }

    private List<RawContact> run(RoomSQLiteQuery statement) {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // getCount sizes the list up front; moveToNext starts before the first row, so it
            // visits every row once.
            List<RawContact> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(read(cursor));
            }
            return result;
        } finally {
            cursor.close();
            // release returns the RoomSQLiteQuery to Room's pool, so the statement object must not
            // be used after run.
            statement.release();
        }
    }

    /**
     * Every column is looked up by name, so the column order of SELECT * does not matter; a
     * missing column throws from getColumnIndexOrThrow.
     */
    private static RawContact read(Cursor c) {
        // nativeContactRawId needs an isNull check because getLong cannot return null, and the
        // property is nullable.
        int nativeId = c.getColumnIndexOrThrow("nativeContactRawId");
        return new RawContact(
                c.getLong(c.getColumnIndexOrThrow("uid")),
                string(c, "serverUid"),
                string(c, "displayContactId"),
                c.isNull(nativeId) ? null : c.getLong(nativeId),
                string(c, "contactType"),
                string(c, "dataHash"),
                string(c, "contactSourceAccount"),
                c.getInt(c.getColumnIndexOrThrow("isLinked")) != 0,
                string(c, "lastUpdated"),
                string(c, "givenName"),
                string(c, "familyName"),
                string(c, "chatAddress"),
                string(c, "preferredEmail"),
                string(c, "cellPhone"),
                string(c, "workPhone"),
                string(c, "homePhone"),
                c.getInt(c.getColumnIndexOrThrow("isDeleted")) != 0);
    }

    private static String string(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : c.getString(index);
    }

    /**
     * Fills positions 1 to 16 in COLUMNS order; booleans go in as 1 or 0, and read turns them back
     * with != 0.
     */
    private static void bind(SupportSQLiteStatement stmt, RawContact contact) {
        bindString(stmt, 1, contact.getServerUid());
        bindString(stmt, 2, contact.getDisplayContactId());
        if (contact.getNativeContactRawId() == null) stmt.bindNull(3);
        else stmt.bindLong(3, contact.getNativeContactRawId());
        bindString(stmt, 4, contact.getContactType());
        bindString(stmt, 5, contact.getDataHash());
        bindString(stmt, 6, contact.getContactSourceAccount());
        stmt.bindLong(7, contact.isLinked() ? 1 : 0);
        bindString(stmt, 8, contact.getLastUpdated());
        bindString(stmt, 9, contact.getGivenName());
        bindString(stmt, 10, contact.getFamilyName());
        bindString(stmt, 11, contact.getChatAddress());
        bindString(stmt, 12, contact.getPreferredEmail());
        bindString(stmt, 13, contact.getCellPhone());
        bindString(stmt, 14, contact.getWorkPhone());
        bindString(stmt, 15, contact.getHomePhone());
        stmt.bindLong(16, contact.isDeleted() ? 1 : 0);
    }

    /**
     * A null-safe string bind shared by bind and setDisplayContact.
     */
    static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) stmt.bindNull(index);
        else stmt.bindString(index, value);
    }
}
