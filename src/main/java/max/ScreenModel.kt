package max

import android.content.ContentValues

/**
 * The state the message lists show under: the list filter picked by the user, handed to the
 * lists as content values (null when none is picked).
 */
class ScreenModel {
    @Volatile
    var filter: ContentValues? = null

    fun toContentValues(): ContentValues? = filter?.let { ContentValues(it) }
}
