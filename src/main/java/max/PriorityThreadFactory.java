/*
 * Creates named threads that apply an Android process priority from inside the new thread when it
 * starts. The public, mutable name and priority fields are read each time a thread is created.
 */
package max;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {

  public String threadName = "fonts-androidx";
  public int threadPriority = android.os.Process.THREAD_PRIORITY_BACKGROUND;

  @Override
  public final Thread newThread(Runnable runnable) {
    return new PriorityThread(runnable, threadName, threadPriority);
  }

  public static final class PriorityThread extends Thread {

    public final int priority;

    public PriorityThread(Runnable runnable, String name, int priority) {
      super(runnable, name);
      this.priority = priority;
    }

    @Override
    public final void run() {
      // The one-argument setThreadPriority changes the calling thread, so it has to run here on
      // the new thread, before the runnable.
      android.os.Process.setThreadPriority(priority);
      super.run();
    }
  }
}
