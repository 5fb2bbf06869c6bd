// Stand-in for the meeting SDK's MMContentMessageAnchorInfo, which the host provides.
package com.belrozo.videobox.view.mm;

public class MMContentMessageAnchorInfo {
}
