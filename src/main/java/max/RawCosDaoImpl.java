package max;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * The RawCosDao that AppDatabase_Impl hands out.
 */
public final class RawCosDaoImpl implements RawCosDao {
    public final RoomDatabase __db;

    public RawCosDaoImpl(RoomDatabase database) {
        this.__db = database;
    }

    @Override
    public Object load(Continuation<? super RawCos> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RawCos LIMIT 1", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RawCos>() {
            @Override
            public RawCos call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    final int _externalLineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "externalLineCode");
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
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
