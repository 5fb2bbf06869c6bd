package max

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.cysadex.cp.SonicNet_724.R

/** The views of the search toolbar (search_toolbar): its container, back button and search field. */
class SearchToolbarBinding(val container: View, val backButton: ImageView, val searchText: EditText) {
    companion object {
        /** Binds a search toolbar; throws naming the first missing view. */
        @JvmStatic
        fun bind(view: View): SearchToolbarBinding {
            val backButton = view.findViewById<ImageView>(R.id.search_toolbar_back)
                ?: throw missing(view, R.id.search_toolbar_back)
            val searchText = view.findViewById<EditText>(R.id.search_toolbar_text)
                ?: throw missing(view, R.id.search_toolbar_text)
            return SearchToolbarBinding(view, backButton, searchText)
        }

        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
