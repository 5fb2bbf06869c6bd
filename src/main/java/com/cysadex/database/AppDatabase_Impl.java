/*
 * Describes the app's SQLite schema at version 15 through Room, checks an existing database
 * against that schema when it is opened, and hands out one shared DAO object per data area.
 * createOpenHelper wraps a RoomOpenHelper.Delegate in the factory's SupportSQLiteOpenHelper.
 * RoomOpenHelper calls createAllTables and onCreate for a new file. On an upgrade it calls
 * onPreMigrate, runs the migrations, validates the result, then calls onPostMigrate. It calls
 * onOpen last. The DisplayContactFts full-text table follows DisplayContact through triggers.
 * createInvalidationTracker lists every table so writes can notify observers. DAO getters share
 * this instance's monitor and its volatile cache fields.
 */
package com.cysadex.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import max.AdditionalIdentityModelDao;
import max.AdditionalIdentityModelDaoImpl;
import max.CommpDeviceDao;
import max.CommpDeviceDaoImpl;
import max.ContactGroupDao;
import max.ContactGroupDaoImpl;
import max.ContactPresenceDao;
import max.ContactPresenceDaoImpl;
import max.DisplayContactDao;
import max.DisplayContactDaoImpl;
import max.DisplayContactFtsDao;
import max.DisplayContactFtsDaoImpl;
import max.FavouritesDao;
import max.FavouritesDaoImpl;
import max.MlhgDao;
import max.MlhgDaoImpl;
import max.RawContactDao;
import max.RawContactDaoImpl;
import max.RawCosDao;
import max.RawCosDaoImpl;

/**
 * Subclass of AppDatabase that supplies the open helper, the invalidation tracker and the DAO
 * instances. Each DAO implementation is built with this database, so its queries use the
 * connection stored in onOpen.
 */
public final class AppDatabase_Impl extends AppDatabase {
  public static final int ACCESS_MARKER;

  /**
   * Cached result of additionalIdentityModelDao(), null until first requested. It is volatile so
   * the unlocked first read in the getter sees a fully built object that another thread published
   * under the lock.
   */
  public volatile AdditionalIdentityModelDaoImpl _additionalIdentityModelDao;

  /**
   * Cached result of commpDeviceDao(), set once under the instance lock.
   */
  public volatile CommpDeviceDaoImpl _commpDeviceDao;

  /**
   * Cached result of contactGroupDao(), set once under the instance lock.
   */
  public volatile ContactGroupDaoImpl _contactGroupDao;

  /**
   * Cached result of contactPresenceDao(), set once under the instance lock.
   */
  public volatile ContactPresenceDaoImpl _contactPresenceDao;

  /**
   * Cached result of displayContactDao(), set once under the instance lock.
   */
  public volatile DisplayContactDaoImpl _displayContactDao;

  /**
   * Cached result of displayContactFtsDao(), set once under the instance lock.
   */
  public volatile DisplayContactFtsDaoImpl _displayContactFtsDao;

  /**
   * Cached result of favouritesDao(), set once under the instance lock.
   */
  public volatile FavouritesDaoImpl _favouritesDao;

  /**
   * Cached result of mlhgDao(), set once under the instance lock.
   */
  public volatile MlhgDaoImpl _mlhgDao;

  /**
   * Cached result of rawContactDao(), set once under the instance lock.
   */
  public volatile RawContactDaoImpl _rawContactDao;

  /**
   * Cached result of rawCosDao(), set once under the instance lock.
   */
  public volatile RawCosDaoImpl _rawCosDao;

  static {
    ACCESS_MARKER = 0;
  }

