package max;

import java.util.Objects;

public final class LogHelper  {

    public static LogWriter logger;

    public static void logError(String message, Throwable throwable) {
        logger.log(message, throwable);
    }

    /**
     * Only checks the logger, which the static initializer sets; the field is public and
     * non-final, so it can be replaced.
     */
    public static void ensureInitialized() {
        Objects.requireNonNull(logger);
    }

    public static void logInfo(String message) {
        logger.log(message, null);
    }

    /** Logs the two parts joined, at the given level. */
    public static void logConcat(String first, String second, Logger2 log, int level) {
        log.log(first + second, level);
    }

    /** Logs the two parts joined, at INFO. */
    /** As logConcat: the two parts logged as one line at level. */
    public static void logAppended(String first, String second, Logger2 log, int level) {
        logConcat(first, second, log, level);
    }

    public static void logConcat(String first, String second, Logger2 log) {
        logConcat(first, second, log, 4);
    }

    /** Logs the text after the prefix, at INFO. */
    public static void logWithPrefix(String prefix, String text, Logger2 log) {
        logConcat(prefix, text, log, 4);
    }

    static {
        logger = new LogWriter();
    }
}
