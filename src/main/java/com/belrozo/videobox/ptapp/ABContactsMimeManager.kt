/*
 * Mirrors cached address-book contacts into the Android contacts provider under an account owned
 * by this app. Each contact becomes one raw contact with a name row, plus a call row and a text
 * row for each phone number, all using the custom MIME types. The init block runs checkAppAccount,
 * which finds or creates the account named and typed by the package name, and addContact writes
 * nothing while that account is null. addContacts hands the list to BackgroundTaskRunner, while a
 * runs the same pass on the caller's thread. When a contact's numbers change, its earlier raw
 * contact is deleted by its SYNC1 value before the new rows are inserted.
 */
package com.belrozo.videobox.ptapp

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract
import java.util.ArrayList
import java.util.HashSet
import us.zoom.core.helper.ZMLog
import us.zoom.libtools.ZmBaseApplication
import us.zoom.proguard.BackgroundTaskRunner
import us.zoom.proguard.ListUtil
import us.zoom.proguard.StringUtil
import us.zoom.videomeetings.R

object ABContactsMimeManager {

    /** 自定义数据的MIME */
    const val MIME_CALL = "vnd.android.cursor.item/vnd.us.zoom.videomeetings.call"
    const val MIME_TEXT = "vnd.android.cursor.item/vnd.us.zoom.videomeetings.text"

    private const val TAG = "ABContactsManager"
    /**
     * Its name is sent as ACCOUNT_NAME on both insert and delete, so rows written and rows removed
     * belong to the same account.
     */
    private var curSyncAccount: Account? = null

    /**
     * Runs once, on first access to the object, so the account exists before the first addContact.
     */
    init {
        // 检查同步账号
        checkAppAccount()
    }


