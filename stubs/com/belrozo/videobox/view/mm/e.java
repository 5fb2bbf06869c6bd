// Stand-in for a meeting SDK chat view (e) (its code is not available): its click handler records the last view clicked.
package com.belrozo.videobox.view.mm;

import android.view.View;

public class e {
    public View lastClicked;

    public static void e(e target, View view) {
        target.lastClicked = view;
    }

    public static void a(e target, View view) {
        target.lastClicked = view;
    }
}
