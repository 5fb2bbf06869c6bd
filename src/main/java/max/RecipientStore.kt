package max

import org.json.JSONArray
import org.json.JSONException

/**
 * Reads back the recipients an address bar kept in the preferences under its name (a JSON array
 * of {name, im, sms}, as ContactsBarFragment.persistRecipients writes it).
 */
class RecipientStore {

    /** The stored recipients, or null when none are stored (or the stored text is not readable). */
    fun load(name: String): List<Recipient>? {
        val json = AppPrefs.getString(name, false) ?: return null
        return try {
            val array = JSONArray(json)
            (0 until array.length()).map { i ->
                val item = array.getJSONObject(i)
                Recipient(if (item.isNull("name")) null else item.getString("name"), item.getString("im"), item.optBoolean("sms"), null)
            }
        } catch (e: JSONException) {
            L.log("Stored recipients under $name are not readable", 6)
            null
        }
    }

    companion object {
        @JvmField
        val L = Logger2(RecipientStore::class.java)
    }
}
