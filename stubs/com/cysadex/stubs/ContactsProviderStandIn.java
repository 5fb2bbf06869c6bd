// Stands in for Android's contacts provider (authority com.android.contacts), which Robolectric lacks.
package com.cysadex.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Keeps the rows of ContactsContract's raw_contacts and data tables (with the contacts view of
 * one contact per raw contact) in an in-memory SQLite database, and follows the provider's rules
 * the sync reads: a change by anyone but a sync adapter (no caller_is_syncadapter=true) marks the
 * raw contact dirty and bumps its version, and such a delete only sets deleted=1; a sync adapter's
 * delete removes the row and its data. Registered in tests under com.android.contacts with
 * Robolectric.setupContentProvider, as the host registers the real one.
 */
public final class ContactsProviderStandIn extends ContentProvider {

    private static final int RAW_CONTACTS = 1;
    private static final int RAW_CONTACT_ID = 2;
    private static final int DATA = 3;
    private static final int DATA_ID = 4;
    private static final int CONTACTS = 5;
    private static final int PHONE_LOOKUP = 6;
    private static final int PHONE_FILTER = 7;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts/#", RAW_CONTACT_ID);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data", DATA);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/#", DATA_ID);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "phone_lookup/*", PHONE_LOOKUP);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones/filter/*", PHONE_FILTER);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The database is in memory, so it lasts only as long as this provider object; the real
        // provider keeps its rows on disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, "
                + "account_type TEXT, sourceid TEXT, version INTEGER NOT NULL DEFAULT 1, dirty INTEGER NOT NULL DEFAULT 0, "
                + "deleted INTEGER NOT NULL DEFAULT 0, aggregation_mode INTEGER NOT NULL DEFAULT 0, "
                + "name_verified INTEGER NOT NULL DEFAULT 0, starred INTEGER NOT NULL DEFAULT 0, sync1 TEXT, sync2 TEXT)");
        StringBuilder dataColumns = new StringBuilder();
        for (int i = 1; i <= 15; i++) dataColumns.append(", data").append(i).append(i == 15 ? " BLOB" : " TEXT");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL, "
                + "mimetype TEXT NOT NULL, is_primary INTEGER NOT NULL DEFAULT 0, is_super_primary INTEGER NOT NULL DEFAULT 0"
                + dataColumns + ")");
        // The data view carries the raw contact's columns too, as the real provider's does.
        db.execSQL("CREATE VIEW view_data AS SELECT data.*, raw_contacts.account_name, raw_contacts.account_type, "
                + "raw_contacts.sourceid, raw_contacts.version, raw_contacts.dirty, raw_contacts.deleted, "
                + "raw_contacts._id AS contact_id FROM data JOIN raw_contacts ON data.raw_contact_id = raw_contacts._id");
        // Each raw contact is its own contact here, since contact_id is the raw contact's _id in
        // this view and in view_data. The real provider instead joins raw contacts into aggregated
        // contacts.
        db.execSQL("CREATE VIEW view_raw_contacts AS SELECT *, _id AS contact_id FROM raw_contacts");
        // display_name comes only from the data1 of the contact's StructuredName row, so a contact
        // without one gets null. The real provider falls back to other data, such as a nickname,
        // an email or a phone number.
        db.execSQL("CREATE VIEW view_contacts AS SELECT r._id, r.starred, (SELECT d.data1 FROM data d WHERE "
                + "d.raw_contact_id = r._id AND d.mimetype = '" + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                + "') AS display_name FROM raw_contacts r WHERE r.deleted = 0");
        return true;
    }

    private static boolean isSyncAdapter(Uri uri) {
        return Boolean.parseBoolean(uri.getQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER));
    }

    private static String withId(String selection, long id) {
        String byId = "_id = " + id;
        return selection == null || selection.isEmpty() ? byId : "(" + selection + ") AND " + byId;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS:
                return db.query("view_raw_contacts", projection, selection, selectionArgs, null, null, sortOrder);
            case RAW_CONTACT_ID:
                return db.query("view_raw_contacts", projection, withId(selection, ContentUris.parseId(uri)), selectionArgs, null, null, sortOrder);
            case DATA:
                return db.query("view_data", projection, selection, selectionArgs, null, null, sortOrder);
            case DATA_ID:
                return db.query("view_data", projection, withId(selection, ContentUris.parseId(uri)), selectionArgs, null, null, sortOrder);
            case CONTACTS:
                return db.query("view_contacts", projection, selection, selectionArgs, null, null, sortOrder);
            case PHONE_LOOKUP:
                return phoneLookup(uri.getLastPathSegment(), projection);
            case PHONE_FILTER:
                return phoneFilter(uri.getLastPathSegment(), projection);
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS: return ContactsContract.RawContacts.CONTENT_TYPE;
            case RAW_CONTACT_ID: return ContactsContract.RawContacts.CONTENT_ITEM_TYPE;
            case DATA: return ContactsContract.Data.CONTENT_TYPE;
            // Every URI other than these three gets null here. The real provider also names a type
            // for its other URIs, such as contacts.
            default: return null;
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS: {
                if (!isSyncAdapter(uri)) row.put("dirty", 1);
                long id = db.insertOrThrow("raw_contacts", null, row);
                notifyChange();
                return ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, id);
            }
            case DATA: {
                long id = db.insertOrThrow("data", null, row);
                touch(row.getAsLong("raw_contact_id"), isSyncAdapter(uri));
                notifyChange();
                return ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, id);
            }
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        int count;
        if (match == RAW_CONTACTS || match == RAW_CONTACT_ID) {
            String where = match == RAW_CONTACT_ID ? withId(selection, ContentUris.parseId(uri)) : selection;
            ContentValues row = new ContentValues(values);
            if (!isSyncAdapter(uri)) row.put("dirty", 1);
            long[] ids = ids("raw_contacts", "_id", where, selectionArgs);
            count = db.update("raw_contacts", row, where, selectionArgs);
            for (long id : ids) db.execSQL("UPDATE raw_contacts SET version = version + 1 WHERE _id = ?", new Object[]{id});
        } else if (match == DATA || match == DATA_ID) {
            String where = match == DATA_ID ? withId(selection, ContentUris.parseId(uri)) : selection;
            long[] rawIds = ids("data", "raw_contact_id", where, selectionArgs);
            count = db.update("data", values, where, selectionArgs);
            for (long rawId : rawIds) touch(rawId, isSyncAdapter(uri));
        } else {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (count > 0) notifyChange();
        return count;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        int count;
        if (match == RAW_CONTACTS || match == RAW_CONTACT_ID) {
            String where = match == RAW_CONTACT_ID ? withId(selection, ContentUris.parseId(uri)) : selection;
            long[] ids = ids("raw_contacts", "_id", where, selectionArgs);
            for (long id : ids) {
                if (isSyncAdapter(uri)) {
                    db.delete("data", "raw_contact_id = ?", new String[]{String.valueOf(id)});
                    db.delete("raw_contacts", "_id = ?", new String[]{String.valueOf(id)});
                } else {
                    db.execSQL("UPDATE raw_contacts SET deleted = 1, dirty = 1, version = version + 1 WHERE _id = ?", new Object[]{id});
                }
            }
            count = ids.length;
        } else if (match == DATA || match == DATA_ID) {
            String where = match == DATA_ID ? withId(selection, ContentUris.parseId(uri)) : selection;
            long[] rawIds = ids("data", "raw_contact_id", where, selectionArgs);
            count = db.delete("data", where, selectionArgs);
            for (long rawId : rawIds) touch(rawId, isSyncAdapter(uri));
        } else {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (count > 0) notifyChange();
        return count;
    }

    /** A data change bumps the raw contact's version, and marks it dirty unless a sync adapter made it. */
    private void touch(Long rawContactId, boolean syncAdapter) {
        if (rawContactId == null) return;
        db.execSQL("UPDATE raw_contacts SET version = version + 1" + (syncAdapter ? "" : ", dirty = 1")
                + " WHERE _id = ?", new Object[]{rawContactId});
    }

    private long[] ids(String table, String column, String where, String[] args) {
        try (Cursor cursor = db.query(table, new String[]{column}, where, args, null, null, null)) {
            long[] ids = new long[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) ids[i] = cursor.getLong(0);
            return ids;
        }
    }

    private void notifyChange() {
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(ContactsContract.AUTHORITY_URI, null, false);
        }
    }

    /** The contacts with a phone number matching this one (as PhoneNumberUtils compares them), once each. */
    private Cursor phoneLookup(String number, String[] projection) {
        String[] columns = projection != null ? projection : new String[]{ContactsContract.PhoneLookup._ID,
                ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.LOOKUP_KEY,
                ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI};
        android.database.MatrixCursor result = new android.database.MatrixCursor(columns);
        java.util.Set<Long> seen = new java.util.HashSet<>();
        try (Cursor phones = db.query("view_data", new String[]{"contact_id", "data1"}, "mimetype = ? AND deleted = 0",
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null, null, null)) {
            while (phones.moveToNext()) {
                long id = phones.getLong(0);
                if (!android.telephony.PhoneNumberUtils.compare(number, phones.getString(1)) || !seen.add(id)) continue;
                try (Cursor contact = db.query("view_contacts", new String[]{"display_name"}, "_id = ?",
                        new String[]{String.valueOf(id)}, null, null, null)) {
                    if (!contact.moveToFirst()) continue;
                    Object[] row = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        // LOOKUP_KEY is just the contact id as text, and PHOTO_THUMBNAIL_URI and
                        // any other column stay null. The real provider returns its own lookup
                        // key, and a photo URI when the contact has a photo.
                        if (ContactsContract.PhoneLookup._ID.equals(columns[i])) row[i] = id;
                        else if (ContactsContract.PhoneLookup.DISPLAY_NAME.equals(columns[i])) row[i] = contact.getString(0);
                        else if (ContactsContract.PhoneLookup.LOOKUP_KEY.equals(columns[i])) row[i] = String.valueOf(id);
                    }
                    result.addRow(row);
                }
            }
        }
        return result;
    }

    /**
     * The phone numbers whose contact has a name word starting with the text (in any case), or that
     * start with the text's digits, as the provider's filter answers a typed name or number.
     */
    private Cursor phoneFilter(String text, String[] projection) {
        String[] columns = projection != null ? projection : new String[]{ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        android.database.MatrixCursor result = new android.database.MatrixCursor(columns);
        String prefix = text.toLowerCase(java.util.Locale.ROOT);
        String digits = text.matches("[0-9+()\\s-]+") ? text.replaceAll("[^0-9]", "") : "";
        try (Cursor phones = db.rawQuery("SELECT d._id, c.display_name, d.data1 FROM view_data d JOIN view_contacts c "
                + "ON c._id = d.contact_id WHERE d.mimetype = ? AND d.deleted = 0",
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE})) {
            while (phones.moveToNext()) {
                String name = phones.getString(1) == null ? "" : phones.getString(1);
                String number = phones.getString(2) == null ? "" : phones.getString(2);
                boolean byName = (" " + name.toLowerCase(java.util.Locale.ROOT)).contains(" " + prefix);
                boolean byNumber = !digits.isEmpty() && number.replaceAll("[^0-9]", "").startsWith(digits);
                if (!byName && !byNumber) continue;
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    if (ContactsContract.CommonDataKinds.Phone._ID.equals(columns[i])) row[i] = phones.getLong(0);
                    else if (ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME.equals(columns[i])) row[i] = name;
                    else if (ContactsContract.CommonDataKinds.Phone.NUMBER.equals(columns[i])) row[i] = number;
                }
                result.addRow(row);
            }
        }
        return result;
    }
}
