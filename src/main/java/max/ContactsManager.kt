package max

import com.cysadex.database.AppDatabase

/** What screens change about the contacts: favourite marks, and turning the phone book sync on. */
class ContactsManager(
    private val database: AppDatabase,
    private val featureFlags: FeatureFlags,
    private val settings: Settings
) {
    fun setFavourite(displayContactId: String, isFavourite: Boolean) {
        database.displayContactDao().setFavourite(displayContactId, isFavourite)
    }

    /** The app's contacts are copied into the phone book from now on; its copies are checked first. */
    fun enableNativeSync() {
        featureFlags.setNativeContactSyncEnabled(true)
        settings.setNeedsRefresh(true)
    }
}
