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

    static {
        logger = new LogWriter();
    }
}
