// Stand-in for the meeting SDK's MMRemindersFragment, which the host provides: the reminders list. u() is its file context-menu step: it keeps the chosen action with the message and file it was for.
package com.belrozo.videobox.view.mm;

import android.view.View;

import androidx.fragment.app.Fragment;

import us.zoom.proguard.c20;

public class MMRemindersFragment extends Fragment {
    private int lastAction = -1;
    private MMMessageItem lastMessage;
    private MMZoomFile lastFile;

    public static void u(c20 menu, MMRemindersFragment fragment, MMMessageItem message, MMZoomFile file, View view, int position) {
        fragment.lastAction = menu.getActionAt(position);
        fragment.lastMessage = message;
        fragment.lastFile = file;
    }

    public int getLastAction() {
        return lastAction;
    }

    public MMMessageItem getLastMessage() {
        return lastMessage;
    }

    public MMZoomFile getLastFile() {
        return lastFile;
    }

    public View lastClicked;

    public static void w(MMRemindersFragment fragment, View view) {
        fragment.lastClicked = view;
    }

    private View clickedView;

    /** A click on one of the reminders list's views: the view is kept. */
    public static void n(MMRemindersFragment fragment, View view) {
        fragment.clickedView = view;
    }

    public View getClickedView() {
        return clickedView;
    }
}
