// Stand-in for a meeting SDK chat view element (n; its code is not available): remembers that the action it waited for finished.
package com.belrozo.videobox.view.mm;

public class n {
    public boolean actionFinished;

    public static void l(n target) {
        target.actionFinished = true;
    }
}
