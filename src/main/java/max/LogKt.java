package max;

/** Logs a message followed by a number (such as a message id). */
public final class LogKt {
    private LogKt() {
    }

    public static void logTo(String message, long value, Logger2 log, int level) {
        log.log(message + value, level);
    }

    /** Joins the parts' string forms, as Kotlin string templates do. */
    public static String format(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
