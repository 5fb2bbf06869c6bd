package max;

/** Logs a message followed by a number (such as a message id). */
public final class LogKt {
    private LogKt() {
    }

    public static void logTo(String message, long value, Logger2 log, int level) {
        log.log(message + value, level);
    }
}
