// Stand-in for the meeting SDK's MMMessageItem, which the host provides: the UI item of one chat message, with the fields the SDK parts in this repo read.
package com.belrozo.videobox.view.mm;

public class MMMessageItem {
    public String sessionId;
    public String messageId;
    public long serverSideTime;
    public boolean linkingDisabled;

    public boolean isLinkingDisabled() {
        return linkingDisabled;
    }
}
