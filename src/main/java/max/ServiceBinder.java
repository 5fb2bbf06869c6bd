/*
 * Wraps Android service binding and unbinding. bindServiceCompat uses the executor-taking
 * bindService on API 29 and later when an executor is given, and the classic overload otherwise.
 * unbind first looks the connection up in connections and unbinds the mapped connection, removing
 * the entry even if that fails; other connections are unbound as passed. In both paths unbind
 * errors from the system are swallowed.
 */
package max;

import com.google.android.gms.common.internal.zzt;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ServiceBinder {
    public static volatile ServiceBinder instance;
    public static final Object lock = new Object();
    /**
     * Maps a caller's connection to the connection that is passed to unbindService in its place.
     */
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

    public static final boolean bindServiceCompat(Context context, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            return context.bindService(intent, i, executor, serviceConnection);
        }
        return context.bindService(intent, serviceConnection, i);
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        // zzt instances skip the map lookup and are unbound as passed.
        if (!(serviceConnection instanceof zzt) && this.connections.containsKey(serviceConnection)) {
            try {
                ServiceConnection registered = this.connections.get(serviceConnection);
                try {
                    context.unbindService(registered);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                }
            } finally {
                // Runs even if get or unbindService throws something not caught above, so the
                // entry never outlives an unbind attempt.
                this.connections.remove(serviceConnection);
            }
            return;
        }
        try {
            // Android throws IllegalArgumentException for a connection that is not bound; that and
            // the other two exceptions are ignored.
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException unused) {
        } catch (IllegalStateException unused2) {
        } catch (NoSuchElementException unused3) {
        }
    }
}
