// Stand-in for the meeting SDK's fragment class com.belrozo.videobox.fragment.h (an SDK screen
// whose views' clicks the app's dispatchers hand on through m and o). Keeps the last view clicked.
package com.belrozo.videobox.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public class h extends Fragment {
    private View lastClicked;
    private int clicks;

    public static void m(h fragment, View view) {
        fragment.onViewClicked(view);
    }

    public static void o(h fragment, View view) {
        fragment.onViewClicked(view);
    }

    private void onViewClicked(View view) {
        lastClicked = view;
        clicks++;
    }

    public View getLastClicked() {
        return lastClicked;
    }

    public int getClicks() {
        return clicks;
    }
}
