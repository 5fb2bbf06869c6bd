package max;

import com.cysadex.cp.SonicNet_724.R;

import java.io.Serializable;

/**
 * The outcome of one chat request. code is the string resource of the message shown for an error
 * (0 for success); reason is what analytics record.
 */
public final class ResultCode implements Serializable {

    public static final ResultCode SUCCESS = new ResultCode(0, AnalyticsResult.getSuccess());
    public static final ResultCode ERROR_AUTHENTICATION =
            new ResultCode(R.string.im_error_authentication, new AnalyticsResult.Failure("Authentication"));
    public static final ResultCode ERROR_UNABLE_TO_CONTACT_SERVER =
            new ResultCode(R.string.im_error_unable_to_contact_server, new AnalyticsResult.Failure("Unable to contact server"));
    public static final ResultCode ERROR_NO_SERVICE =
            new ResultCode(R.string.im_error_no_service, new AnalyticsResult.Failure("No service"));
    public static final ResultCode ERROR_NO_GROUP_CHAT =
            new ResultCode(R.string.im_error_no_group_chat, new AnalyticsResult.Failure("Not in room"));
    public static final ResultCode ERROR_FILE_TRANSFER =
            new ResultCode(R.string.im_error_file_transfer, new AnalyticsResult.Failure("File transfer"));
    public static final ResultCode ERROR_NOT_SIGNED_IN =
            new ResultCode(R.string.im_error_not_signed_in, new AnalyticsResult.Failure("Not signed in"));
    public static final ResultCode ERROR_INVALID_ADDRESS =
            new ResultCode(R.string.im_error_invalid_address, new AnalyticsResult.Failure("Invalid Jid"));

    /** Media type labels of a message's attachment, as message analytics report them. */
    public static final String NONE = "None";
    public static final String AUDIO = "Audio";
    public static final String VIDEO = "Video";
    public static final String IMAGE = "Image";
    public static final String UNKNOWN = "Unknown";

    public final int code;
    public final transient AnalyticsResult reason;

    public ResultCode(int code, AnalyticsResult reason) {
        this.code = code;
        this.reason = reason;
    }

    /** This outcome as a server request's result: success, unreachable server, or the failure. */
    public ServiceResult getServiceResult() {
        if (isSuccess()) {
            return ServiceResult.SuccessResult.INSTANCE;
        }
        if (this == ERROR_UNABLE_TO_CONTACT_SERVER) {
            return ServiceResult.UnknownHostResult.INSTANCE;
        }
        return new ServiceResult.ErrorResult(reason != null ? reason : code);
    }

    public boolean isSuccess() {
        return code == 0;
    }

    /**
     * The index of this result among the known results, SUCCESS first; what a ResultReceiver is
     * sent. A result that is none of them gives -1.
     */
    public int ordinal() {
        ResultCode[] known = {SUCCESS, ERROR_AUTHENTICATION, ERROR_UNABLE_TO_CONTACT_SERVER, ERROR_NO_SERVICE,
                ERROR_NO_GROUP_CHAT, ERROR_FILE_TRANSFER, ERROR_NOT_SIGNED_IN, ERROR_INVALID_ADDRESS};
        for (int i = 0; i < known.length; i++) {
            if (known[i].code == code) {
                return i;
            }
        }
        return -1;
    }

    /** Keeps the constants unique across an Intent extra's serialization. */
    private Object readResolve() {
        for (ResultCode known : new ResultCode[]{SUCCESS, ERROR_AUTHENTICATION, ERROR_UNABLE_TO_CONTACT_SERVER,
                ERROR_NO_SERVICE, ERROR_NO_GROUP_CHAT, ERROR_FILE_TRANSFER, ERROR_NOT_SIGNED_IN, ERROR_INVALID_ADDRESS}) {
            if (known.code == code) {
                return known;
            }
        }
        return this;
    }

    @Override
    public String toString() {
        return reason == null ? "ResultCode(" + code + ")" : reason.name;
    }
}
