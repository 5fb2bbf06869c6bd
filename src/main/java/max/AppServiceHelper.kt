package max

import android.Manifest
import android.accounts.AccountManager
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * What AppService does at creation besides routing intents: the check of the permissions it
 * can't work without, and pausing or resuming the sharing of the app's contacts with the phone's
 * address book when the contacts permission comes and goes.
 */
class AppServiceHelper(val context: Context, val scope: CoroutineScope) : KoinComponent {

    val permissions = ServicePermissions(context)
    val loginManager = AppLoginState(context)
    val appSettings = UpgradeSettings(context)
    val contactsSharing = ContactsSharing(context, appSettings)

    /** Removes the contacts the app shared into the phone's address book. */
    suspend fun clearSharedContacts() {
        val deleted = try {
            context.contentResolver.delete(ContactsContract.RawContacts.CONTENT_URI,
                "${ContactsContract.RawContacts.ACCOUNT_TYPE}=?", arrayOf(AppPrefs.getPhoneAccountType()))
        } catch (e: SecurityException) {
            log.write("Cannot clear shared contacts: $e", 5)
            0
        }
        log.write("Cleared $deleted shared contacts", 4)
    }

    /** After an upgrade: shares the contacts again by syncing the app's accounts, when sharing resumes. */
    suspend fun restoreSharedContacts(resumeSharing: Boolean) {
        if (!resumeSharing) {
            log.write("Contact sharing stays stopped", 4)
            return
        }
        val accounts = AccountManager.get(context).getAccountsByType(AppPrefs.getPhoneAccountType())
        val extras = Bundle()
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true)
        for (account in accounts) {
            ContentResolver.requestSync(account, ContactsContract.AUTHORITY, extras)
        }
        log.write("Restore shared contacts for ${accounts.size} accounts", 4)
    }

    /** The runtime permissions as they are now, and as they were last saved. */
    class ServicePermissions(val context: Context) {

        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        fun isGranted(permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        fun hasPermissions(permissions: List<String>): Boolean = permissions.all { isGranted(it) }

        fun hasContactsPermission(): Boolean =
            hasPermissions(listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS))

        /** Saves whether each required permission is granted, under "permission_granted_<name>". */
        fun savePermissionState() {
            for (permission in RequiredPermissions.all() + Manifest.permission.READ_CONTACTS) {
                AppPrefs.putBoolean(PREFIX + permission, isGranted(permission))
            }
        }

        fun wasGranted(permission: String): Boolean = AppPrefs.getBoolean(PREFIX + permission, false)

        companion object {
            const val PREFIX = "permission_granted_"
        }
    }

    /** The app's settings with whether this run is the first after an upgrade. */
    open class UpgradeSettings(val context: Context) {

        fun currentVersion(): Long = try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (android.os.Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            0L
        }

        /** True when a different version of the app ran last (the start-up flow records the version run). */
        fun isUpgrade(): Boolean {
            val last = AppPrefs.getString(LAST_VERSION_KEY, false) ?: return false
            return last != currentVersion().toString()
        }

        fun getBoolean(key: String, defaultValue: Boolean): Boolean = AppPrefs.getBoolean(key, defaultValue)

        fun putBoolean(key: String, value: Boolean) = AppPrefs.putBoolean(key, value)

        companion object {
            const val LAST_VERSION_KEY = "com.cysadex.cp.SonicNet_724.LastVersionCode"
        }
    }

    /** Whether the app shares its contacts with the phone's address book. */
    class ContactsSharing(val context: Context, val settings: UpgradeSettings) : KoinComponent {

        fun isSharingContacts(): Boolean = settings.getBoolean(SHARING_KEY, false)

        fun getBoolean(key: String, defaultValue: Boolean): Boolean = settings.getBoolean(key, defaultValue)

        fun putBoolean(key: String, value: Boolean) = settings.putBoolean(key, value)

        fun stopSharing() {
            log.write("Stop sharing contacts", 4)
            putBoolean(SHARING_KEY, false)
        }

        /** Shares again if sharing was paused when the permission went. */
        fun resumeSharing() {
            if (getBoolean(PAUSED_KEY, false)) {
                log.write("Resume sharing contacts", 4)
                putBoolean(SHARING_KEY, true)
                putBoolean(PAUSED_KEY, false)
            }
        }

        /** Forgets the mailboxes (accounts) stored on the device. */
        fun resetMailbox() {
            log.write("Reset mailbox", 4)
            get<AccountsManager>().database().getDatabase().delete("mailboxes", null, null)
        }

        companion object {
            const val SHARING_KEY = "SharingContacts"
            const val PAUSED_KEY = "SharingContactsPaused"
        }
    }

    companion object {
        @JvmField
        val log = Logger2(AppServiceHelper::class.java)
    }
}