    /**
     * Resyncs one contact: gathers its current numbers, compares them with syncedNumbers, and on a
     * change removes the old raw contact and inserts a new one in a single batch of 2 + 2n
     * operations. For example, going from old {A} to current {A, B} gives one delete, then 1 raw
     * contact, 1 name and 4 data inserts, 6 in total.
     */
    private fun addContact(context: Context, resolver: ContentResolver, accountType: String, contact: ABContactsCache.Contact) {
        if (curSyncAccount == null) {
            return
        }

        // 旧的手机号
        val oldNumbers = contact.syncedNumbers
        // 手机号为空
        if (StringUtil.isEmptyOrNull(contact.number)) {
            // 旧的联系人有手机号，删除
            if (!ListUtil.isEmpty(oldNumbers)) {
                deleteContact(resolver, accountType, contact.syncedContactId)
            }
            return
        }

        // 读取所有手机号
        val currentNumbers = HashSet<String>()
        for (account in contact.accounts) {
            if (ListUtil.isEmpty(account.phoneNumbers)) {
                continue
            }

            for (phoneNumber in account.phoneNumbers) {
                // The normalized form is preferred, and the raw number is used only when it is
                // missing. The set drops duplicates, so a number listed under two accounts yields
                // one pair of rows.
                var number = phoneNumber.normalizedNumber
                if (number == null) {
                    number = phoneNumber.number
                }

                if (number == null) {
                    continue
                }

                currentNumbers.add(number)
            }
        }

        // 新旧号码相同，跳过
        if (currentNumbers == oldNumbers) {
            return
        }

        // 号码有更新或者是新增，先删除之前同步的再添加
        if (!ListUtil.isEmpty(oldNumbers)) {
            // Stopping here keeps a failed delete from leaving the old raw contact beside a newly
            // inserted one.
            if (!deleteContact(resolver, accountType, contact.syncedContactId)) {
                return
            }
        }

        // 新号为空，不需要添加
        if (ListUtil.isEmpty(currentNumbers)) {
            return
        }

        val operations = ArrayList<ContentProviderOperation>()
        //插入raw_contacts表，并且将类型与姓名更新至MIME_TYPES中的data表中
        // 1 添加raw_contacts
        operations.add(
            ContentProviderOperation
                .newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, curSyncAccount?.name)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType)
                .withValue(ContactsContract.RawContacts.SYNC1, contact.contactId)
                .build()
        )

        // 获取刚添加的raw_contact对应_id的位置索引
        val rawContactInsertIndex = 0
        // 2 添加name
        operations.add(
            ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, rawContactInsertIndex)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contact.displayName)
                .build()
        )

        // DATA1 holds the number, DATA2 the summary text, DATA3 the label built with the number,
        // and DATA4 the contact id.
        for (number in currentNumbers) {
            // 拨号功能
            operations.add(
                ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                    .withValue(ContactsContract.Data.MIMETYPE, MIME_CALL)
                    .withValue(ContactsContract.Data.DATA1, number)
                    .withValue(ContactsContract.Data.DATA2, context.getString(R.string.zm_pbx_msg_contact_extension_call_summary_389341))
                    .withValue(ContactsContract.Data.DATA3, context.getString(R.string.zm_pbx_msg_contact_extension_call_389341, number))
                    .withValue(ContactsContract.Data.DATA4, contact.contactId)
                    .build()
            )

            // 聊天功能
            operations.add(
                ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                    .withValue(ContactsContract.Data.MIMETYPE, MIME_TEXT)
                    .withValue(ContactsContract.Data.DATA1, number)
                    .withValue(ContactsContract.Data.DATA2, context.getString(R.string.zm_pbx_msg_contact_extension_text_summary_389341))
                    .withValue(ContactsContract.Data.DATA3, context.getString(R.string.zm_pbx_msg_contact_extension_text_389341, number))
                    .withValue(ContactsContract.Data.DATA4, contact.contactId)
                    .build()
            )
        }

        try {
            // A failure is only logged, and the contact is left for the next pass.
            resolver.applyBatch(ContactsContract.AUTHORITY, operations)
        } catch (e: Exception) {
            ZMLog.e(TAG, e, "Add contact failed")
        }
    }

    /**
     * Volatile, so other threads reading it see the latest value. It is true from the start of
     * runAddContacts until its final line.
     */
    @Volatile
    var isAdding = false

    private fun runAddContacts(contacts: List<ABContactsCache.Contact>) {
        isAdding = true
        val time = System.currentTimeMillis()

        val context = ZmBaseApplication.getAppContext() ?: return
        val resolver = context.contentResolver ?: return

        // The same package name that checkAppAccount uses for the account type.
        val accountType = context.packageName
        for (contact in contacts) {
            addContact(context, resolver, accountType, contact)
        }

        ZMLog.i(TAG, "Time: %d", System.currentTimeMillis() - time)
        isAdding = false
    }

    private fun deleteContact(resolver: ContentResolver, accountType: String, syncedContactId: Int): Boolean {
        // A value of zero or below means nothing was synced, and that counts as a successful
        // delete.
        if (syncedContactId <= 0) {
            return true
        }

        try {
            // With CALLER_IS_SYNCADAPTER set, the provider removes the rows outright instead of
            // only marking them deleted.
            val rawContactUri = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(ContactsContract.RawContacts.ACCOUNT_NAME, curSyncAccount?.name)
                .appendQueryParameter(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType)
                .build()

            // Matches the SYNC1 value that addContact wrote from contact.contactId.
            resolver.delete(rawContactUri, "${ContactsContract.RawContacts.SYNC1} = $syncedContactId", null)
        } catch (e: Exception) {
            ZMLog.e(TAG, e, "Delete contact failed")
            return false
        }
        return true
    }

    @SuppressLint("MissingPermission")
    fun checkAppAccount() {
        val context = ZmBaseApplication.getAppContext() ?: return
        val accountManager = AccountManager.get(context)
        try {
            val accounts = accountManager.getAccountsByType(context.packageName)
            var hasSyncAccount = false
            for (i in accounts.indices) {
                // Accounts of this type that come before the one named after the package are
                // removed. Once that account is found, later ones are kept.
                if (accounts[i].name.equals(context.packageName)) {
                    curSyncAccount = accounts[i]
                    hasSyncAccount = true
                }
                if (!hasSyncAccount) {
                    try {
                        accountManager.removeAccount(accounts[i], null, null)
                    } catch (e: Exception) {
                        ZMLog.e(TAG, e, "exception in removeAccount")
                    }
                }
            }
        } catch (t: Throwable) {
            ZMLog.e(TAG, t, "exception");
        }
        // Also reached when the lookup threw. curSyncAccount is set before addAccountExplicitly,
        // so it stays non-null even if adding fails.
        if (curSyncAccount == null) {
            try {
                curSyncAccount = Account(context.packageName, context.packageName)
                accountManager.addAccountExplicitly(curSyncAccount, "", null)
            } catch (e: Exception) {
                ZMLog.e(TAG, e, "exception in addAccountExplicitly")
            }
        }
    }

    /** The background step of addContacts, under the name max.DelayedTask2 calls it by. */
    @JvmStatic
    fun a(contacts: List<ABContactsCache.Contact>) {
        // Runs synchronously on the calling thread.
        runAddContacts(contacts)
    }

    /**
     * The lock is held only while the task is handed over, not while the sync itself runs.
     */
    @Synchronized
    fun addContacts(contacts: List<ABContactsCache.Contact>) {
        BackgroundTaskRunner.run(Runnable {
            runAddContacts(contacts)
        })
    }
}
