// Stand-in for the meeting SDK's MMSessionFilesFragment, which the host provides: a chat's shared files. p() is a click handler: it records the last view clicked.
package com.belrozo.videobox.view.mm;

import android.view.View;

import androidx.fragment.app.Fragment;

public class MMSessionFilesFragment extends Fragment {
    public View lastClicked;

    public static void p(MMSessionFilesFragment fragment, View view) {
        fragment.lastClicked = view;
    }
}
