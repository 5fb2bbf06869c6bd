package max;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A receiver that a screen registers with a Context it gives. By default each broadcast it
 * receives is handed to onAction.
 */
public abstract class ContextBroadcastReceiver extends BroadcastReceiver {

    public void onAction(Context context, Intent intent) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        onAction(context, intent);
    }

    public abstract void register(Context context);

    public abstract void unregister(Context context);
}
