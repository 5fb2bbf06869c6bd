/*
 * Implements WorkManager's TaskExecutor with two executors. The main-thread executor posts each
 * runnable to a Handler bound to the main Looper. The serial executor wraps the executor passed to
 * the constructor in a SerialExecutorImpl, so tasks submitted through executeOnTaskThread run one
 * after another on it.
 */
package max;

import androidx.work.impl.utils.SerialExecutorImpl;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadDispatcher implements TaskExecutor {

  /**
   * The Handler is bound to the main Looper, so posted runnables run on the main thread whichever
   * thread calls execute.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final Executor mainExecutor =
      new Executor() {
        @Override
        public void execute(Runnable runnable) {
          mainHandler.post(runnable);
        }
      };
  public final SerialExecutorImpl serialExecutor;

  public MainThreadDispatcher(Executor underlyingExecutor) {
    this.serialExecutor = new SerialExecutorImpl(underlyingExecutor);
  }

  @Override
  public void executeOnTaskThread(Runnable runnable) {
    serialExecutor.execute(runnable);
  }

  @Override
  public Executor getMainThreadExecutor() {
    return mainExecutor;
  }

  @Override
  public SerialExecutorImpl getSerialTaskExecutor() {
    return serialExecutor;
  }
}
