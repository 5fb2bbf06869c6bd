// Stand-in for the meeting SDK's conference dialog handler og1 (the SDK's own code is not available): its button handler closes the dialog.
package us.zoom.proguard;

import android.content.DialogInterface;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

public final class og1 {
    private og1() {
    }

    public static void b(IDefaultConfContext context, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
