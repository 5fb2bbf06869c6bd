package max;

import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

/**
 * A yes/no SDK result completed once: the latch opens on completion; consumers queued before that
 * (in pendingConsumers, made on first use) are posted to the UI thread then, later ones at once.
 * Callers hold the future's monitor while they check the latch and queue.
 */
public class DefaultSdkFuture implements SdkFuture<Boolean> {
    public final CountDownLatch latch = new CountDownLatch(1);
    public LinkedList<Consumer<Boolean>> pendingConsumers;
    private Boolean result;

    @Override
    public Boolean get() {
        while (true) {
            try {
                latch.await();
                return result;
            } catch (InterruptedException ignored) {
                // Waits on until the result is there.
            }
        }
    }

    @Override
    public synchronized void thenAccept(Consumer<Boolean> consumer) {
        if (latch.getCount() == 0) {
            UiThread.post(new CompletedFutureCallback(this, consumer));
        } else {
            if (pendingConsumers == null) {
                pendingConsumers = new LinkedList<>();
            }
            pendingConsumers.add(consumer);
        }
    }

    /** Sets the result once; later calls are ignored. */
    public synchronized void complete(Boolean value) {
        if (latch.getCount() == 0) {
            return;
        }
        result = value;
        latch.countDown();
        if (pendingConsumers != null) {
            for (Consumer<Boolean> consumer : pendingConsumers) {
                UiThread.post(new CompletedFutureCallback(this, consumer));
            }
            pendingConsumers = null;
        }
    }
}
