package max;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the intents handed to handle() one at a time, in order, on a worker thread of its own (the
 * way an IntentService does, but owned by a running service instead of being one).
 */
public abstract class BaseIntentService {

    public final String name;
    private volatile Handler handler;

    public BaseIntentService(String name) {
        this.name = name;
    }

    /** Called on the worker thread for each intent, in the order they were handed in. */
    public abstract void onHandleIntent(Intent intent);

    public final void handle(Intent intent) {
        worker().sendMessage(Message.obtain(worker(), 0, intent));
    }

    private Handler worker() {
        if (handler == null) {
            synchronized (this) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread("IntentService[" + name + "]");
                    thread.start();
                    Looper looper = thread.getLooper();
                    handler = new Handler(looper) {
                        @Override
                        public void handleMessage(Message msg) {
                            onHandleIntent((Intent) msg.obj);
                        }
                    };
                }
            }
        }
        return handler;
    }
}
