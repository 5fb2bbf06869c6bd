/*
 * A Callable that loads a Lottie composition synchronously from a raw resource id, keyed by name.
 * It uses the weakly held context while it is still reachable and falls back to the application
 * context once that context has been collected.
 */
package max;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class ContextLookupTask implements Callable {
    public final WeakReference contextRef;
    public final Context appContext;
    public final int id;
    public final String name;

    @Override
    public final Object call() {
        Context context = (Context) contextRef.get();
        if (context == null) {
            context = appContext;
        }
        Object result = com.airbnb.lottie.LottieCompositionFactory.fromRawResSync(context, this.id, this.name);
        return result;
    }

    public ContextLookupTask(WeakReference contextRef, Context appContext, int id, String name) {
        this.contextRef = contextRef;
        this.appContext = appContext;
        this.id = id;
        this.name = name;
    }
}
