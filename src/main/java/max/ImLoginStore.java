package max;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * The last chat error to tell the user about (a string resource, 0 for none). show keeps it and
 * shows it as a toast; the sign-in screen reads it back.
 */
public final class ImLoginStore {

    private final Context context;
    private volatile int lastError;

    public ImLoginStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void show(int messageRes) {
        lastError = messageRes;
        if (messageRes == 0) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show());
    }

    public int getLastError() {
        return lastError;
    }

    public void clear() {
        lastError = 0;
    }
}
