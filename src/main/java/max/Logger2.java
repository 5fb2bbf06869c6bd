package max;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's per-class logger. Each instance logs under the simple name of the class it was made
 * for (optionally with an instance id, e.g. a call ID) to android.util.Log; levels are the
 * android.util.Log constants (DEBUG 3, INFO 4, WARN 5, ERROR 6). Every line logged is also
 * announced to {@link #listeners}, which the app uses to persist its diagnostic log.
 */
public class Logger2 {

    /** Notified after every line logged by any Logger2. */
    public static final List<Function0<Unit>> listeners = new CopyOnWriteArrayList<>();

    private static final ThreadLocal<Boolean> notifying = ThreadLocal.withInitial(() -> false);

    /** Android caps tags at 23 characters on older releases. */
    private static final int MAX_TAG_LENGTH = 23;

    public final String name;
    public final String tag;

    public Logger2(Class<?> owner) {
        this(owner.getSimpleName());
    }

    public Logger2(String name) {
        this.name = name;
        this.tag = name.length() > MAX_TAG_LENGTH ? name.substring(0, MAX_TAG_LENGTH) : name;
    }

    /** A logger for one instance of a class, such as a call: lines are prefixed with "[id] ". */
    public Logger2(String name, String instanceId) {
        this(name + "[" + instanceId + "]");
    }

    // ---- level-explicit entry points (level is an android.util.Log constant) ----

    public void log(String message, int level) {
        log(message, level, null);
    }

    public void log(String message, int level, Throwable throwable) {
        String line = tag.equals(name) ? message : "[" + name + "] " + message;
        if (throwable != null) {
            line = line + "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(level, tag, line);
        // A listener that logs does not set off the listeners again.
        if (notifying.get()) {
            return;
        }
        notifying.set(true);
        try {
            for (Function0<Unit> listener : listeners) {
                listener.invoke();
            }
        } finally {
            notifying.set(false);
        }
    }

    public void log(String message) {
        log(message, Log.INFO);
    }

    /** Logs at INFO a message built only when the line is logged. */
    public void log(Function0<String> message) {
        log(message.invoke(), Log.INFO);
    }

    public void write(String message, int level) {
        log(message, level);
    }

    public void write(String message) {
        log(message, Log.INFO);
    }

    public void print(String message, int level) {
        log(message, level);
    }

    public void logAtLevel(String message, int level) {
        log(message, level);
    }

    // ---- fixed-level entry points ----

    public void verbose() {
        // Logs the name of the calling method: used to trace entry into a method.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String method = stack.length > 1 ? stack[1].getMethodName() : "?";
        log(method, Log.VERBOSE);
    }

    public void debug(String message, int level) {
        log(message, level);
    }

    public void debug(String message) {
        log(message, Log.DEBUG);
    }

    public void d(String message) {
        log(message, Log.DEBUG);
    }

    /** Logs at DEBUG a message built only when the line is logged. */
    public void d(Function0<String> message) {
        log(message.invoke(), Log.DEBUG);
    }

    public void d(String message, int level) {
        log(message, level);
    }

    /** Logs at ERROR a message built only when the line is logged. */
    public void e(Function0<String> message) {
        log(message.invoke(), Log.ERROR);
    }

    public void e(String message, Throwable throwable) {
        log(message, Log.ERROR, throwable);
    }

    public void info(String message) {
        log(message, Log.INFO);
    }

    public void i(String message) {
        log(message, Log.INFO);
    }

    public void logLine(String message) {
        log(message, Log.INFO);
    }

    /** Lines that must always be in the log, such as app start and stop. */
    public void important(String message) {
        log(message, Log.WARN);
    }

    public void warning(String message) {
        log(message, Log.WARN);
    }

    public void w(String message) {
        log(message, Log.WARN);
    }

    public void error(String message) {
        log(message, Log.ERROR);
    }

    public void error(String message, Throwable throwable) {
        log(message, Log.ERROR, throwable);
    }

    public void logException(String message, Throwable throwable) {
        log(message, Log.ERROR, throwable);
    }

    public void logError(String message, Throwable throwable) {
        log(message, Log.ERROR, throwable);
    }

    /** Something the user did (clicked, selected, entered). */
    public void userAction(String message) {
        log("User action: " + message, Log.INFO);
    }

    public void logUserAction(String message) {
        userAction(message);
    }

    public void logAction(String message) {
        userAction(message);
    }

    // ---- intents ----

    public void logIntent(Intent intent) {
        logIntentDetails("Intent", intent, false);
    }

    /**
     * Logs the message with the intent's action, component and flags. The extras' keys are always
     * listed; their values only when withValues is true (values may hold numbers or addresses).
     */
    public void logIntentDetails(String message, Intent intent, boolean withValues) {
        log(message + ": " + describe(intent, withValues), Log.INFO);
    }

    public void writeIntent(String message, Intent intent, boolean withValues) {
        logIntentDetails(message, intent, withValues);
    }

    public static String describe(Intent intent, boolean withValues) {
        if (intent == null) {
            return "null intent";
        }
        StringBuilder text = new StringBuilder("Intent { act=").append(intent.getAction());
        if (intent.getComponent() != null) {
            text.append(" cmp=").append(intent.getComponent().flattenToShortString());
        }
        text.append(" flg=0x").append(Integer.toHexString(intent.getFlags()));
        Bundle extras = intent.getExtras();
        if (extras != null && !extras.isEmpty()) {
            text.append(" extras={");
            boolean first = true;
            for (String key : extras.keySet()) {
                if (!first) text.append(", ");
                first = false;
                text.append(key);
                if (withValues) {
                    text.append('=').append(extras.get(key));
                }
            }
            text.append('}');
        }
        return text.append(" }").toString();
    }

    /** Something the user did, as the click handlers name it (same as userAction). */
    public void logEvent(String message) {
        userAction(message);
    }

    /** An info line (the recipient lists' name for it). */
    public void logMessage(String message) {
        info(message);
    }
}
