package max;

import android.view.View;

import com.cysadex.cp.SonicNet_724.R;

/**
 * The views of a searchable list's header (layout contact_search): the search bar (hidden until
 * the search button is pressed) and the search button.
 */
public final class SearchBinding {
    public final View root;
    public final SearchBar searchBar;
    public final View searchButton;

    /** The search bar: its container, text field and close button. */
    public static final class SearchBar {
        public final View searchContainer;
        public final SearchEditText searchInput;
        public final View closeButton;

        public SearchBar(View searchContainer, SearchEditText searchInput, View closeButton) {
            this.searchContainer = searchContainer;
            this.searchInput = searchInput;
            this.closeButton = closeButton;
        }
    }

    public SearchBinding(View root, SearchBar searchBar, View searchButton) {
        this.root = root;
        this.searchBar = searchBar;
        this.searchButton = searchButton;
    }

    public static SearchBinding bind(View root) {
        SearchBar bar = new SearchBar(root.findViewById(R.id.searchContainer),
                (SearchEditText) root.findViewById(R.id.searchInput), root.findViewById(R.id.searchClose));
        return new SearchBinding(root, bar, root.findViewById(R.id.searchButton));
    }
}
