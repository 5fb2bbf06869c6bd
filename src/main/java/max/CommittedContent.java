package max;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/** Content a keyboard committed: impl is androidx's description of it (URI, MIME types, link). */
public final class CommittedContent {
    public final InputContentInfoCompat impl;

    public CommittedContent(InputContentInfoCompat impl) {
        this.impl = impl;
    }
}
