package max;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * dispatch runs work on the supplied executor through WrappedExecutor; only mainExecutor posts to
 * the main looper.
 */
public final class MainThreadDispatcher implements Dispatcher {

  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final Executor mainExecutor =
      new Executor() {
        @Override
        public void execute(Runnable runnable) {
          mainHandler.post(runnable);
        }
      };
  public final WrappedExecutor serialExecutor;

  public MainThreadDispatcher(Executor underlyingExecutor) {
    this.serialExecutor = new WrappedExecutor(underlyingExecutor);
  }

  @Override
  public void dispatch(Runnable runnable) {
    serialExecutor.execute(runnable);
  }
}
