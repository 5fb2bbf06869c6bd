// Stand-in for a meeting SDK view (b80) (its code is not available): its click handlers record the last view clicked.
package us.zoom.proguard;

import android.view.View;

public class b80 {
    public View lastClicked;

    public static void k(b80 target, View view) {
        target.lastClicked = view;
    }

    public static void l(b80 target, View view) {
        target.lastClicked = view;
    }

    public static void m(b80 target, View view) {
        target.lastClicked = view;
    }

    public int lastValue;

    public static void n(b80 target, int value) {
        target.lastValue = value;
    }
}
