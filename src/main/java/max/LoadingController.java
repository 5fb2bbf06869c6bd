package max;

import android.os.Handler;
import android.os.Looper;

/** Loads a screen's data again now, or after a delay on the main thread. */
public final class LoadingController {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    private final Runnable loader;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LoadingController(Runnable loader) {
        this.loader = loader;
    }

    public void refresh() {
        loader.run();
    }

    public void refreshLater(long delayMs) {
        handler.postDelayed(new DelayedTask2(this, 20), delayMs);
    }
}
