/*
 * Single-method run callback, with a shared NoOpRunnable instance whose run does nothing.
 */
package max;

public interface Runnable0 {

    public final class NoOpRunnable implements Runnable0 {
        public static final NoOpRunnable INSTANCE = new NoOpRunnable();

        @Override
        public final void run() {
        }
    }

    void run();
}
