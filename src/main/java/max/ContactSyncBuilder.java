/*
 * Queues Contacts provider operations for one raw contact into an OperationBatch, marked as coming
 * from a sync adapter. A constructor first adds either an update of an existing raw contact or an
 * insert of a new one. The add, update and delete methods then append data-row operations, each
 * refilling the shared values map before building. For a new contact, data rows get their raw
 * contact id through a back reference to the raw-contact insert, so that insert and its rows must
 * be applied in the same batch. Yielding is allowed on the constructor's operation and the first
 * data-row operation after it, and later ones are built without it.
 */
package max;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.Arrays;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class ContactSyncBuilder implements KoinComponent {
    public static final Logger2 LOG = new Logger2(ContactSyncBuilder.class);
    /**
     * Every operation built here is appended to this batch, and this class never removes any.
     */
    public final OperationBatch batch;
    public final boolean callerIsSyncAdapter;
    /**
     * Scratch column values shared by all operations. Most methods clear it before filling it,
     * while putIfChanged only adds to whatever is already there.
     */
    public final ContentValues values;
    /**
     * Stays true until the first data-row operation is queued; that operation may yield and later
     * ones may not.
     */
    public boolean yieldAllowed;
    /**
     * True for a new raw contact, whose id is unknown until the batch runs. In that case data rows
     * use backReferenceIndex instead of rawContactId.
     */
    public boolean hasBackReference;
    public long rawContactId;
    public ContentProviderOperation.Builder operationBuilder;
    public int backReferenceIndex;

    /**
     * Used to create a sync adapter builder for an existing Raw Contact
     */
    public ContactSyncBuilder(long rawContactId, OperationBatch batch) {
        this.batch = batch;
        this.callerIsSyncAdapter = true;
        this.values = new ContentValues();
        this.yieldAllowed = true;
        this.hasBackReference = false;

        this.rawContactId = rawContactId;
        values.put("name_verified", 1); // RawContacts.NAME_VERIFIED, no longer in the SDK

        Uri uri = ContactsContract.RawContacts.CONTENT_URI;
        uri = ContentUris.withAppendedId(uri, rawContactId);
        operationBuilder =
            ContentProviderOperation.newUpdate(withSyncAdapterFlag(uri)).withYieldAllowed(true);
        operationBuilder.withValues(values);

        // The raw-contact operation is added at construction time, so it precedes every data row
        // this builder queues.
        batch.add(operationBuilder.build());
    }

    /**
     * Used to create a sync adapter builder for a new Raw Contact
     */
    public ContactSyncBuilder(ContactInfo info, String accountName, OperationBatch batch) {
        this.batch = batch;
        this.callerIsSyncAdapter = true;
        this.values = new ContentValues();
        this.yieldAllowed = true;
        // Records the batch size just before the insert is added; insertDataRow uses it as the
        // back-reference index for RAW_CONTACT_ID.
        this.backReferenceIndex = batch.size();
        this.hasBackReference = true;

        values.put(ContactsContract.RawContacts.SOURCE_ID, info.source.id);
        values.put(ContactsContract.RawContacts.ACCOUNT_TYPE, AppPrefs.accountType);
        values.put(ContactsContract.RawContacts.ACCOUNT_NAME, accountName);
        values.put(ContactsContract.RawContacts.AGGREGATION_MODE, ContactsContract.RawContacts.AGGREGATION_MODE_SUSPENDED);
        values.put("name_verified", 1); // RawContacts.NAME_VERIFIED, no longer in the SDK

        Uri uri = ContactsContract.RawContacts.CONTENT_URI;
        operationBuilder =
            ContentProviderOperation.newInsert(withSyncAdapterFlag(uri)).withYieldAllowed(true);
        operationBuilder.withValues(values);

        batch.add(operationBuilder.build());
    }

    /**
     * callerIsSyncAdapter is true from both constructors, so each URI gets
     * caller_is_syncadapter=true appended, for example raw_contacts/42?caller_is_syncadapter=true.
     */
    public final Uri withSyncAdapterFlag(Uri uri) {
        boolean b = this.callerIsSyncAdapter;
        return uri.buildUpon()
                  .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, String.valueOf(b))
                  .build();
    }

    /**
     * Queues a Data-table insert from the current values, so callers must already have set
     * MIMETYPE and the row's columns.
     */
    public final void insertDataRow() {
        // An existing contact's id is already known, so it is written straight into values.
        if (!hasBackReference) {
            values.put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId);
        }

        Uri uri = ContactsContract.Data.CONTENT_URI;
        boolean yieldAllowed = this.yieldAllowed;
        operationBuilder = ContentProviderOperation.newInsert(withSyncAdapterFlag(uri))
                               .withYieldAllowed(yieldAllowed);

        operationBuilder.withValues(values);

        // For a new contact, the id is filled in from the result of the operation at
        // backReferenceIndex when the batch is applied.
        if (hasBackReference) {
            operationBuilder.withValueBackReference(
                ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                backReferenceIndex);
        }
        // Clearing the flag here means only the first data-row operation allows a yield point.
        this.yieldAllowed = false;

        batch.add(operationBuilder.build());
    }

    /**
     * Writes the current values to the row at uri, so callers clear and fill values first.
     */
    public final void updateRow(Uri uri) {
        boolean yieldAllowed = this.yieldAllowed;
        operationBuilder = ContentProviderOperation.newUpdate(withSyncAdapterFlag(uri))
                               .withYieldAllowed(yieldAllowed);

        operationBuilder.withValues(values);
        this.yieldAllowed = false;

        batch.add(operationBuilder.build());
    }

    /**
     * A delete needs no values, but like the other row methods it uses up the yield flag.
     */
    public final void deleteRow(Uri uri) {
        boolean yieldAllowed = this.yieldAllowed;
        operationBuilder = ContentProviderOperation.newDelete(withSyncAdapterFlag(uri))
                               .withYieldAllowed(yieldAllowed);
        this.yieldAllowed = false;

        batch.add(operationBuilder.build());
    }

    /**
     * Values are cleared even when both names are empty. A StructuredName row is inserted only if
     * at least one non-empty name was added.
     */
    public final void addName(String givenName, String familyName) {
        values.clear();

        if ((givenName != null) && (givenName.length() != 0)) {
            values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, givenName);
        }

        if ((familyName != null) && (familyName.length() != 0)) {
            values.put(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, familyName);
        }

        if (values.size() > 0) {
            values.put(ContactsContract.Data.MIMETYPE,
                       ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            insertDataRow();
        }
    }

    public final void addNickname(String nickname) {
        if ((nickname != null) && (nickname.length() != 0)) {
            values.clear();
            values.put(ContactsContract.Data.MIMETYPE,
                       ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Nickname.NAME, nickname);
            insertDataRow();
        }
    }

    /**
     * Number and type go into DATA1 and DATA2, which the Phone MIME type reads as number and type.
     * IS_PRIMARY is written only when primary is true and is otherwise left out.
     */
    public final void addPhone(String phoneNumber, int phoneType, boolean primary) {
        if ((phoneNumber != null) && (phoneNumber.length() != 0)) {
            values.clear();
            values.put(ContactsContract.CommonDataKinds.StructuredName.DATA1, phoneNumber);
            values.put(ContactsContract.CommonDataKinds.StructuredName.DATA2, phoneType);
            values.put(ContactsContract.Data.MIMETYPE,
                       ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            if (primary) {
                values.put(ContactsContract.Data.IS_PRIMARY, 1);
            }
            insertDataRow();
        }
    }

    /**
     * Null or empty input queues nothing; any other value becomes a data row with a custom MIME
     * type and the value in DATA1.
     */
    public final void addAccessionNumber(String accNoData) {
        if ((accNoData == null) || (accNoData.length() == 0)) {
            return;
        }
        values.clear();
        values.put(ContactsContract.Data.MIMETYPE, "vnd.com.cysadex.accession.android/im");
        values.put(ContactsContract.CommonDataKinds.StructuredName.DATA1, accNoData);
        insertDataRow();
    }

    /**
     * An empty new number deletes the row, and an unchanged number with an unchanged primary flag
     * queues nothing. Any other change updates DATA1 and IS_PRIMARY on existingUri; for example,
     * the same number with primary going from 0 to 1 queues one update.
     */
    public final void updatePhoneType(String oldNumber,
                                      String newNumber,
                                      int oldPrimary,
                                      int newPrimary,
                                      Uri existingUri) {
        values.clear();

        if ((newNumber == null) || (newNumber.length() == 0)) {
            deleteRow(existingUri);
            return;
        }

        if (TextUtils.equals(newNumber, oldNumber) && (newPrimary == oldPrimary)) {
            return; // Don't need to do an update operation
        }

        values.put(ContactsContract.CommonDataKinds.StructuredName.DATA1, newNumber);
        values.put(ContactsContract.Data.IS_PRIMARY, newPrimary);

        updateRow(existingUri);
    }

    /**
     * Adds newValue under type only when it differs. TextUtils.equals treats two nulls as equal,
     * and a change to null stores null. Values is not cleared, so this builds on whatever earlier
     * calls left.
     */
    public final void putIfChanged(String type, String oldValue, String newValue) {
        if (!TextUtils.equals(oldValue, newValue)) {
            values.put(type, newValue);
        }
    }

    /**
     * Follows the same rules as updatePhoneType. Values is cleared only after the delete check,
     * and deleteRow does not read values.
     */
    public final void updateEmailType(String oldEmail,
                                      String newEmail,
                                      int oldPrimary,
                                      int newPrimary,
                                      Uri existingUri) {
        if ((newEmail == null) || (newEmail.length() == 0)) {
            deleteRow(existingUri);
            return;
        }

        values.clear();
        if (TextUtils.equals(newEmail, oldEmail) && (newPrimary == oldPrimary)) {
            return; // Don't need to do an update operation
        }

        values.put(ContactsContract.CommonDataKinds.StructuredName.DATA1, newEmail);
        values.put(ContactsContract.Data.IS_PRIMARY, newPrimary);

        updateRow(existingUri);
    }

    public final void addEmail(String emailAddress, int emailType, boolean primary) {
        if ((emailAddress != null) && (emailAddress.length() != 0)) {
            values.clear();
            values.put(ContactsContract.CommonDataKinds.StructuredName.DATA1, emailAddress);
            values.put(ContactsContract.CommonDataKinds.StructuredName.DATA2, emailType);
            values.put(ContactsContract.Data.MIMETYPE,
                       ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
            if (primary) {
                values.put(ContactsContract.Data.IS_PRIMARY, 1);
            }
            insertDataRow();
        }
    }

    /**
     * Any non-null array, even an empty one, is inserted as a Photo row. The image cache is
     * cleared as soon as the insert is queued, before the batch is applied.
     */
    public final void addPhoto(byte[] photoData) {
        if (photoData != null) {
            values.clear();
            values.put(ContactsContract.Data.MIMETYPE,
                       ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Photo.DATA15, photoData);
            insertDataRow();
            clearImageCache();
        }
    }

    /**
     * A null new photo deletes the row, and a byte-identical photo queues nothing and leaves the
     * image cache alone. Any other photo updates DATA15. The cache is cleared only when an update
     * or delete was queued.
     */
    public final void updatePhoto(byte[] oldPhoto, byte[] newPhoto, Uri existingUri) {
        values.clear();
        if (newPhoto != null) {
            if (Arrays.equals(oldPhoto, newPhoto)) {
                return; // Don't need to do a db update operation
            }
            values.put(ContactsContract.CommonDataKinds.Photo.DATA15, newPhoto);
            updateRow(existingUri);
            clearImageCache();
        }
        else {
            deleteRow(existingUri);
            clearImageCache();
        }
    }

    public final void addNote(String note) {
        if ((note != null) && (note.length() != 0)) {
            values.clear();
            values.put(ContactsContract.Data.MIMETYPE,
                       ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Note.DATA1, note);
            insertDataRow();
        }
    }

    /**
     * Returns early only when both arguments are null. Two empty strings pass that check but leave
     * values empty, so no row is inserted.
     */
    public final void addOrganization(String jobTitle, String companyName) {
        if ((jobTitle == null) && (companyName == null)) {
            return;
        }
        values.clear();
        if ((jobTitle != null) && (jobTitle.length() != 0)) {
            values.put(ContactsContract.CommonDataKinds.Organization.TITLE, jobTitle);
        }

        if ((companyName != null) && (companyName.length() != 0)) {
            values.put(ContactsContract.CommonDataKinds.Organization.COMPANY, companyName);
        }

        if (values.size() > 0) {
            values.put(ContactsContract.Data.MIMETYPE,
                       ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
            insertDataRow();
        }
    }

    /**
     * This final class does not implement KoinScopeComponent, so Context comes from the global
     * Koin root scope. The provider's image cache is then cleared if it exists.
     */
    public final void clearImageCache() {
        LOG.log("Clear image cache", 4);
        ImageCache imageCache = ImageCacheProvider.from((Context) ((Object) this instanceof KoinScopeComponent
                ? ((KoinScopeComponent) (Object) this).getScope()
                : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).getImageCache();
        if (imageCache != null) {
            imageCache.clear();
        }
    }

    /**
     * Koin comes from the global context, which must already be started before clearImageCache
     * runs.
     */
    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
