// Stand-in for a meeting SDK list adapter (a30; its code is not available): b is its item view holder, c the click handler that records the item clicked.
package us.zoom.proguard;

import android.view.View;

public class a30 {
    public static class b {
        public s20 lastClicked;
    }

    public static class c {
        public static void d(b holder, s20 item, View view) {
            holder.lastClicked = item;
        }
    }
}
