// Stand-in for the meeting SDK's CmmSIPCallItem, which the host provides: only the type, as the SDK parts in this repo name it.
package com.belrozo.videobox.sip.server;

public class CmmSIPCallItem {
}
