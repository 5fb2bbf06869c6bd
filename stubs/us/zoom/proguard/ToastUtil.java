// Stand-in for the meeting SDK's ToastUtil, which the host provides: shows a toast.
package us.zoom.proguard;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context context, int textRes, int duration) {
        if (context != null) {
            Toast.makeText(context, textRes, duration).show();
        }
    }

    public static void show(Context context, CharSequence text, int duration) {
        if (context != null && text != null) {
            Toast.makeText(context, text, duration).show();
        }
    }
    public static void showToast(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }
}
