// Stand-in for the meeting SDK's dialog helper zh0 (the SDK's own code is not available): its button handler closes the dialog.
package us.zoom.proguard;

import android.content.DialogInterface;

public final class zh0 {
    private zh0() {
    }

    public static void k(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
