// Stand-in for the meeting SDK's CustomizeInfo, which the host provides.
package com.belrozo.videobox.confapp;

public class CustomizeInfo {
}
