package com.cysadex.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.function.Supplier;

import max.AdditionalIdentityModelDao;
import max.CommpDeviceDao;
import max.ContactGroupDao;
import max.ContactPresenceDao;
import max.DisplayContactDao;
import max.DisplayContactFtsDao;
import max.FavouritesDao;
import max.MlhgDao;
import max.RawContactDao;
import max.RawCosDao;

/**
 * The app's Room database (schema version 15, see AppDatabase_Impl). One instance is shared
 * through companion.getDatabase(); App.onTerminate closes it under lock and clears instance.
 */
public abstract class AppDatabase extends RoomDatabase {
    /** The database file's name. */
    public static final String NAME = "app.db";

    /** Guards instance. */
    public static final Object lock = new Object();

    /** The open database, or null before the first getDatabase and after App.onTerminate. */
    public static volatile AppDatabase instance;

    /** Supplies the context the database is opened with; DatabaseProvider sets it. */
    public static volatile Supplier<Context> contextProvider;

    public static final Companion companion = new Companion();

    public abstract AdditionalIdentityModelDao additionalIdentityModelDao();

    public abstract CommpDeviceDao commpDeviceDao();

    public abstract ContactGroupDao contactGroupDao();

    public abstract ContactPresenceDao contactPresenceDao();

    public abstract DisplayContactDao displayContactDao();

    public abstract DisplayContactFtsDao displayContactFtsDao();

    public abstract FavouritesDao favouritesDao();

    public abstract MlhgDao mlhgDao();

    public abstract RawContactDao rawContactDao();

    public abstract RawCosDao rawCosDao();

    /** Empties every table in one transaction (the generated _Impl does not carry this method). */
    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // RawContact rows point at ContactGroup; the check waits until the commit.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            db.execSQL("DELETE FROM `AdditionalIdentityModel`");
            db.execSQL("DELETE FROM `CommpDevice`");
            db.execSQL("DELETE FROM `ContactGroup`");
            db.execSQL("DELETE FROM `ContactPresence`");
            db.execSQL("DELETE FROM `DisplayContact`");
            db.execSQL("DELETE FROM `DisplayContactFts`");
            db.execSQL("DELETE FROM `favourites`");
            db.execSQL("DELETE FROM `mlhgs`");
            db.execSQL("DELETE FROM `mlhg_members`");
            db.execSQL("DELETE FROM `RawContact`");
            db.execSQL("DELETE FROM `RawCos`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    public static final class Companion {
        /**
         * Returns the shared database, building it on first use from contextProvider. Room opens
         * the file itself on the first access to it.
         */
        public AppDatabase getDatabase() {
            synchronized (lock) {
                AppDatabase database = instance;
                if (database == null) {
                    Supplier<Context> provider = contextProvider;
                    if (provider == null) {
                        throw new IllegalStateException("AppDatabase has no context: DatabaseProvider.open() has not run");
                    }
                    database = Room.databaseBuilder(provider.get(), AppDatabase.class, NAME).build();
                    instance = database;
                }
                return database;
            }
        }
    }

    /** The database's log (the legacy migration writes to it). */
    public static final max.Logger2 LOG = new max.Logger2(AppDatabase.class);
}
