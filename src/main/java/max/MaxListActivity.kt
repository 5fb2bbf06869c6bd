package max

import android.widget.ListAdapter
import android.widget.ListView

/**
 * A MaxBaseActivity whose content holds a ListView with the id android.R.id.list, like the
 * platform's ListActivity.
 */
abstract class MaxListActivity : MaxBaseActivity() {

    private var list: ListView? = null

    /** The list in the content view; found on first use. */
    val listView: ListView
        get() {
            ensureList()
            return list!!
        }

    /**
     * Finds the content's ListView. Throws if the content has no view with id android.R.id.list,
     * which is a layout error.
     */
    fun ensureList() {
        if (list == null) {
            list = findViewById(android.R.id.list)
                ?: throw IllegalStateException("Content has no ListView with id android.R.id.list")
        }
    }

    var listAdapter: ListAdapter?
        get() = listView.adapter
        set(value) {
            listView.adapter = value
        }
}
