package max

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A store of values in its own preferences file, named by [getRepositoryName]. Each put or remove
 * is applied at once; a true flag writes it to disk before returning, and [save] does the same
 * for everything put so far.
 */
abstract class PrefsEditors : KoinComponent {
    abstract fun getRepositoryName(): String

    private val prefs: SharedPreferences by lazy {
        get<Context>().getSharedPreferences(getRepositoryName(), Context.MODE_PRIVATE)
    }

    private fun write(saveNow: Boolean, change: SharedPreferences.Editor.() -> Unit) {
        val editor = prefs.edit().apply(change)
        if (saveNow) editor.commit() else editor.apply()
    }

    fun putLong(key: String, value: Long) = write(false) { putLong(key, value) }

    fun putString(key: String, value: String?, saveNow: Boolean) = write(saveNow) { putString(key, value) }

    fun removeKey(key: String, saveNow: Boolean) = write(saveNow) { remove(key) }

    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun save() = write(true) {}

    companion object {
        /** A settings store's string, null when it is missing. */
        @JvmStatic
        fun getString(prefs: SharedPreferences, key: String): String? = prefs.getString(key, null)
    }
}
