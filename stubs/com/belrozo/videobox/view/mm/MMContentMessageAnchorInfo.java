// Stand-in for the meeting SDK's MMContentMessageAnchorInfo, which the host provides: only the type, as the SDK parts in this repo name it.
package com.belrozo.videobox.view.mm;

public class MMContentMessageAnchorInfo {
}
