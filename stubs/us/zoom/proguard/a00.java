// Stand-in for a meeting SDK view (a00) (its code is not available): its click handlers record the last view clicked.
package us.zoom.proguard;

import android.view.View;

public class a00 {
    public View lastClicked;

    public static void l(a00 target, View view) {
        target.lastClicked = view;
    }

    public static void m(a00 target, View view) {
        target.lastClicked = view;
    }
}
