package max;

import android.os.Bundle;

import androidx.core.view.inputmethod.InputConnectionCompat;

/**
 * Content (an image, a GIF …) a keyboard commits into an editor, as the app's listeners take it:
 * adapt() turns a listener into androidx's InputConnectionCompat.OnCommitContentListener.
 */
public final class InputConnectionHelper {
    private InputConnectionHelper() {
    }

    public interface CommitContentListener {
        /** flags: InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION (1); true when handled. */
        boolean onCommitContent(CommittedContent content, int flags, Bundle opts);
    }

    public static InputConnectionCompat.OnCommitContentListener adapt(CommitContentListener listener) {
        return (info, flags, opts) -> listener.onCommitContent(new CommittedContent(info), flags, opts);
    }
}
