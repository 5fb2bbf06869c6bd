package max;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A list fragment with a search bar: the search button opens the bar, its close button
 * (ClickDispatcher case 9) closes it, clears the text and leaves search mode.
 */
public abstract class SearchFragmentBase extends Fragment implements TabFragment {
    public SearchBinding binding;
    public SearchEditText searchField;
    private boolean searchActive;

    /** Takes the search views from the fragment's view and wires the open and close buttons. */
    protected void bindSearch(View view, View.OnClickListener closeListener) {
        binding = SearchBinding.bind(view);
        searchField = binding.searchBar.searchInput;
        binding.searchBar.closeButton.setOnClickListener(closeListener);
        binding.searchButton.setOnClickListener(v -> {
            binding.searchBar.searchContainer.setVisibility(View.VISIBLE);
            binding.searchButton.setVisibility(View.GONE);
            setSearchActive(true);
            searchField.requestFocus();
        });
    }

    public boolean isSearchActive() {
        return searchActive;
    }

    @Override
    public void setSearchActive(boolean active) {
        searchActive = active;
    }

    @Override
    public void setSearchMode(boolean active) {
        setSearchActive(active);
    }
}
