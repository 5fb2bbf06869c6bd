package max;

import android.app.Activity;

/** What a screen does when the app finds its account gone. */
public abstract class BaseActivityHandler {

    public abstract void handleMissingAccount(Activity activity);
}
