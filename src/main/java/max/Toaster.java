package max;

import android.content.Context;

/** Shows short messages to the user as toasts, from any thread. */
public class Toaster extends MessageDisplayer {

    public Toaster(Context context) {
        super(context);
    }

    public void showToast(String message) {
        show(message);
    }
}
