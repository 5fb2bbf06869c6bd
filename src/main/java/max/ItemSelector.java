package max;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/** Keeps which one of a list of items is chosen; the choice can be observed. */
public class ItemSelector {

    /** One choice: its id and the text shown for it. */
    public static final class SelectionItem {
        public final String id;
        public final String label;

        public SelectionItem(String id, String label) {
            this.id = id;
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    private final MutableLiveData<SelectionItem> selected = new MutableLiveData<>();

    public void select(SelectionItem item) {
        selected.setValue(item);
    }

    public LiveData<SelectionItem> getSelected() {
        return selected;
    }
}
