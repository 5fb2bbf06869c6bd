// Stand-in for a meeting SDK time picker dialog (na; its code is not available): keeps the time the user set.
package us.zoom.proguard;

import android.widget.TimePicker;

public class na {
    public int hour;
    public int minute;

    public static void m(na target, TimePicker picker, int hour, int minute) {
        target.hour = hour;
        target.minute = minute;
    }
}
