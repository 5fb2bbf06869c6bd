package com.cysadex.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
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
import max.c05;
import max.dc4;
import max.nl1;
import max.q15;

public final class AppDatabase_Impl extends AppDatabase {
  public static final int ACCESS_MARKER;

  /**
   * These fields are volatile so that the unsynchronized read in each getter sees a fully
   * constructed DAO once another thread has published it.
   */
  public volatile AdditionalIdentityModelDaoImpl _additionalIdentityModelDao;

  public volatile CommpDeviceDaoImpl _commpDeviceDao;

  public volatile ContactGroupDaoImpl _contactGroupDao;

  public volatile ContactPresenceDaoImpl _contactPresenceDao;

  public volatile DisplayContactDaoImpl _displayContactDao;

  public volatile DisplayContactFtsDaoImpl _displayContactFtsDao;

  public volatile FavouritesDaoImpl _favouritesDao;

  public volatile MlhgDaoImpl _mlhgDao;

  public volatile RawContactDaoImpl _rawContactDao;

  public volatile RawCosDaoImpl _rawCosDao;

  static {
    ACCESS_MARKER = 0;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final dc4 _openCallback = new dc4(configuration, new dc4.a(15) {
      // Creates all tables, indices and FTS sync triggers.
      @Override
      public final void a(c05 _db) {
        final nl1 _frameworkDb = (nl1) _db;
        // Every statement uses IF NOT EXISTS, so running this on a database where some objects
        // already exist does not fail on them.
        _frameworkDb.j("CREATE TABLE IF NOT EXISTS `AdditionalIdentityModel` (`e164Number` TEXT NOT NULL, `useAsCallerIdForOutgoingCalls` INTEGER NOT NULL, PRIMARY KEY(`e164Number`))");
        _frameworkDb.j("CREATE TABLE IF NOT EXISTS `CommpDevice` (`number` TEXT NOT NULL, PRIMARY KEY(`number`))");
        _frameworkDb.j("CREATE TABLE IF NOT EXISTS `ContactGroup` (`id` INTEGER NOT NULL, `sourceId` TEXT NOT NULL, `androidGroupId` INTEGER, `title` TEXT NOT NULL, `accountName` TEXT NOT NULL, `accountType` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `lastUpdated` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _frameworkDb.j("CREATE TABLE IF NOT EXISTS `ContactPresence` (`user` TEXT NOT NULL, `type` INTEGER NOT NULL, `presence_type` INTEGER NOT NULL, `presence_mode` INTEGER NOT NULL, `presence_status` TEXT, `name` TEXT, `status` INTEGER, `entry_type` INTEGER, PRIMARY KEY(`user`))");
        _frameworkDb.j("CREATE TABLE IF NOT EXISTS `DisplayContact` (`id` TEXT NOT NULL, `displayName` TEXT NOT NULL, `displayNameNormalized` TEXT NOT NULL, `hasPhoneNumber` INTEGER NOT NULL, `hasChatAddress` INTEGER NOT NULL, `isMergedContact` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL, `lastUpdated` TEXT NOT NULL, `androidRawContactId` INTEGER, PRIMARY KEY(`id`))");
        _frameworkDb.j("CREATE INDEX IF NOT EXISTS `index_DisplayContact_id` ON `DisplayContact` (`id`)");
        // With content=`DisplayContact` the FTS table keeps no copy of its own text. Full-text
        // reads are resolved through docid against DisplayContact rows, so the four triggers below
        // are all that keeps the index in step with that table.
        _frameworkDb.j("CREATE VIRTUAL TABLE IF NOT EXISTS `DisplayContactFts` USING FTS4(`id` TEXT NOT NULL, `displayNameNormalized` TEXT NOT NULL, content=`DisplayContact`)");
        // DisplayContactFts is an external-content FTS4 table, so removing an index entry needs
        // the old column values. This trigger must run BEFORE the change, while the DisplayContact
        // row still holds them. As an AFTER trigger it would remove the wrong terms from the
        // index.
        _frameworkDb.j("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_DisplayContactFts_BEFORE_UPDATE BEFORE UPDATE ON `DisplayContact` BEGIN DELETE FROM `DisplayContactFts` WHERE `docid`=OLD.`rowid`; END");
        _frameworkDb.j("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_DisplayContactFts_BEFORE_DELETE BEFORE DELETE ON `DisplayContact` BEGIN DELETE FROM `DisplayContactFts` WHERE `docid`=OLD.`rowid`; END");
        // The AFTER triggers re-index the new values under docid = DisplayContact rowid. Example:
        // an update to the row with rowid 7 first deletes docid 7, then inserts docid 7 with the
        // new id and displayNameNormalized. The key is the implicit rowid, not the TEXT id column.
        _frameworkDb.j("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_DisplayContactFts_AFTER_UPDATE AFTER UPDATE ON `DisplayContact` BEGIN INSERT INTO `DisplayContactFts`(`docid`, `id`, `displayNameNormalized`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`displayNameNormalized`); END");
        _frameworkDb.j("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_DisplayContactFts_AFTER_INSERT AFTER INSERT ON `DisplayContact` BEGIN INSERT INTO `DisplayContactFts`(`docid`, `id`, `displayNameNormalized`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`displayNameNormalized`); END");
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted favourite. A new row always
        // gets an id above every id ever issued in this table.
        _frameworkDb.j("CREATE TABLE IF NOT EXISTS `favourites` (`name` TEXT, `contactId` INTEGER, `presence` TEXT, `lookupUri` TEXT, `jid` TEXT, `isGroupContact` INTEGER NOT NULL, `group_name` TEXT, `groupId` INTEGER, `presence_level` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The group name is the sole primary key, so two groups cannot share a name.
        _frameworkDb.j("CREATE TABLE IF NOT EXISTS `mlhgs` (`name` TEXT NOT NULL, `group_type` TEXT NOT NULL, `department` TEXT NOT NULL, `logged_in` INTEGER NOT NULL, `login_logout_supported` INTEGER NOT NULL, `number_of_members` INTEGER NOT NULL, `number_of_logged_in_members` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // The composite primary key allows one row per (group_name, member_directory_number) pair.
        // A second insert of the same pair fails unless the statement names a conflict strategy.
        _frameworkDb.j("CREATE TABLE IF NOT EXISTS `mlhg_members` (`group_name` TEXT NOT NULL, `member_directory_number` TEXT NOT NULL, `login_logout_supported` INTEGER NOT NULL, `logged_in` INTEGER NOT NULL, `subscriber_type` TEXT NOT NULL, `intercom_dialing_Code` TEXT, `name` TEXT, `department` TEXT, `memberPosition` INTEGER NOT NULL, PRIMARY KEY(`group_name`, `member_directory_number`))");
        // Deleting a ContactGroup row deletes every RawContact row whose contactGroupId matches,
        // but only while foreign keys are on. Rows with a null contactGroupId belong to no group
        // and are never touched by the cascade. Updating a group id is not propagated (NO ACTION).
        _frameworkDb.j("CREATE TABLE IF NOT EXISTS `RawContact` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverUid` TEXT, `displayContactId` TEXT, `contactGroupId` INTEGER, `nativeContactRawId` INTEGER, `contactType` TEXT NOT NULL, `dataHash` TEXT, `contactSourceAccount` TEXT NOT NULL, `isAdditionalNumber` INTEGER NOT NULL, `isLargeBGContact` INTEGER NOT NULL, `isLinked` INTEGER NOT NULL, `isPrimaryContact` INTEGER NOT NULL, `updatedFromServer` TEXT, `lastUpdated` TEXT NOT NULL, `directoryNumber` TEXT, `givenName` TEXT, `familyName` TEXT, `chatAddress` TEXT, `sms` TEXT, `preferredEmail` TEXT, `email1` TEXT, `email2` TEXT, `otherPhone` TEXT, `fax` TEXT, `cellPhone` TEXT, `workPhone` TEXT, `homePhone` TEXT, `preferredPhone` TEXT, `organization` TEXT, `jobTitle` TEXT, `nickname` TEXT, `isDeleted` INTEGER NOT NULL, `photo` BLOB, `photoHash` TEXT, `isPhotoResolved` INTEGER NOT NULL, FOREIGN KEY(`contactGroupId`) REFERENCES `ContactGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index on the child column lets the cascade find a group's RawContact rows without
        // scanning the whole table.
        _frameworkDb.j("CREATE INDEX IF NOT EXISTS `index_RawContact_contactGroupId` ON `RawContact` (`contactGroupId`)");
        _frameworkDb.j("CREATE INDEX IF NOT EXISTS `index_RawContact_uid` ON `RawContact` (`uid`)");
        _frameworkDb.j("CREATE INDEX IF NOT EXISTS `index_RawContact_displayContactId` ON `RawContact` (`displayContactId`)");
        _frameworkDb.j("CREATE INDEX IF NOT EXISTS `index_RawContact_chatAddress` ON `RawContact` (`chatAddress`)");
        _frameworkDb.j("CREATE INDEX IF NOT EXISTS `index_RawContact_contactType` ON `RawContact` (`contactType`)");
        _frameworkDb.j("CREATE INDEX IF NOT EXISTS `index_RawContact_serverUid` ON `RawContact` (`serverUid`)");
        // key is the only primary key column. One row exists per distinct key value, and writes
        // with an existing key collide with it.
        _frameworkDb.j("CREATE TABLE IF NOT EXISTS `RawCos` (`isVoicemailAllowed` INTEGER NOT NULL, `isVoicemailTranscriptionAllowed` INTEGER NOT NULL, `isMessageCachingAllowed` INTEGER NOT NULL, `isTrashAllowed` INTEGER NOT NULL, `isFaxesAllowed` INTEGER NOT NULL, `isBCMAllowed` INTEGER NOT NULL, `isECMAllowed` INTEGER NOT NULL, `isICMAllowed` INTEGER NOT NULL, `isPhoneRemoteAllowed` INTEGER NOT NULL, `isContactsTabAllowed` INTEGER NOT NULL, `isContactsIntegrationAllowed` INTEGER NOT NULL, `isVoipAllowed` INTEGER NOT NULL, `isNativeVoiceAllowed` INTEGER NOT NULL, `isVideoCallAllowed` INTEGER NOT NULL, `useNetworkCallHistory` INTEGER NOT NULL, `isIMAllowed` INTEGER NOT NULL, `isGroupIMAllowed` INTEGER NOT NULL, `isIntegratedSmsAllowed` INTEGER NOT NULL, `isCallJumpAllowed` INTEGER NOT NULL, `isPushToCellAllowed` INTEGER NOT NULL, `isAttendedCallTransferAllowed` INTEGER NOT NULL, `isCallHoldAllowed` INTEGER NOT NULL, `isThreeWayCallingAllowed` INTEGER NOT NULL, `isMeetingAllowed` INTEGER NOT NULL, `supportOver10kLines` INTEGER NOT NULL, `maxNumContacts` INTEGER NOT NULL, `maxVoicemailLengthSeconds` INTEGER NOT NULL, `externalLineCode` TEXT, `key` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // room_master_table is created with IF NOT EXISTS and is not among the tables dropped in
        // the destructive method.
        _frameworkDb.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same literal as the first hash passed with this callback.
        // Change both together, or the two will no longer agree. INSERT OR REPLACE with a fixed id
        // keeps room_master_table at a single row, however often this runs.
        _frameworkDb.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f47abee4001788961012677267f45ba')");
      }

      // Drops all tables and notifies the registered callbacks.
      @Override
      public final void b(c05 _db) {
        final nl1 _frameworkDb = (nl1) _db;
        // Dropping DisplayContact also removes the triggers defined on it. The FTS virtual table
        // is not dropped with its content table, so it is dropped on its own line.
        _frameworkDb.j("DROP TABLE IF EXISTS `AdditionalIdentityModel`");
        _frameworkDb.j("DROP TABLE IF EXISTS `CommpDevice`");
        // If foreign keys are enabled on this connection, dropping ContactGroup before RawContact
        // first runs an implicit delete. That delete cascades into RawContact rows before
        // RawContact itself is dropped.
        _frameworkDb.j("DROP TABLE IF EXISTS `ContactGroup`");
        _frameworkDb.j("DROP TABLE IF EXISTS `ContactPresence`");
        _frameworkDb.j("DROP TABLE IF EXISTS `DisplayContact`");
        _frameworkDb.j("DROP TABLE IF EXISTS `DisplayContactFts`");
        _frameworkDb.j("DROP TABLE IF EXISTS `favourites`");
        _frameworkDb.j("DROP TABLE IF EXISTS `mlhgs`");
        _frameworkDb.j("DROP TABLE IF EXISTS `mlhg_members`");
        _frameworkDb.j("DROP TABLE IF EXISTS `RawContact`");
        _frameworkDb.j("DROP TABLE IF EXISTS `RawCos`");
        final AppDatabase_Impl _database = AppDatabase_Impl.this;
        final int _marker = AppDatabase_Impl.ACCESS_MARKER;
        // The callback list may be null, in which case nobody is notified.
        final List<? extends RoomDatabase.Callback> _callbacks = _database.mCallbacks;
        if (_callbacks != null) {
          // The size is read once before the loop while each element is fetched through the field,
          // so the list must not change during notification.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Callbacks run only after every table has been dropped.
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Notifies the registered callbacks that the database was created.
      @Override
      public final void c(c05 _db) {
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
      public final void d(c05 _db) {
        final AppDatabase_Impl _database = AppDatabase_Impl.this;
        final int _marker = AppDatabase_Impl.ACCESS_MARKER;
        _database.mDatabase = _db;
        final nl1 _frameworkDb = (nl1) _db;
        // SQLite starts every connection with foreign-key enforcement off, so this has to run on
        // each open. Without it the ON DELETE CASCADE from ContactGroup to RawContact never fires,
        // and deleting a group would leave its RawContact rows in place.
        _frameworkDb.j("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.internalInitInvalidationTracker(_frameworkDb);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Callbacks receive the same connection that was just configured, after m has
            // returned.
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_frameworkDb);
          }
        }
      }

      // Recreates the FTS content sync triggers.
      @Override
      public final void e(c05 _db) {
        final nl1 _frameworkDb = (nl1) _db;
        // These four statements must stay identical to the trigger statements in the create
        // method. Both use IF NOT EXISTS, so running this on a database that already has the
        // triggers changes nothing.
        _frameworkDb.j("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_DisplayContactFts_BEFORE_UPDATE BEFORE UPDATE ON `DisplayContact` BEGIN DELETE FROM `DisplayContactFts` WHERE `docid`=OLD.`rowid`; END");
        _frameworkDb.j("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_DisplayContactFts_BEFORE_DELETE BEFORE DELETE ON `DisplayContact` BEGIN DELETE FROM `DisplayContactFts` WHERE `docid`=OLD.`rowid`; END");
        _frameworkDb.j("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_DisplayContactFts_AFTER_UPDATE AFTER UPDATE ON `DisplayContact` BEGIN INSERT INTO `DisplayContactFts`(`docid`, `id`, `displayNameNormalized`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`displayNameNormalized`); END");
        _frameworkDb.j("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_DisplayContactFts_AFTER_INSERT AFTER INSERT ON `DisplayContact` BEGIN INSERT INTO `DisplayContactFts`(`docid`, `id`, `displayNameNormalized`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`displayNameNormalized`); END");
      }

      // Validates the schema of every table against the expected one.
      @Override
      public final dc4.b g(c05 _db) {
        final HashMap<String, q15.a> _columnsAdditionalIdentityModel = new HashMap<String, q15.a>(2);
        // Each column entry mirrors the CREATE statement. The boolean is true exactly where the
        // column is NOT NULL. The next number is the column's place in the primary key, 0 when it
        // is not part of it.
        _columnsAdditionalIdentityModel.put("e164Number", new q15.a("e164Number", "TEXT", true, 1, null, 1));
        _columnsAdditionalIdentityModel.put("useAsCallerIdForOutgoingCalls", new q15.a("useAsCallerIdForOutgoingCalls", "INTEGER", true, 0, null, 1));
        final HashSet<q15.b> _foreignKeysAdditionalIdentityModel = new HashSet<q15.b>(0);
        final HashSet<q15.d> _indicesAdditionalIdentityModel = new HashSet<q15.d>(0);
        final q15 _infoAdditionalIdentityModel = new q15("AdditionalIdentityModel", _columnsAdditionalIdentityModel, _foreignKeysAdditionalIdentityModel, _indicesAdditionalIdentityModel);
        final q15 _existingAdditionalIdentityModel = q15.a(_db, "AdditionalIdentityModel");
        // Validation stops at the first table that differs, so later tables are not checked once
        // one fails. Tables are checked in the order written here.
        if (! _infoAdditionalIdentityModel.equals(_existingAdditionalIdentityModel)) {
          // The failure text names the table and its entity class, followed by the expected and
          // found descriptions, so a mismatch can be traced to a single table.
          return new dc4.b(false, "AdditionalIdentityModel(com.cysadex.engine.identity.AdditionalIdentityModel).\n"
                  + " Expected:\n" + _infoAdditionalIdentityModel + "\n"
                  + " Found:\n" + _existingAdditionalIdentityModel);
        }
        final HashMap<String, q15.a> _columnsCommpDevice = new HashMap<String, q15.a>(1);
        _columnsCommpDevice.put("number", new q15.a("number", "TEXT", true, 1, null, 1));
        final HashSet<q15.b> _foreignKeysCommpDevice = new HashSet<q15.b>(0);
        final HashSet<q15.d> _indicesCommpDevice = new HashSet<q15.d>(0);
        final q15 _infoCommpDevice = new q15("CommpDevice", _columnsCommpDevice, _foreignKeysCommpDevice, _indicesCommpDevice);
        final q15 _existingCommpDevice = q15.a(_db, "CommpDevice");
        if (! _infoCommpDevice.equals(_existingCommpDevice)) {
          return new dc4.b(false, "CommpDevice(com.cysadex.callmanager.commpdevices.CommpDevice).\n"
                  + " Expected:\n" + _infoCommpDevice + "\n"
                  + " Found:\n" + _existingCommpDevice);
        }
        final HashMap<String, q15.a> _columnsContactGroup = new HashMap<String, q15.a>(9);
        _columnsContactGroup.put("id", new q15.a("id", "INTEGER", true, 1, null, 1));
        _columnsContactGroup.put("sourceId", new q15.a("sourceId", "TEXT", true, 0, null, 1));
        _columnsContactGroup.put("androidGroupId", new q15.a("androidGroupId", "INTEGER", false, 0, null, 1));
        _columnsContactGroup.put("title", new q15.a("title", "TEXT", true, 0, null, 1));
        _columnsContactGroup.put("accountName", new q15.a("accountName", "TEXT", true, 0, null, 1));
        _columnsContactGroup.put("accountType", new q15.a("accountType", "TEXT", true, 0, null, 1));
        _columnsContactGroup.put("isVisible", new q15.a("isVisible", "INTEGER", true, 0, null, 1));
        _columnsContactGroup.put("isDeleted", new q15.a("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsContactGroup.put("lastUpdated", new q15.a("lastUpdated", "TEXT", true, 0, null, 1));
        final HashSet<q15.b> _foreignKeysContactGroup = new HashSet<q15.b>(0);
        final HashSet<q15.d> _indicesContactGroup = new HashSet<q15.d>(0);
        final q15 _infoContactGroup = new q15("ContactGroup", _columnsContactGroup, _foreignKeysContactGroup, _indicesContactGroup);
        final q15 _existingContactGroup = q15.a(_db, "ContactGroup");
        if (! _infoContactGroup.equals(_existingContactGroup)) {
          return new dc4.b(false, "ContactGroup(com.cysadex.contacts.model.local.ContactGroup).\n"
                  + " Expected:\n" + _infoContactGroup + "\n"
                  + " Found:\n" + _existingContactGroup);
        }
        final HashMap<String, q15.a> _columnsContactPresence = new HashMap<String, q15.a>(8);
        _columnsContactPresence.put("user", new q15.a("user", "TEXT", true, 1, null, 1));
        _columnsContactPresence.put("type", new q15.a("type", "INTEGER", true, 0, null, 1));
        _columnsContactPresence.put("presence_type", new q15.a("presence_type", "INTEGER", true, 0, null, 1));
        _columnsContactPresence.put("presence_mode", new q15.a("presence_mode", "INTEGER", true, 0, null, 1));
        _columnsContactPresence.put("presence_status", new q15.a("presence_status", "TEXT", false, 0, null, 1));
        _columnsContactPresence.put("name", new q15.a("name", "TEXT", false, 0, null, 1));
        _columnsContactPresence.put("status", new q15.a("status", "INTEGER", false, 0, null, 1));
        _columnsContactPresence.put("entry_type", new q15.a("entry_type", "INTEGER", false, 0, null, 1));
        final HashSet<q15.b> _foreignKeysContactPresence = new HashSet<q15.b>(0);
        final HashSet<q15.d> _indicesContactPresence = new HashSet<q15.d>(0);
        final q15 _infoContactPresence = new q15("ContactPresence", _columnsContactPresence, _foreignKeysContactPresence, _indicesContactPresence);
        final q15 _existingContactPresence = q15.a(_db, "ContactPresence");
        if (! _infoContactPresence.equals(_existingContactPresence)) {
          return new dc4.b(false, "ContactPresence(com.cysadex.contacts.model.local.ContactPresence).\n"
                  + " Expected:\n" + _infoContactPresence + "\n"
                  + " Found:\n" + _existingContactPresence);
        }
        final HashMap<String, q15.a> _columnsDisplayContact = new HashMap<String, q15.a>(9);
        _columnsDisplayContact.put("id", new q15.a("id", "TEXT", true, 1, null, 1));
        _columnsDisplayContact.put("displayName", new q15.a("displayName", "TEXT", true, 0, null, 1));
        _columnsDisplayContact.put("displayNameNormalized", new q15.a("displayNameNormalized", "TEXT", true, 0, null, 1));
        _columnsDisplayContact.put("hasPhoneNumber", new q15.a("hasPhoneNumber", "INTEGER", true, 0, null, 1));
        _columnsDisplayContact.put("hasChatAddress", new q15.a("hasChatAddress", "INTEGER", true, 0, null, 1));
        _columnsDisplayContact.put("isMergedContact", new q15.a("isMergedContact", "INTEGER", true, 0, null, 1));
        _columnsDisplayContact.put("isFavourite", new q15.a("isFavourite", "INTEGER", true, 0, null, 1));
        _columnsDisplayContact.put("lastUpdated", new q15.a("lastUpdated", "TEXT", true, 0, null, 1));
        _columnsDisplayContact.put("androidRawContactId", new q15.a("androidRawContactId", "INTEGER", false, 0, null, 1));
        final HashSet<q15.b> _foreignKeysDisplayContact = new HashSet<q15.b>(0);
        final HashSet<q15.d> _indicesDisplayContact = new HashSet<q15.d>(1);
        // The false flag matches the CREATE INDEX statement, which declares no UNIQUE. Every index
        // listed must also be created in the create method, or the found description differs from
        // the expected one.
        _indicesDisplayContact.add(new q15.d("index_DisplayContact_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final q15 _infoDisplayContact = new q15("DisplayContact", _columnsDisplayContact, _foreignKeysDisplayContact, _indicesDisplayContact);
        final q15 _existingDisplayContact = q15.a(_db, "DisplayContact");
        if (! _infoDisplayContact.equals(_existingDisplayContact)) {
          return new dc4.b(false, "DisplayContact(com.cysadex.contacts.model.local.DisplayContact).\n"
                  + " Expected:\n" + _infoDisplayContact + "\n"
                  + " Found:\n" + _existingDisplayContact);
        }
        // The FTS table is compared only by its set of column names. Types, nullability and the
        // content option are not part of this check.
        final HashSet<String> _columnsDisplayContactFts = new HashSet<String>(2);
        _columnsDisplayContactFts.add("id");
        _columnsDisplayContactFts.add("displayNameNormalized");
        final FtsTableInfo _infoDisplayContactFts = new FtsTableInfo("DisplayContactFts", _columnsDisplayContactFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `DisplayContactFts` USING FTS4(`id` TEXT NOT NULL, `displayNameNormalized` TEXT NOT NULL, content=`DisplayContact`)");
        final FtsTableInfo _existingDisplayContactFts = FtsTableInfo.read(_db, "DisplayContactFts");
        if (! _infoDisplayContactFts.equals(_existingDisplayContactFts)) {
          return new dc4.b(false, "DisplayContactFts(com.cysadex.contacts.model.local.DisplayContactFts).\n"
                  + " Expected:\n" + _infoDisplayContactFts + "\n"
                  + " Found:\n" + _existingDisplayContactFts);
        }
        final HashMap<String, q15.a> _columnsFavourites = new HashMap<String, q15.a>(10);
        _columnsFavourites.put("name", new q15.a("name", "TEXT", false, 0, null, 1));
        _columnsFavourites.put("contactId", new q15.a("contactId", "INTEGER", false, 0, null, 1));
        _columnsFavourites.put("presence", new q15.a("presence", "TEXT", false, 0, null, 1));
        _columnsFavourites.put("lookupUri", new q15.a("lookupUri", "TEXT", false, 0, null, 1));
        _columnsFavourites.put("jid", new q15.a("jid", "TEXT", false, 0, null, 1));
        _columnsFavourites.put("isGroupContact", new q15.a("isGroupContact", "INTEGER", true, 0, null, 1));
        _columnsFavourites.put("group_name", new q15.a("group_name", "TEXT", false, 0, null, 1));
        _columnsFavourites.put("groupId", new q15.a("groupId", "INTEGER", false, 0, null, 1));
        _columnsFavourites.put("presence_level", new q15.a("presence_level", "INTEGER", false, 0, null, 1));
        _columnsFavourites.put("id", new q15.a("id", "INTEGER", true, 1, null, 1));
        final HashSet<q15.b> _foreignKeysFavourites = new HashSet<q15.b>(0);
        final HashSet<q15.d> _indicesFavourites = new HashSet<q15.d>(0);
        final q15 _infoFavourites = new q15("favourites", _columnsFavourites, _foreignKeysFavourites, _indicesFavourites);
        final q15 _existingFavourites = q15.a(_db, "favourites");
        if (! _infoFavourites.equals(_existingFavourites)) {
          return new dc4.b(false, "favourites(com.cysadex.favourites.db.model.Favourite).\n"
                  + " Expected:\n" + _infoFavourites + "\n"
                  + " Found:\n" + _existingFavourites);
        }
        final HashMap<String, q15.a> _columnsMlhgs = new HashMap<String, q15.a>(8);
        _columnsMlhgs.put("name", new q15.a("name", "TEXT", true, 1, null, 1));
        _columnsMlhgs.put("group_type", new q15.a("group_type", "TEXT", true, 0, null, 1));
        _columnsMlhgs.put("department", new q15.a("department", "TEXT", true, 0, null, 1));
        _columnsMlhgs.put("logged_in", new q15.a("logged_in", "INTEGER", true, 0, null, 1));
        _columnsMlhgs.put("login_logout_supported", new q15.a("login_logout_supported", "INTEGER", true, 0, null, 1));
        _columnsMlhgs.put("number_of_members", new q15.a("number_of_members", "INTEGER", true, 0, null, 1));
        _columnsMlhgs.put("number_of_logged_in_members", new q15.a("number_of_logged_in_members", "INTEGER", true, 0, null, 1));
        _columnsMlhgs.put("is_enabled", new q15.a("is_enabled", "INTEGER", true, 0, null, 1));
        final HashSet<q15.b> _foreignKeysMlhgs = new HashSet<q15.b>(0);
        final HashSet<q15.d> _indicesMlhgs = new HashSet<q15.d>(0);
        final q15 _infoMlhgs = new q15("mlhgs", _columnsMlhgs, _foreignKeysMlhgs, _indicesMlhgs);
        final q15 _existingMlhgs = q15.a(_db, "mlhgs");
        if (! _infoMlhgs.equals(_existingMlhgs)) {
          return new dc4.b(false, "mlhgs(com.cysadex.settings.mlhg.callgroups.Mlhg).\n"
                  + " Expected:\n" + _infoMlhgs + "\n"
                  + " Found:\n" + _existingMlhgs);
        }
        final HashMap<String, q15.a> _columnsMlhgMembers = new HashMap<String, q15.a>(9);
        // Here the primary key spans two columns, so group_name is position 1 and
        // member_directory_number position 2, in the order of the PRIMARY KEY clause.
        _columnsMlhgMembers.put("group_name", new q15.a("group_name", "TEXT", true, 1, null, 1));
        _columnsMlhgMembers.put("member_directory_number", new q15.a("member_directory_number", "TEXT", true, 2, null, 1));
        _columnsMlhgMembers.put("login_logout_supported", new q15.a("login_logout_supported", "INTEGER", true, 0, null, 1));
        _columnsMlhgMembers.put("logged_in", new q15.a("logged_in", "INTEGER", true, 0, null, 1));
        _columnsMlhgMembers.put("subscriber_type", new q15.a("subscriber_type", "TEXT", true, 0, null, 1));
        _columnsMlhgMembers.put("intercom_dialing_Code", new q15.a("intercom_dialing_Code", "TEXT", false, 0, null, 1));
        _columnsMlhgMembers.put("name", new q15.a("name", "TEXT", false, 0, null, 1));
        _columnsMlhgMembers.put("department", new q15.a("department", "TEXT", false, 0, null, 1));
        _columnsMlhgMembers.put("memberPosition", new q15.a("memberPosition", "INTEGER", true, 0, null, 1));
        final HashSet<q15.b> _foreignKeysMlhgMembers = new HashSet<q15.b>(0);
        final HashSet<q15.d> _indicesMlhgMembers = new HashSet<q15.d>(0);
        final q15 _infoMlhgMembers = new q15("mlhg_members", _columnsMlhgMembers, _foreignKeysMlhgMembers, _indicesMlhgMembers);
        final q15 _existingMlhgMembers = q15.a(_db, "mlhg_members");
        if (! _infoMlhgMembers.equals(_existingMlhgMembers)) {
          return new dc4.b(false, "mlhg_members(com.cysadex.settings.mlhg.groupmembers.MlhgMember).\n"
                  + " Expected:\n" + _infoMlhgMembers + "\n"
                  + " Found:\n" + _existingMlhgMembers);
        }
        final HashMap<String, q15.a> _columnsRawContact = new HashMap<String, q15.a>(35);
        _columnsRawContact.put("uid", new q15.a("uid", "INTEGER", true, 1, null, 1));
        _columnsRawContact.put("serverUid", new q15.a("serverUid", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("displayContactId", new q15.a("displayContactId", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("contactGroupId", new q15.a("contactGroupId", "INTEGER", false, 0, null, 1));
        _columnsRawContact.put("nativeContactRawId", new q15.a("nativeContactRawId", "INTEGER", false, 0, null, 1));
        _columnsRawContact.put("contactType", new q15.a("contactType", "TEXT", true, 0, null, 1));
        _columnsRawContact.put("dataHash", new q15.a("dataHash", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("contactSourceAccount", new q15.a("contactSourceAccount", "TEXT", true, 0, null, 1));
        _columnsRawContact.put("isAdditionalNumber", new q15.a("isAdditionalNumber", "INTEGER", true, 0, null, 1));
        _columnsRawContact.put("isLargeBGContact", new q15.a("isLargeBGContact", "INTEGER", true, 0, null, 1));
        _columnsRawContact.put("isLinked", new q15.a("isLinked", "INTEGER", true, 0, null, 1));
        _columnsRawContact.put("isPrimaryContact", new q15.a("isPrimaryContact", "INTEGER", true, 0, null, 1));
        _columnsRawContact.put("updatedFromServer", new q15.a("updatedFromServer", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("lastUpdated", new q15.a("lastUpdated", "TEXT", true, 0, null, 1));
        _columnsRawContact.put("directoryNumber", new q15.a("directoryNumber", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("givenName", new q15.a("givenName", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("familyName", new q15.a("familyName", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("chatAddress", new q15.a("chatAddress", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("sms", new q15.a("sms", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("preferredEmail", new q15.a("preferredEmail", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("email1", new q15.a("email1", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("email2", new q15.a("email2", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("otherPhone", new q15.a("otherPhone", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("fax", new q15.a("fax", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("cellPhone", new q15.a("cellPhone", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("workPhone", new q15.a("workPhone", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("homePhone", new q15.a("homePhone", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("preferredPhone", new q15.a("preferredPhone", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("organization", new q15.a("organization", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("jobTitle", new q15.a("jobTitle", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("nickname", new q15.a("nickname", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("isDeleted", new q15.a("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsRawContact.put("photo", new q15.a("photo", "BLOB", false, 0, null, 1));
        _columnsRawContact.put("photoHash", new q15.a("photoHash", "TEXT", false, 0, null, 1));
        _columnsRawContact.put("isPhotoResolved", new q15.a("isPhotoResolved", "INTEGER", true, 0, null, 1));
        final HashSet<q15.b> _foreignKeysRawContact = new HashSet<q15.b>(1);
        // This entry must match the FOREIGN KEY clause in the CREATE statement: referenced table
        // ContactGroup, ON DELETE CASCADE, ON UPDATE NO ACTION, contactGroupId -> id. Editing one
        // without the other makes validation fail.
        _foreignKeysRawContact.add(new q15.b("ContactGroup", "CASCADE", "NO ACTION", Arrays.asList("contactGroupId"), Arrays.asList("id")));
        final HashSet<q15.d> _indicesRawContact = new HashSet<q15.d>(6);
        _indicesRawContact.add(new q15.d("index_RawContact_contactGroupId", false, Arrays.asList("contactGroupId"), Arrays.asList("ASC")));
        _indicesRawContact.add(new q15.d("index_RawContact_uid", false, Arrays.asList("uid"), Arrays.asList("ASC")));
        _indicesRawContact.add(new q15.d("index_RawContact_displayContactId", false, Arrays.asList("displayContactId"), Arrays.asList("ASC")));
        _indicesRawContact.add(new q15.d("index_RawContact_chatAddress", false, Arrays.asList("chatAddress"), Arrays.asList("ASC")));
        _indicesRawContact.add(new q15.d("index_RawContact_contactType", false, Arrays.asList("contactType"), Arrays.asList("ASC")));
        _indicesRawContact.add(new q15.d("index_RawContact_serverUid", false, Arrays.asList("serverUid"), Arrays.asList("ASC")));
        final q15 _infoRawContact = new q15("RawContact", _columnsRawContact, _foreignKeysRawContact, _indicesRawContact);
        final q15 _existingRawContact = q15.a(_db, "RawContact");
        if (! _infoRawContact.equals(_existingRawContact)) {
          return new dc4.b(false, "RawContact(com.cysadex.contacts.model.local.RawContact).\n"
                  + " Expected:\n" + _infoRawContact + "\n"
                  + " Found:\n" + _existingRawContact);
        }
        final HashMap<String, q15.a> _columnsRawCos = new HashMap<String, q15.a>(29);
        _columnsRawCos.put("isVoicemailAllowed", new q15.a("isVoicemailAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isVoicemailTranscriptionAllowed", new q15.a("isVoicemailTranscriptionAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isMessageCachingAllowed", new q15.a("isMessageCachingAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isTrashAllowed", new q15.a("isTrashAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isFaxesAllowed", new q15.a("isFaxesAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isBCMAllowed", new q15.a("isBCMAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isECMAllowed", new q15.a("isECMAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isICMAllowed", new q15.a("isICMAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isPhoneRemoteAllowed", new q15.a("isPhoneRemoteAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isContactsTabAllowed", new q15.a("isContactsTabAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isContactsIntegrationAllowed", new q15.a("isContactsIntegrationAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isVoipAllowed", new q15.a("isVoipAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isNativeVoiceAllowed", new q15.a("isNativeVoiceAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isVideoCallAllowed", new q15.a("isVideoCallAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("useNetworkCallHistory", new q15.a("useNetworkCallHistory", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isIMAllowed", new q15.a("isIMAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isGroupIMAllowed", new q15.a("isGroupIMAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isIntegratedSmsAllowed", new q15.a("isIntegratedSmsAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isCallJumpAllowed", new q15.a("isCallJumpAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isPushToCellAllowed", new q15.a("isPushToCellAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isAttendedCallTransferAllowed", new q15.a("isAttendedCallTransferAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isCallHoldAllowed", new q15.a("isCallHoldAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isThreeWayCallingAllowed", new q15.a("isThreeWayCallingAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("isMeetingAllowed", new q15.a("isMeetingAllowed", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("supportOver10kLines", new q15.a("supportOver10kLines", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("maxNumContacts", new q15.a("maxNumContacts", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("maxVoicemailLengthSeconds", new q15.a("maxVoicemailLengthSeconds", "INTEGER", true, 0, null, 1));
        _columnsRawCos.put("externalLineCode", new q15.a("externalLineCode", "TEXT", false, 0, null, 1));
        _columnsRawCos.put("key", new q15.a("key", "INTEGER", true, 1, null, 1));
        final HashSet<q15.b> _foreignKeysRawCos = new HashSet<q15.b>(0);
        final HashSet<q15.d> _indicesRawCos = new HashSet<q15.d>(0);
        final q15 _infoRawCos = new q15("RawCos", _columnsRawCos, _foreignKeysRawCos, _indicesRawCos);
        final q15 _existingRawCos = q15.a(_db, "RawCos");
        if (! _infoRawCos.equals(_existingRawCos)) {
          return new dc4.b(false, "RawCos(com.cysadex.config.cos.RawCos).\n"
                  + " Expected:\n" + _infoRawCos + "\n"
                  + " Found:\n" + _existingRawCos);
        }
        // Success is reported only after all eleven tables, including the FTS table, have matched.
        return new dc4.b(true, null);
      }

      // Drops the FTS content sync triggers.
      @Override
      public final void f(c05 _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }
    }, "1f47abee4001788961012677267f45ba", "bd9cac9f33512e3e7c4eed606796ad2c");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context fails here before any open configuration is built, so nothing is opened. The
    // name is passed on without a check.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    // Maps the FTS table to its content table. Writes that reach DisplayContactFts only through
    // the triggers still invalidate observers, because changes are tracked on DisplayContact.
    _shadowTablesMap.put("DisplayContactFts", "DisplayContact");
    // No views are declared, so there are no view-to-table dependencies.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table that observers may watch must be listed here. A table left out produces no
    // invalidation when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdditionalIdentityModel","CommpDevice","ContactGroup","ContactPresence","DisplayContact","DisplayContactFts","favourites","mlhgs","mlhg_members","RawContact","RawCos");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO interface gets an entry, each with an empty list, so none of them requires a type
    // converter class.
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

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set: no auto-migration spec classes are supplied. A new set is built on each call.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty fixed-size list; adding to it throws UnsupportedOperationException.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final AdditionalIdentityModelDao additionalIdentityModelDao() {
    // Double-checked creation: the fast path returns an existing DAO without locking. The locked
    // re-check ensures at most one instance is ever created per database object, even when threads
    // race here.
    if (_additionalIdentityModelDao != null) {
      return _additionalIdentityModelDao;
    } else {
      // All ten getters lock the same monitor (this), so the first creation of one DAO briefly
      // blocks the first creation of any other.
      synchronized(this) {
        if(_additionalIdentityModelDao == null) {
          // The DAO gets this database instance and lives as long as it does; it is never replaced
          // once set.
          _additionalIdentityModelDao = new AdditionalIdentityModelDaoImpl(this);
        }
        return _additionalIdentityModelDao;
      }
    }
  }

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

  @Override
  public final DisplayContactFtsDao displayContactFtsDao() {
    if (_displayContactFtsDao != null) {
      return _displayContactFtsDao;
    } else {
      synchronized(this) {
        if(_displayContactFtsDao == null) {
          // Same one-time creation as the other getters. This DAO reads the FTS table, which
          // depends on the triggers above to stay current.
          _displayContactFtsDao = new DisplayContactFtsDaoImpl(this);
        }
        return _displayContactFtsDao;
      }
    }
  }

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
