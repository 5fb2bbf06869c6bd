package max

import android.content.Context
import androidx.loader.content.AsyncTaskLoader

/** Loads the newest [pageSize] call history entries off the main thread. */
class HistoryLoader(
    context: Context,
    private val viewModel: CallLogViewModel,
    var pageSize: Int
) : AsyncTaskLoader<List<CallLogEntry>>(context) {

    override fun onStartLoading() {
        forceLoad()
    }

    override fun loadInBackground(): List<CallLogEntry> = viewModel.load(pageSize)
}
