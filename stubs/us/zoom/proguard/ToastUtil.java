// Stand-in for the meeting SDK's ToastUtil, which the host provides: shows a toast.
package us.zoom.proguard;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context context, CharSequence text, int duration) {
        if (context != null && text != null) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
