/*
 * Stores and loads the account's class of service as a RawCos row. load is a suspend function
 * written in Java: it hands a Callable and the continuation to CoroutinesRoom.execute, and the
 * coroutine resumes with the first row or null. store replaces the table's contents by deleting
 * every row and inserting the new one in one transaction, so after a store the table holds just
 * that row. Booleans are written as 1 or 0 and read back by comparing with 0.
 */
package max;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * The RawCosDao that AppDatabase_Impl hands out.
 */
public final class RawCosDaoImpl implements RawCosDao {
    /**
     * The database that both methods run on; the query and the store transaction share it.
     */
    public final RoomDatabase __db;

    public RawCosDaoImpl(RoomDatabase database) {
        this.__db = database;
    }

    @Override
    public Object load(Continuation<? super RawCos> continuation) {
        // The query has no placeholders, so it is acquired with zero arguments; LIMIT 1 reads only
        // one row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RawCos LIMIT 1", 0);
        // Room cancels the running query through this signal when the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the read runs outside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RawCos>() {
            @Override
            public RawCos call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // An empty table, as before any store, makes load resume with null rather than
                    // throw.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    // This index is looked up ahead of the constructor call because the nullable
                    // string needs both an isNull check and a read at the same index.
                    final int _externalLineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "externalLineCode");
                    // The arguments follow the RawCos constructor order: the 25 booleans first,
                    // then the two limits, externalLineCode and key; each boolean column reads
                    // true when it is non-zero.
                    return new RawCos(
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isVoicemailAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isVoicemailTranscriptionAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isMessageCachingAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isTrashAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isFaxesAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isBCMAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isECMAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isICMAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneRemoteAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isContactsTabAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isContactsIntegrationAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isVoipAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isNativeVoiceAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isVideoCallAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "useNetworkCallHistory")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isIMAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupIMAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isIntegratedSmsAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isCallJumpAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isPushToCellAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isAttendedCallTransferAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isCallHoldAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isThreeWayCallingAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isMeetingAllowed")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "supportOver10kLines")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "maxNumContacts")),
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "maxVoicemailLengthSeconds")),
                    _cursor.isNull(_externalLineCode) ? null : _cursor.getString(_externalLineCode),
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "key")));
                } finally {
                    // The cursor is closed and the pooled query released even when
                    // getColumnIndexOrThrow throws for a missing column.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public void store(RawCos cos) {
        this.__db.assertNotSuspendingTransaction();
        // The delete and the insert share one transaction, so if the insert throws, the delete is
        // rolled back too and the previous row stays.
        this.__db.beginTransaction();
        try {
            // Clears every row rather than updating one in place, so no earlier row is left beside
            // the new one.
            this.__db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM RawCos");
            // key is quoted because KEY is an SQL keyword; the 29 placeholders match the column
            // list position for position.
            SupportSQLiteStatement stmt = this.__db.compileStatement(
                    "INSERT INTO RawCos ("
                    + "isVoicemailAllowed, isVoicemailTranscriptionAllowed, isMessageCachingAllowed, isTrashAllowed, isFaxesAllowed, isBCMAllowed, "
                    + "isECMAllowed, isICMAllowed, isPhoneRemoteAllowed, isContactsTabAllowed, isContactsIntegrationAllowed, isVoipAllowed, "
                    + "isNativeVoiceAllowed, isVideoCallAllowed, useNetworkCallHistory, isIMAllowed, isGroupIMAllowed, isIntegratedSmsAllowed, "
                    + "isCallJumpAllowed, isPushToCellAllowed, isAttendedCallTransferAllowed, isCallHoldAllowed, isThreeWayCallingAllowed, isMeetingAllowed, "
                    + "supportOver10kLines, maxNumContacts, maxVoicemailLengthSeconds, externalLineCode, `key`"
                    + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            // Positions 1 to 25 take the booleans as 1 or 0 in column list order; for example,
            // isVoicemailAllowed true binds 1 at position 1.
            stmt.bindLong(1, cos.isVoicemailAllowed ? 1 : 0);
            stmt.bindLong(2, cos.isVoicemailTranscriptionAllowed ? 1 : 0);
            stmt.bindLong(3, cos.isMessageCachingAllowed ? 1 : 0);
            stmt.bindLong(4, cos.isTrashAllowed ? 1 : 0);
            stmt.bindLong(5, cos.isFaxesAllowed ? 1 : 0);
            stmt.bindLong(6, cos.isBCMAllowed ? 1 : 0);
            stmt.bindLong(7, cos.isECMAllowed ? 1 : 0);
            stmt.bindLong(8, cos.isICMAllowed ? 1 : 0);
            stmt.bindLong(9, cos.isPhoneRemoteAllowed ? 1 : 0);
            stmt.bindLong(10, cos.isContactsTabAllowed ? 1 : 0);
            stmt.bindLong(11, cos.isContactsIntegrationAllowed ? 1 : 0);
            stmt.bindLong(12, cos.isVoipAllowed ? 1 : 0);
            stmt.bindLong(13, cos.isNativeVoiceAllowed ? 1 : 0);
            stmt.bindLong(14, cos.isVideoCallAllowed ? 1 : 0);
            stmt.bindLong(15, cos.useNetworkCallHistory ? 1 : 0);
            stmt.bindLong(16, cos.isIMAllowed ? 1 : 0);
            stmt.bindLong(17, cos.isGroupIMAllowed ? 1 : 0);
            stmt.bindLong(18, cos.isIntegratedSmsAllowed ? 1 : 0);
            stmt.bindLong(19, cos.isCallJumpAllowed ? 1 : 0);
            stmt.bindLong(20, cos.isPushToCellAllowed ? 1 : 0);
            stmt.bindLong(21, cos.isAttendedCallTransferAllowed ? 1 : 0);
            stmt.bindLong(22, cos.isCallHoldAllowed ? 1 : 0);
            stmt.bindLong(23, cos.isThreeWayCallingAllowed ? 1 : 0);
            stmt.bindLong(24, cos.isMeetingAllowed ? 1 : 0);
            stmt.bindLong(25, cos.supportOver10kLines ? 1 : 0);
            // The two limits are bound as longs, and an int widens without change.
            stmt.bindLong(26, cos.maxNumContacts);
            stmt.bindLong(27, cos.maxVoicemailLengthSeconds);
            // A null externalLineCode is stored as NULL, which load turns back into null.
            if (cos.externalLineCode == null) stmt.bindNull(28); else stmt.bindString(28, cos.externalLineCode);
            stmt.bindLong(29, cos.key);
            // The inner finally closes the statement whether the insert succeeds or throws; an
            // IOException from close is ignored, so it cannot replace the insert's outcome.
            try {
                stmt.executeInsert();
            } finally {
                try {
                    stmt.close();
                } catch (IOException ignored) {
                }
            }
            // This line is reached only after executeInsert returned; without it, endTransaction
            // rolls back both the delete and the insert.
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits when the transaction was marked successful and rolls back otherwise; it runs
            // on every path out of the outer try.
            this.__db.endTransaction();
        }
    }
}
