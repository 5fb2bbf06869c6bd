package max;

/** Logs a label followed by a value. */
public final class LogLine {
    private LogLine() {
    }

    public static void logPair(String label, String value, Logger2 log, int level) {
        log.log(label + value, level);
    }
}
