/*
 * Offers two shared executors: direct runs each task synchronously on the calling thread, while
 * mainThread hands tasks to Glide's postOnUiThread.
 */
package max;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor direct = new Executor() {
        @Override // java.util.concurrent.Executor
        public final void execute(Runnable runnable) {
            runnable.run();
        }
    };
    public static final Executor mainThread = new Executor() {
        @Override // java.util.concurrent.Executor
        public final void execute(Runnable runnable) {
            com.bumptech.glide.util.Util.postOnUiThread(runnable);
        }
    };
}
