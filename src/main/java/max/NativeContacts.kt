package max

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.RawContacts

/**
 * Reads and writes the phone book (Android's contacts provider) for the contacts sync: raw
 * contacts with their name, phone and email rows. Writes of the app's own contacts are made as its
 * sync adapter, so they don't mark the rows dirty.
 */
class NativeContacts(private val resolver: ContentResolver, private val accountType: String) {

    /** A raw contact's sync state in the phone book. */
    class RawState(val id: Long, val accountType: String?, val sourceId: String?, val version: Long, val dirty: Boolean, val deleted: Boolean,
                   /** The account type the raw contact is kept under, whoever's it is. */
                   val sourceAccountType: String? = accountType) {
        val isApps: Boolean get() = accountType != null
    }

    fun rawStates(): List<RawState> {
        val projection = arrayOf(RawContacts._ID, RawContacts.ACCOUNT_TYPE, RawContacts.SOURCE_ID, RawContacts.VERSION, RawContacts.DIRTY, RawContacts.DELETED)
        return resolver.query(RawContacts.CONTENT_URI, projection, null, null, null)?.use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                val type = it.getString(1)
                RawState(it.getLong(0), type.takeIf { t -> t == accountType }, it.getString(2), it.getLong(3), it.getInt(4) != 0, it.getInt(5) != 0, type)
            }.toList()
        } ?: emptyList()
    }

    fun rawState(id: Long): RawState? = rawStates().firstOrNull { it.id == id }

    /** The raw contact's name, numbers and email, filled into [into]. */
    fun readInto(rawId: Long, into: RawContact): RawContact {
        into.givenName = null; into.familyName = null; into.workPhone = null; into.cellPhone = null
        into.homePhone = null; into.preferredEmail = null
        val projection = arrayOf(ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1, ContactsContract.Data.DATA2, ContactsContract.Data.DATA3)
        resolver.query(ContactsContract.Data.CONTENT_URI, projection, "${ContactsContract.Data.RAW_CONTACT_ID} = ?", arrayOf(rawId.toString()), null)?.use { c ->
            while (c.moveToNext()) {
                when (c.getString(0)) {
                    StructuredName.CONTENT_ITEM_TYPE -> {
                        into.givenName = c.getString(2)
                        into.familyName = c.getString(3)
                    }
                    Phone.CONTENT_ITEM_TYPE -> when (c.getString(2)?.toIntOrNull()) {
                        Phone.TYPE_MOBILE -> into.cellPhone = c.getString(1)
                        Phone.TYPE_HOME -> into.homePhone = c.getString(1)
                        else -> into.workPhone = c.getString(1)
                    }
                    Email.CONTENT_ITEM_TYPE -> into.preferredEmail = into.preferredEmail ?: c.getString(1)
                }
            }
        }
        return into
    }

    /** Inserts the app's contact under [accountName], its sourceid the server uid; answers the new raw contact id. */
    fun insert(contact: RawContact, accountName: String): Long {
        val batch = OperationBatch()
        val info = ContactInfo(contact.displayName).also { it.source = Contact(contact.serverUid ?: "", contact.displayName) }
        val builder = ContactSyncBuilder(info, accountName, batch)
        builder.addName(contact.givenName, contact.familyName)
        builder.addPhone(contact.workPhone, Phone.TYPE_WORK, false)
        builder.addPhone(contact.cellPhone, Phone.TYPE_MOBILE, false)
        builder.addPhone(contact.homePhone, Phone.TYPE_HOME, false)
        builder.addEmail(contact.preferredEmail, Email.TYPE_WORK, false)
        val results = resolver.applyBatch(ContactsContract.AUTHORITY, batch)
        return android.content.ContentUris.parseId(results[0].uri!!)
    }

    /** Rewrites the data rows of the app's contact at [rawId]. */
    fun rewrite(rawId: Long, contact: RawContact) {
        val ops = arrayListOf(
            android.content.ContentProviderOperation.newDelete(asSyncAdapter(ContactsContract.Data.CONTENT_URI))
                .withSelection("${ContactsContract.Data.RAW_CONTACT_ID} = ?", arrayOf(rawId.toString())).build()
        )
        dataRows(contact).forEach { values ->
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId)
            ops.add(android.content.ContentProviderOperation.newInsert(asSyncAdapter(ContactsContract.Data.CONTENT_URI)).withValues(values).build())
        }
        resolver.applyBatch(ContactsContract.AUTHORITY, ops)
    }

    /** Writes the photo row of the raw contact (replacing any). */
    fun writePhoto(rawId: Long, photo: ByteArray) {
        val mime = ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
        resolver.delete(asSyncAdapter(ContactsContract.Data.CONTENT_URI),
            "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?", arrayOf(rawId.toString(), mime))
        resolver.insert(asSyncAdapter(ContactsContract.Data.CONTENT_URI), android.content.ContentValues().apply {
            put(ContactsContract.Data.RAW_CONTACT_ID, rawId)
            put(ContactsContract.Data.MIMETYPE, mime)
            put(ContactsContract.CommonDataKinds.Photo.PHOTO, photo)
        })
    }

    /** Marks the raw contact as taken in (dirty cleared), as its sync adapter. */
    fun clearDirty(rawId: Long) {
        resolver.update(asSyncAdapter(android.content.ContentUris.withAppendedId(RawContacts.CONTENT_URI, rawId)),
            android.content.ContentValues().apply { put(RawContacts.DIRTY, 0) }, null, null)
    }

    /** Removes the raw contact for good (a sync adapter's delete). */
    fun purge(rawId: Long) {
        resolver.delete(asSyncAdapter(android.content.ContentUris.withAppendedId(RawContacts.CONTENT_URI, rawId)), null, null)
    }

    /** Removes every raw contact of the app's account type. */
    fun purgeAll(): Int =
        resolver.delete(asSyncAdapter(RawContacts.CONTENT_URI), "${RawContacts.ACCOUNT_TYPE} = ?", arrayOf(accountType))

    private fun dataRows(contact: RawContact): List<android.content.ContentValues> {
        val rows = mutableListOf<android.content.ContentValues>()
        if (!contact.givenName.isNullOrEmpty() || !contact.familyName.isNullOrEmpty()) {
            rows.add(android.content.ContentValues().apply {
                put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                put(StructuredName.DISPLAY_NAME, contact.displayName)
                put(StructuredName.GIVEN_NAME, contact.givenName)
                put(StructuredName.FAMILY_NAME, contact.familyName)
            })
        }
        listOf(Phone.TYPE_WORK to contact.workPhone, Phone.TYPE_MOBILE to contact.cellPhone, Phone.TYPE_HOME to contact.homePhone)
            .filter { !it.second.isNullOrEmpty() }
            .forEach { (type, number) ->
                rows.add(android.content.ContentValues().apply {
                    put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                    put(Phone.NUMBER, number)
                    put(Phone.TYPE, type)
                })
            }
        if (!contact.preferredEmail.isNullOrEmpty()) {
            rows.add(android.content.ContentValues().apply {
                put(ContactsContract.Data.MIMETYPE, Email.CONTENT_ITEM_TYPE)
                put(Email.ADDRESS, contact.preferredEmail)
                put(Email.TYPE, Email.TYPE_WORK)
            })
        }
        return rows
    }

    private fun asSyncAdapter(uri: Uri): Uri =
        uri.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build()
}
