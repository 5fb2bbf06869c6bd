/*
 * Contract for a ListView-backed popup that can be shown, checked for visibility and dismissed.
 */
package max;

import android.widget.ListView;

public interface ListPopup {

    ListView getListView();

    boolean isShowing();

    void show();

    void dismiss();
}
