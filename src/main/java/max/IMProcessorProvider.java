package max;

import android.content.Context;

/**
 * Hands the chat service its IMProcessor: one for the signed-in account, made on first use and
 * kept until release (sign-out).
 */
public final class IMProcessorProvider {

    private final Context context;
    private final ImAccount imAccount;
    private IMProcessor processor;

    public IMProcessorProvider(Context context, ImAccount imAccount) {
        this.context = context;
        this.imAccount = imAccount;
    }

    /** The name of the service thread that runs the chat requests. */
    public String getName() {
        return "IMProcessor";
    }

    public synchronized IMProcessor get() {
        if (processor == null) {
            processor = new IMProcessor(context, imAccount);
        }
        return processor;
    }

    /** Signs out and forgets the processor; the next get makes a new one. */
    public synchronized void release() {
        if (processor != null) {
            processor.logout();
            processor = null;
        }
    }
}