  /**
   * Builds the helper that opens the database file. The schema delegate and the two identity
   * hashes go into a RoomOpenHelper, and the builder's sqliteOpenHelperFactory creates the helper
   * around it. A missing context fails at once with IllegalArgumentException. The name is passed
   * through unchanged, even when it is null.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 15 is the schema version that RoomOpenHelper compares with the file's stored version to
    // choose between creating and migrating. The hash string after the delegate must equal the one
    // written into room_master_table below, or opening fails the identity check.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Creates all tables, indices and FTS sync triggers.
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Statements run in this order. DisplayContact is created before its triggers, because
        // SQLite can only attach a trigger to a table that already exists. ContactGroup comes
        // before RawContact, which references it.
        final SupportSQLiteDatabase _frameworkDb = _db;
        // A text primary key on e164Number allows one row per number. The boolean-like flag is
        // stored as an INTEGER, 0 or 1.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `AdditionalIdentityModel` (`e164Number` TEXT NOT NULL, `useAsCallerIdForOutgoingCalls` INTEGER NOT NULL, PRIMARY KEY(`e164Number`))");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `CommpDevice` (`number` TEXT NOT NULL, PRIMARY KEY(`number`))");
        // androidGroupId is the only nullable column here. id is the parent key that
        // RawContact.contactGroupId points at.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ContactGroup` (`id` INTEGER NOT NULL, `sourceId` TEXT NOT NULL, `androidGroupId` INTEGER, `title` TEXT NOT NULL, `accountName` TEXT NOT NULL, `accountType` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `lastUpdated` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ContactPresence` (`user` TEXT NOT NULL, `type` INTEGER NOT NULL, `presence_type` INTEGER NOT NULL, `presence_mode` INTEGER NOT NULL, `presence_status` TEXT, `name` TEXT, `status` INTEGER, `entry_type` INTEGER, PRIMARY KEY(`user`))");
        // Although id is a TEXT primary key, the table still has its own integer rowid. The FTS
        // triggers use that rowid, not id, as the docid.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `DisplayContact` (`id` TEXT NOT NULL, `displayName` TEXT NOT NULL, `displayNameNormalized` TEXT NOT NULL, `hasPhoneNumber` INTEGER NOT NULL, `hasChatAddress` INTEGER NOT NULL, `isMergedContact` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL, `lastUpdated` TEXT NOT NULL, `androidRawContactId` INTEGER, PRIMARY KEY(`id`))");
        // This index name, its column and its non-unique flag must match the expected Index in
        // onValidateSchema, or validation reports a mismatch.
        _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_DisplayContact_id` ON `DisplayContact` (`id`)");
        // With content=`DisplayContact`, FTS4 keeps only the search index and reads column values
        // from DisplayContact by matching docid to rowid. The two column names must therefore
        // exist in DisplayContact.
        _frameworkDb.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `DisplayContactFts` USING FTS4(`id` TEXT NOT NULL, `displayNameNormalized` TEXT NOT NULL, content=`DisplayContact`)");
        // Removes the old index entry before the row changes, while the old text can still be read
        // from the content table. Without it, stale tokens would stay searchable.
        _frameworkDb.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_DisplayContactFts_BEFORE_UPDATE BEFORE UPDATE ON `DisplayContact` BEGIN DELETE FROM `DisplayContactFts` WHERE `docid`=OLD.`rowid`; END");
        // Same removal for deletes, so a deleted contact stops matching full-text queries.
        _frameworkDb.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_DisplayContactFts_BEFORE_DELETE BEFORE DELETE ON `DisplayContact` BEGIN DELETE FROM `DisplayContactFts` WHERE `docid`=OLD.`rowid`; END");
        // Re-indexes the row with its new values. Example: renaming displayNameNormalized from
        // "anna" to "anne" on rowid 7 first deletes docid 7 in the BEFORE trigger. This trigger
        // then inserts docid 7 with "anne".
        _frameworkDb.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_DisplayContactFts_AFTER_UPDATE AFTER UPDATE ON `DisplayContact` BEGIN INSERT INTO `DisplayContactFts`(`docid`, `id`, `displayNameNormalized`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`displayNameNormalized`); END");
        // Indexes each newly inserted DisplayContact row under its rowid. This keeps the FTS table
        // in step without any Java code writing to it.
        _frameworkDb.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_DisplayContactFts_AFTER_INSERT AFTER INSERT ON `DisplayContact` BEGIN INSERT INTO `DisplayContactFts`(`docid`, `id`, `displayNameNormalized`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`displayNameNormalized`); END");
        // AUTOINCREMENT on id means SQLite never hands out a deleted id again for this table. Only
        // isGroupContact and id reject NULL.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `favourites` (`name` TEXT, `contactId` INTEGER, `presence` TEXT, `lookupUri` TEXT, `jid` TEXT, `isGroupContact` INTEGER NOT NULL, `group_name` TEXT, `groupId` INTEGER, `presence_level` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Groups are keyed by name, so inserting a second row with the same name conflicts with
        // the first.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `mlhgs` (`name` TEXT NOT NULL, `group_type` TEXT NOT NULL, `department` TEXT NOT NULL, `logged_in` INTEGER NOT NULL, `login_logout_supported` INTEGER NOT NULL, `number_of_members` INTEGER NOT NULL, `number_of_logged_in_members` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // The composite key (group_name, member_directory_number) lets one number belong to
        // several groups, but only once per group. No foreign key ties these rows to mlhgs.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `mlhg_members` (`group_name` TEXT NOT NULL, `member_directory_number` TEXT NOT NULL, `login_logout_supported` INTEGER NOT NULL, `logged_in` INTEGER NOT NULL, `subscriber_type` TEXT NOT NULL, `intercom_dialing_Code` TEXT, `name` TEXT, `department` TEXT, `memberPosition` INTEGER NOT NULL, PRIMARY KEY(`group_name`, `member_directory_number`))");
        // ON DELETE CASCADE makes deleting a ContactGroup row also delete the RawContact rows that
        // point at it. This only happens when foreign keys are enabled, which onOpen does. Rows
        // with a NULL contactGroupId are not constrained.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `RawContact` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverUid` TEXT, `displayContactId` TEXT, `contactGroupId` INTEGER, `nativeContactRawId` INTEGER, `contactType` TEXT NOT NULL, `dataHash` TEXT, `contactSourceAccount` TEXT NOT NULL, `isAdditionalNumber` INTEGER NOT NULL, `isLargeBGContact` INTEGER NOT NULL, `isLinked` INTEGER NOT NULL, `isPrimaryContact` INTEGER NOT NULL, `updatedFromServer` TEXT, `lastUpdated` TEXT NOT NULL, `directoryNumber` TEXT, `givenName` TEXT, `familyName` TEXT, `chatAddress` TEXT, `sms` TEXT, `preferredEmail` TEXT, `email1` TEXT, `email2` TEXT, `otherPhone` TEXT, `fax` TEXT, `cellPhone` TEXT, `workPhone` TEXT, `homePhone` TEXT, `preferredPhone` TEXT, `organization` TEXT, `jobTitle` TEXT, `nickname` TEXT, `isDeleted` INTEGER NOT NULL, `photo` BLOB, `photoHash` TEXT, `isPhotoResolved` INTEGER NOT NULL, FOREIGN KEY(`contactGroupId`) REFERENCES `ContactGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // An index on the child column lets the cascade and group lookups find matching RawContact
        // rows without scanning the table.
        _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_RawContact_contactGroupId` ON `RawContact` (`contactGroupId`)");
        _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_RawContact_uid` ON `RawContact` (`uid`)");
        _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_RawContact_displayContactId` ON `RawContact` (`displayContactId`)");
        _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_RawContact_chatAddress` ON `RawContact` (`chatAddress`)");
        _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_RawContact_contactType` ON `RawContact` (`contactType`)");
        _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_RawContact_serverUid` ON `RawContact` (`serverUid`)");
        // Holds 29 columns keyed by the integer key. maxNumContacts and maxVoicemailLengthSeconds
        // are NOT NULL integers, while externalLineCode may be NULL.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `RawCos` (`isVoicemailAllowed` INTEGER NOT NULL, `isVoicemailTranscriptionAllowed` INTEGER NOT NULL, `isMessageCachingAllowed` INTEGER NOT NULL, `isTrashAllowed` INTEGER NOT NULL, `isFaxesAllowed` INTEGER NOT NULL, `isBCMAllowed` INTEGER NOT NULL, `isECMAllowed` INTEGER NOT NULL, `isICMAllowed` INTEGER NOT NULL, `isPhoneRemoteAllowed` INTEGER NOT NULL, `isContactsTabAllowed` INTEGER NOT NULL, `isContactsIntegrationAllowed` INTEGER NOT NULL, `isVoipAllowed` INTEGER NOT NULL, `isNativeVoiceAllowed` INTEGER NOT NULL, `isVideoCallAllowed` INTEGER NOT NULL, `useNetworkCallHistory` INTEGER NOT NULL, `isIMAllowed` INTEGER NOT NULL, `isGroupIMAllowed` INTEGER NOT NULL, `isIntegratedSmsAllowed` INTEGER NOT NULL, `isCallJumpAllowed` INTEGER NOT NULL, `isPushToCellAllowed` INTEGER NOT NULL, `isAttendedCallTransferAllowed` INTEGER NOT NULL, `isCallHoldAllowed` INTEGER NOT NULL, `isThreeWayCallingAllowed` INTEGER NOT NULL, `isMeetingAllowed` INTEGER NOT NULL, `supportOver10kLines` INTEGER NOT NULL, `maxNumContacts` INTEGER NOT NULL, `maxVoicemailLengthSeconds` INTEGER NOT NULL, `externalLineCode` TEXT, `key` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // Room's bookkeeping table. RoomOpenHelper reads identity_hash from it on open and
        // compares it with the expected hash.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single row when tables are recreated after
        // dropAllTables, instead of failing on the existing id.
        _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f47abee4001788961012677267f45ba')");
      }

      // Drops all tables and notifies the registered callbacks.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when a destructive fallback replaces the schema. room_master_table is not dropped
        // here. The DisplayContactFts triggers disappear together with DisplayContact, because
        // SQLite drops a table's triggers with it.
        final SupportSQLiteDatabase _frameworkDb = _db;
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `AdditionalIdentityModel`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `CommpDevice`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `ContactGroup`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `ContactPresence`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `DisplayContact`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `DisplayContactFts`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `favourites`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `mlhgs`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `mlhg_members`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `RawContact`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `RawCos`");
        final AppDatabase_Impl _database = AppDatabase_Impl.this;
        final int _marker = AppDatabase_Impl.ACCESS_MARKER;
        // mCallbacks stays null when the builder registered no callbacks, so the null check guards
        // the loop. Callbacks run in registration order, after all tables are gone.
        final List<? extends RoomDatabase.Callback> _callbacks = _database.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Notifies the registered callbacks that the database was created.
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this only for a brand-new database, after createAllTables has built
        // the schema. An existing file never reaches it.
        final AppDatabase_Impl _database = AppDatabase_Impl.this;
        final int _marker = AppDatabase_Impl.ACCESS_MARKER;
        final List<? extends RoomDatabase.Callback> _callbacks = _database.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the opened database, enables foreign keys and notifies the callbacks.
      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        final AppDatabase_Impl _database = AppDatabase_Impl.this;
        final int _marker = AppDatabase_Impl.ACCESS_MARKER;
        // The connection is stored before the tracker setup and the callbacks run, so code they
        // trigger sees the database as open.
        _database.mDatabase = _db;
        final SupportSQLiteDatabase _frameworkDb = _db;
        // SQLite sets foreign_keys per connection, and it is off by default, so it must be set on
        // every open. Without it the RawContact cascade and the reference check are not enforced.
        _frameworkDb.execSQL("PRAGMA foreign_keys = ON");
        // Prepares this connection for the InvalidationTracker built in createInvalidationTracker,
        // so later writes to the listed tables can be reported.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_frameworkDb);
        // Each registered callback gets onOpen after foreign keys and tracking are in place.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_frameworkDb);
          }
        }
      }

      // Recreates the FTS content sync triggers.
      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
        // Recreates the triggers that onPreMigrate removed, using the same SQL as createAllTables.
        // IF NOT EXISTS makes it harmless when a migration has already recreated them.
        final SupportSQLiteDatabase _frameworkDb = _db;
        _frameworkDb.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_DisplayContactFts_BEFORE_UPDATE BEFORE UPDATE ON `DisplayContact` BEGIN DELETE FROM `DisplayContactFts` WHERE `docid`=OLD.`rowid`; END");
        _frameworkDb.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_DisplayContactFts_BEFORE_DELETE BEFORE DELETE ON `DisplayContact` BEGIN DELETE FROM `DisplayContactFts` WHERE `docid`=OLD.`rowid`; END");
        _frameworkDb.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_DisplayContactFts_AFTER_UPDATE AFTER UPDATE ON `DisplayContact` BEGIN INSERT INTO `DisplayContactFts`(`docid`, `id`, `displayNameNormalized`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`displayNameNormalized`); END");
        _frameworkDb.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_DisplayContactFts_AFTER_INSERT AFTER INSERT ON `DisplayContact` BEGIN INSERT INTO `DisplayContactFts`(`docid`, `id`, `displayNameNormalized`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`displayNameNormalized`); END");
      }

      // Validates the schema of every table against the expected one.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked the same way. An expected TableInfo is built from columns, foreign
        // keys and indices, TableInfo.read loads the real layout, and equals compares the two. The
        // first mismatch returns a failure, and later tables go unchecked. The Column arguments
        // are the name, the type affinity, the NOT NULL flag and the position in the primary key
        // (0 means not part of it), then the default value, null here.
        final HashMap<String, TableInfo.Column> _columnsAdditionalIdentityModel = new HashMap<String, TableInfo.Column>(2);
        _columnsAdditionalIdentityModel.put("e164Number", new TableInfo.Column("e164Number", "TEXT", true, 1, null, 1));
        _columnsAdditionalIdentityModel.put("useAsCallerIdForOutgoingCalls", new TableInfo.Column("useAsCallerIdForOutgoingCalls", "INTEGER", true, 0, null, 1));
        // An empty set means no foreign keys are expected. A table that has one fails the equals
        // check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdditionalIdentityModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdditionalIdentityModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdditionalIdentityModel = new TableInfo("AdditionalIdentityModel", _columnsAdditionalIdentityModel, _foreignKeysAdditionalIdentityModel, _indicesAdditionalIdentityModel);
        final TableInfo _existingAdditionalIdentityModel = TableInfo.read(_db, "AdditionalIdentityModel");
        if (! _infoAdditionalIdentityModel.equals(_existingAdditionalIdentityModel)) {
          // The message names the entity class and prints both layouts. RoomOpenHelper turns a
          // failed result into an IllegalStateException when opening.
          return new RoomOpenHelper.ValidationResult(false, "AdditionalIdentityModel(com.cysadex.engine.identity.AdditionalIdentityModel).\n"
                  + " Expected:\n" + _infoAdditionalIdentityModel + "\n"
                  + " Found:\n" + _existingAdditionalIdentityModel);
        }
        // CommpDevice is expected to have just one column, the text primary key number.
        final HashMap<String, TableInfo.Column> _columnsCommpDevice = new HashMap<String, TableInfo.Column>(1);
        _columnsCommpDevice.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommpDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommpDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommpDevice = new TableInfo("CommpDevice", _columnsCommpDevice, _foreignKeysCommpDevice, _indicesCommpDevice);
        final TableInfo _existingCommpDevice = TableInfo.read(_db, "CommpDevice");
        if (! _infoCommpDevice.equals(_existingCommpDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "CommpDevice(com.cysadex.callmanager.commpdevices.CommpDevice).\n"
                  + " Expected:\n" + _infoCommpDevice + "\n"
                  + " Found:\n" + _existingCommpDevice);
        }
        // ContactGroup is expected with id at primary-key position 1 and androidGroupId as the
        // only column that accepts NULL.
        final HashMap<String, TableInfo.Column> _columnsContactGroup = new HashMap<String, TableInfo.Column>(9);
        _columnsContactGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsContactGroup.put("sourceId", new TableInfo.Column("sourceId", "TEXT", true, 0, null, 1));
        _columnsContactGroup.put("androidGroupId", new TableInfo.Column("androidGroupId", "INTEGER", false, 0, null, 1));
        _columnsContactGroup.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsContactGroup.put("accountName", new TableInfo.Column("accountName", "TEXT", true, 0, null, 1));
        _columnsContactGroup.put("accountType", new TableInfo.Column("accountType", "TEXT", true, 0, null, 1));
        _columnsContactGroup.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, 1));
        _columnsContactGroup.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsContactGroup.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactGroup = new TableInfo("ContactGroup", _columnsContactGroup, _foreignKeysContactGroup, _indicesContactGroup);
        final TableInfo _existingContactGroup = TableInfo.read(_db, "ContactGroup");
        if (! _infoContactGroup.equals(_existingContactGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactGroup(com.cysadex.contacts.model.local.ContactGroup).\n"
                  + " Expected:\n" + _infoContactGroup + "\n"
                  + " Found:\n" + _existingContactGroup);
        }
        // ContactPresence is keyed by user. presence_status, name, status and entry_type are
        // expected to accept NULL.
        final HashMap<String, TableInfo.Column> _columnsContactPresence = new HashMap<String, TableInfo.Column>(8);
        _columnsContactPresence.put("user", new TableInfo.Column("user", "TEXT", true, 1, null, 1));
        _columnsContactPresence.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsContactPresence.put("presence_type", new TableInfo.Column("presence_type", "INTEGER", true, 0, null, 1));
        _columnsContactPresence.put("presence_mode", new TableInfo.Column("presence_mode", "INTEGER", true, 0, null, 1));
        _columnsContactPresence.put("presence_status", new TableInfo.Column("presence_status", "TEXT", false, 0, null, 1));
        _columnsContactPresence.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsContactPresence.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsContactPresence.put("entry_type", new TableInfo.Column("entry_type", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactPresence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactPresence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactPresence = new TableInfo("ContactPresence", _columnsContactPresence, _foreignKeysContactPresence, _indicesContactPresence);
        final TableInfo _existingContactPresence = TableInfo.read(_db, "ContactPresence");
        if (! _infoContactPresence.equals(_existingContactPresence)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactPresence(com.cysadex.contacts.model.local.ContactPresence).\n"
                  + " Expected:\n" + _infoContactPresence + "\n"
                  + " Found:\n" + _existingContactPresence);
        }
        // androidRawContactId is the only nullable DisplayContact column. A migration that makes
        // any other column nullable fails validation.
        final HashMap<String, TableInfo.Column> _columnsDisplayContact = new HashMap<String, TableInfo.Column>(9);
        _columnsDisplayContact.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDisplayContact.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
        _columnsDisplayContact.put("displayNameNormalized", new TableInfo.Column("displayNameNormalized", "TEXT", true, 0, null, 1));
        _columnsDisplayContact.put("hasPhoneNumber", new TableInfo.Column("hasPhoneNumber", "INTEGER", true, 0, null, 1));
        _columnsDisplayContact.put("hasChatAddress", new TableInfo.Column("hasChatAddress", "INTEGER", true, 0, null, 1));
        _columnsDisplayContact.put("isMergedContact", new TableInfo.Column("isMergedContact", "INTEGER", true, 0, null, 1));
        _columnsDisplayContact.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, 1));
        _columnsDisplayContact.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", true, 0, null, 1));
        _columnsDisplayContact.put("androidRawContactId", new TableInfo.Column("androidRawContactId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisplayContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDisplayContact = new HashSet<TableInfo.Index>(1);
        // The expected index gives the name, a false unique flag, the indexed columns and their
        // sort orders. All four must match what the database reports.
        _indicesDisplayContact.add(new TableInfo.Index("index_DisplayContact_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoDisplayContact = new TableInfo("DisplayContact", _columnsDisplayContact, _foreignKeysDisplayContact, _indicesDisplayContact);
        final TableInfo _existingDisplayContact = TableInfo.read(_db, "DisplayContact");
        if (! _infoDisplayContact.equals(_existingDisplayContact)) {
          return new RoomOpenHelper.ValidationResult(false, "DisplayContact(com.cysadex.contacts.model.local.DisplayContact).\n"
                  + " Expected:\n" + _infoDisplayContact + "\n"
                  + " Found:\n" + _existingDisplayContact);
        }
        // For the FTS table only the name, the column set and the options parsed from the CREATE
        // statement are compared. So the content=`DisplayContact` option must stay in the SQL that
        // createAllTables runs.
        final HashSet<String> _columnsDisplayContactFts = new HashSet<String>(2);
        _columnsDisplayContactFts.add("id");
        _columnsDisplayContactFts.add("displayNameNormalized");
        final FtsTableInfo _infoDisplayContactFts = new FtsTableInfo("DisplayContactFts", _columnsDisplayContactFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `DisplayContactFts` USING FTS4(`id` TEXT NOT NULL, `displayNameNormalized` TEXT NOT NULL, content=`DisplayContact`)");
        final FtsTableInfo _existingDisplayContactFts = FtsTableInfo.read(_db, "DisplayContactFts");
        if (! _infoDisplayContactFts.equals(_existingDisplayContactFts)) {
          return new RoomOpenHelper.ValidationResult(false, "DisplayContactFts(com.cysadex.contacts.model.local.DisplayContactFts).\n"
                  + " Expected:\n" + _infoDisplayContactFts + "\n"
                  + " Found:\n" + _existingDisplayContactFts);
        }
        // favourites is checked with ten columns. id is NOT NULL at primary-key position 1, which
        // matches its AUTOINCREMENT declaration.
        final HashMap<String, TableInfo.Column> _columnsFavourites = new HashMap<String, TableInfo.Column>(10);
        _columnsFavourites.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsFavourites.put("contactId", new TableInfo.Column("contactId", "INTEGER", false, 0, null, 1));
        _columnsFavourites.put("presence", new TableInfo.Column("presence", "TEXT", false, 0, null, 1));
        _columnsFavourites.put("lookupUri", new TableInfo.Column("lookupUri", "TEXT", false, 0, null, 1));
        _columnsFavourites.put("jid", new TableInfo.Column("jid", "TEXT", false, 0, null, 1));
        _columnsFavourites.put("isGroupContact", new TableInfo.Column("isGroupContact", "INTEGER", true, 0, null, 1));
        _columnsFavourites.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, 1));
        _columnsFavourites.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, 1));
        _columnsFavourites.put("presence_level", new TableInfo.Column("presence_level", "INTEGER", false, 0, null, 1));
        // id is marked NOT NULL at key position 1, matching the INTEGER PRIMARY KEY AUTOINCREMENT
        // NOT NULL declaration.
        _columnsFavourites.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavourites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavourites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavourites = new TableInfo("favourites", _columnsFavourites, _foreignKeysFavourites, _indicesFavourites);
        final TableInfo _existingFavourites = TableInfo.read(_db, "favourites");
        if (! _infoFavourites.equals(_existingFavourites)) {
          return new RoomOpenHelper.ValidationResult(false, "favourites(com.cysadex.favourites.db.model.Favourite).\n"
                  + " Expected:\n" + _infoFavourites + "\n"
                  + " Found:\n" + _existingFavourites);
        }
        // mlhgs is expected to have eight NOT NULL columns, with name as the single primary key.
        final HashMap<String, TableInfo.Column> _columnsMlhgs = new HashMap<String, TableInfo.Column>(8);
        _columnsMlhgs.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        _columnsMlhgs.put("group_type", new TableInfo.Column("group_type", "TEXT", true, 0, null, 1));
        _columnsMlhgs.put("department", new TableInfo.Column("department", "TEXT", true, 0, null, 1));
        _columnsMlhgs.put("logged_in", new TableInfo.Column("logged_in", "INTEGER", true, 0, null, 1));
        _columnsMlhgs.put("login_logout_supported", new TableInfo.Column("login_logout_supported", "INTEGER", true, 0, null, 1));
        _columnsMlhgs.put("number_of_members", new TableInfo.Column("number_of_members", "INTEGER", true, 0, null, 1));
        _columnsMlhgs.put("number_of_logged_in_members", new TableInfo.Column("number_of_logged_in_members", "INTEGER", true, 0, null, 1));
        _columnsMlhgs.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMlhgs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMlhgs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMlhgs = new TableInfo("mlhgs", _columnsMlhgs, _foreignKeysMlhgs, _indicesMlhgs);
        final TableInfo _existingMlhgs = TableInfo.read(_db, "mlhgs");
        if (! _infoMlhgs.equals(_existingMlhgs)) {
          return new RoomOpenHelper.ValidationResult(false, "mlhgs(com.cysadex.settings.mlhg.callgroups.Mlhg).\n"
                  + " Expected:\n" + _infoMlhgs + "\n"
                  + " Found:\n" + _existingMlhgs);
        }
        // The member table's key is checked by position. group_name is expected at 1 and
        // member_directory_number at 2, so swapping their order in the key also fails.
        final HashMap<String, TableInfo.Column> _columnsMlhgMembers = new HashMap<String, TableInfo.Column>(9);
        // group_name is position 1 of the composite key.
        _columnsMlhgMembers.put("group_name", new TableInfo.Column("group_name", "TEXT", true, 1, null, 1));
        // member_directory_number is position 2 of the composite key.
        _columnsMlhgMembers.put("member_directory_number", new TableInfo.Column("member_directory_number", "TEXT", true, 2, null, 1));
        _columnsMlhgMembers.put("login_logout_supported", new TableInfo.Column("login_logout_supported", "INTEGER", true, 0, null, 1));
        _columnsMlhgMembers.put("logged_in", new TableInfo.Column("logged_in", "INTEGER", true, 0, null, 1));
        _columnsMlhgMembers.put("subscriber_type", new TableInfo.Column("subscriber_type", "TEXT", true, 0, null, 1));
        _columnsMlhgMembers.put("intercom_dialing_Code", new TableInfo.Column("intercom_dialing_Code", "TEXT", false, 0, null, 1));
        _columnsMlhgMembers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMlhgMembers.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, 1));
        _columnsMlhgMembers.put("memberPosition", new TableInfo.Column("memberPosition", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMlhgMembers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMlhgMembers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMlhgMembers = new TableInfo("mlhg_members", _columnsMlhgMembers, _foreignKeysMlhgMembers, _indicesMlhgMembers);
        final TableInfo _existingMlhgMembers = TableInfo.read(_db, "mlhg_members");
        if (! _infoMlhgMembers.equals(_existingMlhgMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "mlhg_members(com.cysadex.settings.mlhg.groupmembers.MlhgMember).\n"
                  + " Expected:\n" + _infoMlhgMembers + "\n"
                  + " Found:\n" + _existingMlhgMembers);
        }
        // The capacity of 35 equals the number of RawContact columns put below.
        final HashMap<String, TableInfo.Column> _columnsRawContact = new HashMap<String, TableInfo.Column>(35);
        _columnsRawContact.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsRawContact.put("serverUid", new TableInfo.Column("serverUid", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("displayContactId", new TableInfo.Column("displayContactId", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("contactGroupId", new TableInfo.Column("contactGroupId", "INTEGER", false, 0, null, 1));
        _columnsRawContact.put("nativeContactRawId", new TableInfo.Column("nativeContactRawId", "INTEGER", false, 0, null, 1));
        _columnsRawContact.put("contactType", new TableInfo.Column("contactType", "TEXT", true, 0, null, 1));
        _columnsRawContact.put("dataHash", new TableInfo.Column("dataHash", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("contactSourceAccount", new TableInfo.Column("contactSourceAccount", "TEXT", true, 0, null, 1));
        _columnsRawContact.put("isAdditionalNumber", new TableInfo.Column("isAdditionalNumber", "INTEGER", true, 0, null, 1));
        _columnsRawContact.put("isLargeBGContact", new TableInfo.Column("isLargeBGContact", "INTEGER", true, 0, null, 1));
        _columnsRawContact.put("isLinked", new TableInfo.Column("isLinked", "INTEGER", true, 0, null, 1));
        _columnsRawContact.put("isPrimaryContact", new TableInfo.Column("isPrimaryContact", "INTEGER", true, 0, null, 1));
        _columnsRawContact.put("updatedFromServer", new TableInfo.Column("updatedFromServer", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", true, 0, null, 1));
        _columnsRawContact.put("directoryNumber", new TableInfo.Column("directoryNumber", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("givenName", new TableInfo.Column("givenName", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("familyName", new TableInfo.Column("familyName", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("chatAddress", new TableInfo.Column("chatAddress", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("sms", new TableInfo.Column("sms", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("preferredEmail", new TableInfo.Column("preferredEmail", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("email1", new TableInfo.Column("email1", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("email2", new TableInfo.Column("email2", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("otherPhone", new TableInfo.Column("otherPhone", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("fax", new TableInfo.Column("fax", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("cellPhone", new TableInfo.Column("cellPhone", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("workPhone", new TableInfo.Column("workPhone", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("homePhone", new TableInfo.Column("homePhone", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("preferredPhone", new TableInfo.Column("preferredPhone", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("organization", new TableInfo.Column("organization", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("jobTitle", new TableInfo.Column("jobTitle", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsRawContact.put("photo", new TableInfo.Column("photo", "BLOB", false, 0, null, 1));
        _columnsRawContact.put("photoHash", new TableInfo.Column("photoHash", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("isPhotoResolved", new TableInfo.Column("isPhotoResolved", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRawContact = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, then
        // the local and referenced columns paired by position: contactGroupId refers to
        // ContactGroup.id.
        _foreignKeysRawContact.add(new TableInfo.ForeignKey("ContactGroup", "CASCADE", "NO ACTION", Arrays.asList("contactGroupId"), Arrays.asList("id")));
        // Six indices are expected. Their names and columns must equal the CREATE INDEX statements
        // in createAllTables exactly.
        final HashSet<TableInfo.Index> _indicesRawContact = new HashSet<TableInfo.Index>(6);
        _indicesRawContact.add(new TableInfo.Index("index_RawContact_contactGroupId", false, Arrays.asList("contactGroupId"), Arrays.asList("ASC")));
        _indicesRawContact.add(new TableInfo.Index("index_RawContact_uid", false, Arrays.asList("uid"), Arrays.asList("ASC")));
        _indicesRawContact.add(new TableInfo.Index("index_RawContact_displayContactId", false, Arrays.asList("displayContactId"), Arrays.asList("ASC")));
        _indicesRawContact.add(new TableInfo.Index("index_RawContact_chatAddress", false, Arrays.asList("chatAddress"), Arrays.asList("ASC")));
        _indicesRawContact.add(new TableInfo.Index("index_RawContact_contactType", false, Arrays.asList("contactType"), Arrays.asList("ASC")));
        _indicesRawContact.add(new TableInfo.Index("index_RawContact_serverUid", false, Arrays.asList("serverUid"), Arrays.asList("ASC")));
        final TableInfo _infoRawContact = new TableInfo("RawContact", _columnsRawContact, _foreignKeysRawContact, _indicesRawContact);
        final TableInfo _existingRawContact = TableInfo.read(_db, "RawContact");
        if (! _infoRawContact.equals(_existingRawContact)) {
          return new RoomOpenHelper.ValidationResult(false, "RawContact(com.cysadex.contacts.model.local.RawContact).\n"
                  + " Expected:\n" + _infoRawContact + "\n"
                  + " Found:\n" + _existingRawContact);
        }
        // RawCos is expected with 29 columns, all NOT NULL except externalLineCode, and key at
        // primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsRawCos = new HashMap<String, TableInfo.Column>(29);
        _columnsRawCos.put("isVoicemailAllowed", new TableInfo.Column("isVoicemailAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isVoicemailTranscriptionAllowed", new TableInfo.Column("isVoicemailTranscriptionAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isMessageCachingAllowed", new TableInfo.Column("isMessageCachingAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isTrashAllowed", new TableInfo.Column("isTrashAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isFaxesAllowed", new TableInfo.Column("isFaxesAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isBCMAllowed", new TableInfo.Column("isBCMAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isECMAllowed", new TableInfo.Column("isECMAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isICMAllowed", new TableInfo.Column("isICMAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isPhoneRemoteAllowed", new TableInfo.Column("isPhoneRemoteAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isContactsTabAllowed", new TableInfo.Column("isContactsTabAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isContactsIntegrationAllowed", new TableInfo.Column("isContactsIntegrationAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isVoipAllowed", new TableInfo.Column("isVoipAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isNativeVoiceAllowed", new TableInfo.Column("isNativeVoiceAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isVideoCallAllowed", new TableInfo.Column("isVideoCallAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("useNetworkCallHistory", new TableInfo.Column("useNetworkCallHistory", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isIMAllowed", new TableInfo.Column("isIMAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isGroupIMAllowed", new TableInfo.Column("isGroupIMAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isIntegratedSmsAllowed", new TableInfo.Column("isIntegratedSmsAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isCallJumpAllowed", new TableInfo.Column("isCallJumpAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isPushToCellAllowed", new TableInfo.Column("isPushToCellAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isAttendedCallTransferAllowed", new TableInfo.Column("isAttendedCallTransferAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isCallHoldAllowed", new TableInfo.Column("isCallHoldAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isThreeWayCallingAllowed", new TableInfo.Column("isThreeWayCallingAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isMeetingAllowed", new TableInfo.Column("isMeetingAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("supportOver10kLines", new TableInfo.Column("supportOver10kLines", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("maxNumContacts", new TableInfo.Column("maxNumContacts", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("maxVoicemailLengthSeconds", new TableInfo.Column("maxVoicemailLengthSeconds", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("externalLineCode", new TableInfo.Column("externalLineCode", "TEXT", false, 0, null, 1));
        _columnsRawCos.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRawCos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRawCos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRawCos = new TableInfo("RawCos", _columnsRawCos, _foreignKeysRawCos, _indicesRawCos);
        final TableInfo _existingRawCos = TableInfo.read(_db, "RawCos");
        if (! _infoRawCos.equals(_existingRawCos)) {
          return new RoomOpenHelper.ValidationResult(false, "RawCos(com.cysadex.config.cos.RawCos).\n"
                  + " Expected:\n" + _infoRawCos + "\n"
                  + " Found:\n" + _existingRawCos);
        }
        // Reached only after every table, including the FTS one, matched its expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Drops the FTS content sync triggers.
      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the room_fts_content_sync_ triggers before migrations run, so migration
        // statements on DisplayContact do not fire index updates against a changing schema.
        // onPostMigrate adds them back afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }
    }, "1f47abee4001788961012677267f45ba", "bd9cac9f33512e3e7c4eed606796ad2c");
    // The context is required. A null name is passed on unchanged to the helper configuration.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The helper returned below is built with this configuration and the open callback. The
    // database file is not opened until the helper is first asked for a database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Builds the tracker that reports which tables a write changed. Observers are keyed by these
   * table names.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Maps the FTS table to its content table, so an observer of DisplayContactFts is notified
    // when DisplayContact changes. Example: a live search over DisplayContactFts refreshes after a
    // DisplayContact update, which reaches the FTS table only through the triggers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    _shadowTablesMap.put("DisplayContactFts", "DisplayContact");
    // No database views exist, so the view-to-table map is empty.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables created in createAllTables. A write to a table missing
    // from this list would not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdditionalIdentityModel","CommpDevice","ContactGroup","ContactPresence","DisplayContact","DisplayContactFts","favourites","mlhgs","mlhg_members","RawContact","RawCos");
  }

  /**
   * Lists, for each DAO interface, the type converter classes it needs. Every list is empty, so
   * none are required.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AdditionalIdentityModelDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CommpDeviceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ContactGroupDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ContactPresenceDao.class, Collections.<Class<?>>emptyList());
    final int _initMarker = FavouritesDaoImpl.INIT_MARKER;
    _typeConvertersMap.put(FavouritesDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MlhgDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DisplayContactDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RawContactDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RawCosDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DisplayContactFtsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are declared, so this set is always empty.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * There are no automatic migrations. Upgrades from older versions rely on whatever migrations or
   * fallback the database builder supplies.
   */
  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Uses double-checked locking. The volatile read returns the cached DAO without locking once it
   * exists. The check repeated inside the lock stops two racing first callers from each building
   * one. Every call returns the same instance for this database's lifetime.
   */
  @Override
  public final AdditionalIdentityModelDao additionalIdentityModelDao() {
    if (_additionalIdentityModelDao != null) {
      return _additionalIdentityModelDao;
    } else {
      // Locks on this database instance, the same monitor every DAO getter uses.
      synchronized(this) {
        // Checked again because another thread may have created the DAO while this one waited for
        // the lock.
        if(_additionalIdentityModelDao == null) {
          _additionalIdentityModelDao = new AdditionalIdentityModelDaoImpl(this);
        }
        return _additionalIdentityModelDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, for the CommpDevice DAO.
   */
  @Override
  public final CommpDeviceDao commpDeviceDao() {
    if (_commpDeviceDao != null) {
      return _commpDeviceDao;
    } else {
      synchronized(this) {
        if(_commpDeviceDao == null) {
          _commpDeviceDao = new CommpDeviceDaoImpl(this);
        }
        return _commpDeviceDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, for the ContactGroup DAO.
   */
  @Override
  public final ContactGroupDao contactGroupDao() {
    if (_contactGroupDao != null) {
      return _contactGroupDao;
    } else {
      synchronized(this) {
        if(_contactGroupDao == null) {
          _contactGroupDao = new ContactGroupDaoImpl(this);
        }
        return _contactGroupDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, for the ContactPresence DAO.
   */
  @Override
  public final ContactPresenceDao contactPresenceDao() {
    if (_contactPresenceDao != null) {
      return _contactPresenceDao;
    } else {
      synchronized(this) {
        if(_contactPresenceDao == null) {
          _contactPresenceDao = new ContactPresenceDaoImpl(this);
        }
        return _contactPresenceDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, for the DisplayContact DAO.
   */
  @Override
  public final DisplayContactDao displayContactDao() {
    if (_displayContactDao != null) {
      return _displayContactDao;
    } else {
      synchronized(this) {
        if(_displayContactDao == null) {
          _displayContactDao = new DisplayContactDaoImpl(this);
        }
        return _displayContactDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, for the full-text DAO. Its queries see the index that the
   * DisplayContact triggers maintain.
   */
  @Override
  public final DisplayContactFtsDao displayContactFtsDao() {
    if (_displayContactFtsDao != null) {
      return _displayContactFtsDao;
    } else {
      synchronized(this) {
        if(_displayContactFtsDao == null) {
          _displayContactFtsDao = new DisplayContactFtsDaoImpl(this);
        }
        return _displayContactFtsDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, for the favourites DAO.
   */
  @Override
  public final FavouritesDao favouritesDao() {
    if (_favouritesDao != null) {
      return _favouritesDao;
    } else {
      synchronized(this) {
        if(_favouritesDao == null) {
          _favouritesDao = new FavouritesDaoImpl(this);
        }
        return _favouritesDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, for the Mlhg DAO.
   */
  @Override
  public final MlhgDao mlhgDao() {
    if (_mlhgDao != null) {
      return _mlhgDao;
    } else {
      synchronized(this) {
        if(_mlhgDao == null) {
          _mlhgDao = new MlhgDaoImpl(this);
        }
        return _mlhgDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, for the RawContact DAO.
   */
  @Override
  public final RawContactDao rawContactDao() {
    if (_rawContactDao != null) {
      return _rawContactDao;
    } else {
      synchronized(this) {
        if(_rawContactDao == null) {
          _rawContactDao = new RawContactDaoImpl(this);
        }
        return _rawContactDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, for the RawCos DAO.
   */
  @Override
  public final RawCosDao rawCosDao() {
    if (_rawCosDao != null) {
      return _rawCosDao;
    } else {
      synchronized(this) {
        if(_rawCosDao == null) {
          _rawCosDao = new RawCosDaoImpl(this);
        }
        return _rawCosDao;
      }
    }
  }
}
