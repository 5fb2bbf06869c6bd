// Stand-in for a meeting SDK view (bq) (its code is not available): its click handlers record the last view clicked.
package us.zoom.proguard;

import android.view.View;

public class bq {
    public View lastClicked;

    public static void k(bq target, View view) {
        target.lastClicked = view;
    }

    public static void m(bq target, View view) {
        target.lastClicked = view;
    }
}
