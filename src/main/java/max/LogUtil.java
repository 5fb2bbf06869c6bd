package max;

/** Logs three parts joined into one line. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void logJoined(String first, String second, String third, Logger2 log, int level) {
        log.log(first + second + third, level);
    }
}
