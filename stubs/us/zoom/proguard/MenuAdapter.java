// Stand-in for the meeting SDK's MenuAdapter, which the host provides: only its item listener, which the SDK parts in this repo implement.
package us.zoom.proguard;

import android.view.View;

public class MenuAdapter {
    public interface OnItemSelectListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }
}
