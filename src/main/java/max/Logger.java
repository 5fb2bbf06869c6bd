/*
 * A logging facade with one lazily created shared instance and an Android implementation.
 * AndroidLogger uses android.util.Log priority numbers: 3 debug, 4 info, 5 warn, 6 error. A
 * message passes when the logger's level is at or below the priority of its method.
 */
package max;

import android.util.Log;

public abstract class Logger {
  public static Logger instance;

  /**
   * Synchronized so that concurrent first callers create one instance. The default level 3 lets
   * every method through. Because the field is public, code can replace the instance.
   */
  public static synchronized Logger getInstance() {
    if (instance == null) {
      int level = 3;
      instance = new AndroidLogger(level);
    }
    return instance;
  }

  /**
   * Prefixes "WM-" and keeps at most the first 20 characters of the name, so a tag never exceeds
   * 23 characters: "Scheduler" gives "WM-Scheduler".
   */
  public static String createTag(String name) {
    int nameLength = name.length();
    StringBuilder tag = new StringBuilder(23);
    tag.append("WM-");
    if (nameLength >= 20) tag.append(name.substring(0, 20));
    else tag.append(name);
    return tag.toString();
  }

  public abstract void debug(String tag, String message, Throwable... throwables);

  public abstract void error(String tag, String message, Throwable... throwables);

  public abstract void info(String tag, String message, Throwable... throwables);

  public abstract void warn(String tag, String message, Throwable... throwables);

  public static final class AndroidLogger extends Logger {
    public int level;

    public AndroidLogger(int level) {
      this.level = level;
    }

    @Override
    public final void debug(String tag, String message, Throwable... throwables) {
      // Only the first throwable is logged, and the rest are ignored. At level 5, for example,
      // debug and info calls log nothing.
      if (this.level <= 3)
        if (throwables.length >= 1) Log.d(tag, message, throwables[0]);
        else Log.d(tag, message);
    }

    @Override
    public final void error(String tag, String message, Throwable... throwables) {
      if (this.level <= 6)
        if (throwables.length >= 1) Log.e(tag, message, throwables[0]);
        else Log.e(tag, message);
    }

    @Override
    public final void info(String tag, String message, Throwable... throwables) {
      if (this.level <= 4)
        if (throwables.length >= 1) Log.i(tag, message, throwables[0]);
        else Log.i(tag, message);
    }

    @Override
    public final void warn(String tag, String message, Throwable... throwables) {
      if (this.level <= 5)
        if (throwables.length >= 1) Log.w(tag, message, throwables[0]);
        else Log.w(tag, message);
    }
  }
}
