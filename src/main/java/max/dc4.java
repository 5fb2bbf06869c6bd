package max;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * androidx.room.RoomOpenHelper under the name AppDatabase_Impl uses. Its delegate a hands each
 * open-helper step to the one-letter methods AppDatabase_Impl overrides, with the database wrapped
 * as nl1.
 */
public class dc4 extends RoomOpenHelper {
    public dc4(DatabaseConfiguration configuration, a delegate, String identityHash, String legacyHash) {
        super(configuration, delegate, identityHash, legacyHash);
    }

    /** RoomOpenHelper.Delegate: a=createAllTables b=dropAllTables c=onCreate d=onOpen
     * e=onPostMigrate f=onPreMigrate g=onValidateSchema. */
    public abstract static class a extends RoomOpenHelper.Delegate {
        public a(int version) {
            super(version);
        }

        public abstract void a(c05 db);

        public abstract void b(c05 db);

        public abstract void c(c05 db);

        public abstract void d(c05 db);

        public abstract void e(c05 db);

        public abstract void f(c05 db);

        public abstract b g(c05 db);

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            a(new nl1(db));
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            b(new nl1(db));
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            c(new nl1(db));
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            d(new nl1(db));
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
            e(new nl1(db));
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            f(new nl1(db));
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(new nl1(db));
        }
    }

    /** RoomOpenHelper.ValidationResult. */
    public static class b extends RoomOpenHelper.ValidationResult {
        public b(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
