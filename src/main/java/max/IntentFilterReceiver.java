/*
 * Broadcast receiver base whose filter comes from a chain that subclasses may override at any
 * link: createIntentFilter calls createFilter, which calls intentFilter, which throws unless it is
 * overridden. register adds the receiver twice with the same filter, once as a non-exported
 * context receiver and once with the in-process LocalBroadcastManager, and unregister removes
 * both. The context held between those two calls marks the receiver as registered.
 */
package max;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import org.koin.core.context.GlobalContext;

/**
 * A receiver that says its own filter (createFilter or createIntentFilter) and registers itself
 * for the app's own broadcasts with the application context.
 */
public abstract class IntentFilterReceiver extends BroadcastReceiver {
    private Context registeredWith;

    public IntentFilter intentFilter() {
        throw new IllegalStateException(getClass().getName() + " names no intent filter");
    }

    public IntentFilter createFilter() {
        return intentFilter();
    }

    public IntentFilter createIntentFilter() {
        return createFilter();
    }

    public final void register() {
        // This form uses the Context that Koin holds, so Koin must already be started.
        register(GlobalContext.INSTANCE.get().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public final synchronized void register(Context context) {
        // A second register before unregister is ignored, so the receiver is not added twice.
        if (registeredWith != null) {
            return;
        }
        registeredWith = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ContextCompat.registerReceiver(registeredWith, this, createIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
        // The app's views also send through TaskScheduler (in-process broadcasts): heard here too.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(registeredWith).registerReceiver(this, createIntentFilter());
    }

    public final synchronized void unregister() {
        if (registeredWith != null) {
            registeredWith.unregisterReceiver(this);
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(registeredWith).unregisterReceiver(this);
            registeredWith = null;
        }
    }
}
