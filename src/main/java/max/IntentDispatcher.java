package max;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** Sends the app's intents to the receivers registered inside the process. */
public class IntentDispatcher {
    private final LocalBroadcastManager manager;

    public IntentDispatcher(Context context) {
        this.manager = LocalBroadcastManager.getInstance(context);
    }

    public void dispatch(Intent intent) {
        this.manager.sendBroadcast(intent);
    }
}
