package max;

/** Analytics names of FileTransferHelper's transfer methods. */
public final class TransferMethodNames {
    private TransferMethodNames() {
    }

    public static String nameOf(int method) {
        switch (method) {
            case FileTransferHelper.METHOD_SOCKS5:
                return "SOCKS5";
            case FileTransferHelper.METHOD_IN_BAND:
                return "In-band";
            default:
                return "Unknown";
        }
    }
}
