// Stand-in for a meeting SDK view (k60) (its code is not available): its click handlers record the last view clicked.
package us.zoom.proguard;

import android.view.View;

public class k60 {
    public View lastClicked;

    public static void k(k60 target, View view) {
        target.lastClicked = view;
    }
}
