// Stand-in for a meeting SDK dialog fragment b9 (the SDK's own code is not available): its button handler closes the dialog.
package us.zoom.proguard;

import android.content.DialogInterface;

public class b9 {
    public static void q(b9 fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
