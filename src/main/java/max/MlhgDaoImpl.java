/*
 * Implements MlhgDao over Room with hand-written SQL. The two observe methods wrap getGroups and
 * getMembers in Room flows that re-run the query whenever their table changes. The replace methods
 * rewrite a table inside one transaction, so a flow emits the fully replaced rows and never a
 * partial rewrite. replaceGroups also deletes the members of groups that are gone, which makes the
 * member flows emit again.
 */
package max;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The MlhgDao that AppDatabase_Impl hands out.
 */
public final class MlhgDaoImpl implements MlhgDao {
    /**
     * Every query and write goes through this database, and its invalidation tracking drives both
     * flows.
     */
    public final RoomDatabase __db;

    public MlhgDaoImpl(RoomDatabase database) {
        this.__db = database;
    }

    @Override
    public Flow<List<MlhgGroup>> observeGroups() {
        // The lambda re-runs getGroups each time Room reports that mlhgs has changed, so each
        // emission is a fresh full list sorted by name.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"mlhgs"}, this::getGroups);
    }

    public List<MlhgGroup> getGroups() {
        // The statement comes from Room's pool and takes no arguments; release in the finally
        // block returns it to the pool.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mlhgs ORDER BY name", 0);
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // An empty table gives an empty list, not null.
            List<MlhgGroup> result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Columns are found by name, and getColumnIndexOrThrow throws if one is missing.
                // Integer flags become booleans, with 0 as false and any other value as true.
                result.add(new MlhgGroup(
                        _cursor.getString(_cursor.getColumnIndexOrThrow("name")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("group_type")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("department")),
                        _cursor.getInt(_cursor.getColumnIndexOrThrow("logged_in")) != 0,
                        _cursor.getInt(_cursor.getColumnIndexOrThrow("login_logout_supported")) != 0,
                        _cursor.getInt(_cursor.getColumnIndexOrThrow("number_of_members")),
                        _cursor.getInt(_cursor.getColumnIndexOrThrow("number_of_logged_in_members")),
                        _cursor.getInt(_cursor.getColumnIndexOrThrow("is_enabled")) != 0));
            }
            return result;
        } finally {
            // The finally block closes the cursor and releases the statement even when reading a
            // row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void replaceGroups(List<MlhgGroup> groups) {
        // Room throws here if a suspending transaction is running on this thread, instead of
        // starting a blocking one inside it.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Clearing the table first drops every group missing from the new list; an empty list
            // leaves mlhgs empty.
            this.__db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM mlhgs");
            // One compiled statement serves every row, with each bind overwriting the last. OR
            // REPLACE lets a row that clashes with one inserted earlier in this loop replace it
            // rather than fail the transaction.
            SupportSQLiteStatement stmt = this.__db.compileStatement(
                    "INSERT OR REPLACE INTO mlhgs (name, group_type, department, logged_in, login_logout_supported, "
                            + "number_of_members, number_of_logged_in_members, is_enabled) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
            for (MlhgGroup group : groups) {
                stmt.bindString(1, group.getName());
                stmt.bindString(2, group.getGroupType());
                stmt.bindString(3, group.getDepartment());
                stmt.bindLong(4, group.getLoggedIn() ? 1 : 0);
                stmt.bindLong(5, group.getLoginLogoutSupported() ? 1 : 0);
                stmt.bindLong(6, group.getNumberOfMembers());
                stmt.bindLong(7, group.getNumberOfLoggedInMembers());
                stmt.bindLong(8, group.isEnabled() ? 1 : 0);
                stmt.executeInsert();
            }
            // A failure to close is ignored, because the rows have already been written.
            closeStatement(stmt);
            // Runs after the inserts, so only members of groups no longer stored are removed. For
            // example, if groups A and B are stored and the new list holds only A, B's members go.
            this.__db.getOpenHelper().getWritableDatabase().execSQL(
                    "DELETE FROM mlhg_members WHERE group_name NOT IN (SELECT name FROM mlhgs)");
            // Without this, endTransaction rolls back, so an exception in the loop leaves the old
            // groups in place.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Flow<List<MlhgMember>> observeMembers(String groupName) {
        // Watches only mlhg_members; each emission re-reads this one group's members in position
        // order.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"mlhg_members"}, () -> getMembers(groupName));
    }

    public List<MlhgMember> getMembers(String groupName) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM mlhg_members WHERE group_name = ? ORDER BY memberPosition", 1);
        _statement.bindString(1, groupName);
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            List<MlhgMember> result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                result.add(new MlhgMember(
                        _cursor.getString(_cursor.getColumnIndexOrThrow("group_name")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("member_directory_number")),
                        _cursor.getInt(_cursor.getColumnIndexOrThrow("login_logout_supported")) != 0,
                        _cursor.getInt(_cursor.getColumnIndexOrThrow("logged_in")) != 0,
                        _cursor.getString(_cursor.getColumnIndexOrThrow("subscriber_type")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("intercom_dialing_Code")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("name")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("department")),
                        _cursor.getInt(_cursor.getColumnIndexOrThrow("memberPosition"))));
            }
            return result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void replaceMembers(String groupName, List<MlhgMember> members) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The group's current members are deleted first, so members left out of the new list
            // disappear.
            SupportSQLiteStatement delete = this.__db.compileStatement("DELETE FROM mlhg_members WHERE group_name = ?");
            delete.bindString(1, groupName);
            delete.executeUpdateDelete();
            closeStatement(delete);
            SupportSQLiteStatement stmt = this.__db.compileStatement(
                    "INSERT OR REPLACE INTO mlhg_members (group_name, member_directory_number, login_logout_supported, "
                            + "logged_in, subscriber_type, intercom_dialing_Code, name, department, memberPosition) "
                            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
            for (MlhgMember member : members) {
                // Every row is stored under the groupName argument, whatever group name each
                // member object carries.
                stmt.bindString(1, groupName);
                stmt.bindString(2, member.getMemberDirectoryNumber());
                stmt.bindLong(3, member.getLoginLogoutSupported() ? 1 : 0);
                stmt.bindLong(4, member.getLoggedIn() ? 1 : 0);
                stmt.bindString(5, member.getSubscriberType());
                // The nullable fields go through bindOrNull, which binds SQL NULL for null values.
                bindOrNull(stmt, 6, member.getIntercomDialingCode());
                bindOrNull(stmt, 7, member.getName());
                bindOrNull(stmt, 8, member.getDepartment());
                stmt.bindLong(9, member.getMemberPosition());
                stmt.executeInsert();
            }
            closeStatement(stmt);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Any exception from close is swallowed, so closing a statement never aborts the transaction.
     */
    private static void closeStatement(SupportSQLiteStatement stmt) {
        try {
            stmt.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Binds SQL NULL for a null value and the string otherwise, so a nullable column can be
     * written through one call.
     */
    private static void bindOrNull(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }
}
