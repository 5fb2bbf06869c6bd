// Stand-in for the meeting SDK's context menu (us.zoom.proguard.y81), which the host provides: only its item-click callback a.
package us.zoom.proguard;

import android.view.View;

public class y81 {
    public interface a {
        void onContextMenuClick(View view, int position);
    }
}
