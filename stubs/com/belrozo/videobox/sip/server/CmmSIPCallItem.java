// Stand-in for the meeting SDK's CmmSIPCallItem, which the host provides.
package com.belrozo.videobox.sip.server;

public class CmmSIPCallItem {
}
