/*
 * Completion callback that removes its key from the shared PendingRequests.pending and then sets
 * the shared completed flag, whatever result it is given.
 */
package max;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingRequestCallback implements PendingCallback {

    public final String key;
    public final AtomicBoolean completed;

    @Override
    public final void onComplete(Object obj) {
        String key = this.key;
        AtomicBoolean completed = this.completed;
        // Removal comes first, so anyone who sees the flag set also sees the key gone.
        PendingRequests.pending.remove(key);
        completed.set(true);
    }

    public PendingRequestCallback(String key, AtomicBoolean completed) {
        this.key = key;
        this.completed = completed;
    }
}
