package max;

/**
 * Starts string builders for log and display text.
 */
public final class StringBuilderFactory {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start == null ? "" : start);
    }

    /** Logs the text and the value joined, at the given level. */
    public static void logJoined(String text, Object value, Logger2 log, int level) {
        log.log(newBuilder(text).append(value).toString(), level);
    }

    /**
     * The layout of a chat row's layout type: 1 outgoing message, 2 incoming message, 3 incoming
     * message continuing a run, 4 group event, 5 incoming file, 6 outgoing file.
     */
    public static int layoutFor(int layoutType) {
        switch (layoutType) {
            case 1:
                return com.cysadex.cp.SonicNet_724.R.layout.im_log_right;
            case 4:
                return com.cysadex.cp.SonicNet_724.R.layout.im_log_group_event;
            case 5:
            case 6:
                return com.cysadex.cp.SonicNet_724.R.layout.im_log_file;
            default:
                return com.cysadex.cp.SonicNet_724.R.layout.im_log_left;
        }
    }

    /** Logs the text followed by the number at the level. */
    public static void appendAndLog(String text, int value, Logger2 log, int level) {
        log.log(text + value, level);
    }
}
