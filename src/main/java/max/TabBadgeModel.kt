package max

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cysadex.im.IMProvider

/**
 * The count of chat messages received and not yet seen (acked 0), for the chat tab's badge. It is
 * counted again whenever the chat store changes.
 */
class TabBadgeModel(private val context: Context, @JvmField val imHelper: ImHelper) {

    private val liveCount = MutableLiveData(0)

    val unreadCountLiveData: LiveData<Int> = liveCount

    val unreadCount: Int
        get() = liveCount.value ?: 0

    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            refresh()
        }
    }

    init {
        context.contentResolver.registerContentObserver(IMProvider.MESSAGES_URI, true, observer)
        refresh()
    }

    /** Counts the unseen received messages again. */
    fun refresh() {
        val count = context.contentResolver.query(IMProvider.MESSAGES_URI, arrayOf("_id"),
            "dir = ? AND acked = ?", arrayOf("0", "0"), null)?.use { it.count } ?: 0
        liveCount.postValue(count)
    }
}
