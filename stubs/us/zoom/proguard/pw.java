// Stand-in for a meeting SDK view (pw) (its code is not available): its click handlers record the last view clicked.
package us.zoom.proguard;

import android.view.View;

public class pw {
    public View lastClicked;

    public static void l(pw target, View view) {
        target.lastClicked = view;
    }

    public static void m(pw target, View view) {
        target.lastClicked = view;
    }
}
