package max

import android.content.Context
import com.cysadex.database.AppDatabase

/**
 * Opens the app's Room database (AppDatabase) from a Context: App calls open() at start-up, so the
 * file is created or checked against the schema before anything queries it.
 */
class DatabaseProvider(private val context: Context) {

    fun open(): AppDatabase {
        val appContext = context.applicationContext ?: context
        AppDatabase.contextProvider = java.util.function.Supplier { appContext }
        val database = AppDatabase.companion.getDatabase()
        // Room opens lazily; touching the writable database creates, migrates or validates it now.
        database.openHelper.writableDatabase
        return database
    }
}
