package max;

/** Analytics names of FileTransferHelper's file types. */
public final class TransferTypeNames {
    private TransferTypeNames() {
    }

    public static String nameOf(int type) {
        switch (type) {
            case FileTransferHelper.TYPE_NONE:
                return ResultCode.NONE;
            case FileTransferHelper.TYPE_IMAGE:
                return ResultCode.IMAGE;
            case FileTransferHelper.TYPE_VIDEO:
                return ResultCode.VIDEO;
            case FileTransferHelper.TYPE_AUDIO:
                return ResultCode.AUDIO;
            default:
                return ResultCode.UNKNOWN;
        }
    }
}
