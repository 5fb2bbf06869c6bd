/*
 * Supplier that creates a new, unstarted HandlerThread on each get call, named through ig.p from
 * the stored int and a fixed ExoPlayer queueing-thread prefix.
 */
package max;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements vz4 {
    public final int labelSuffix;

    public HandlerThreadFactory(int i) {
        this.labelSuffix = i;
    }

    @Override
    public final Object get() {
        int i = this.labelSuffix;
        return new HandlerThread(ig.p(i, "ExoPlayer:MediaCodecQueueingThread:"));
    }
}
