// Stand-in for the meeting SDK's time picker dialog holder (the SDK's own code is not available): only its callback for a chosen time.
package us.zoom.proguard;

import android.widget.TimePicker;

public final class dk0 {
    private dk0() {
    }

    /** Told the hour and minute picked in the dialog. */
    public interface a {
        void a(TimePicker picker, int hour, int minute);
    }
}
