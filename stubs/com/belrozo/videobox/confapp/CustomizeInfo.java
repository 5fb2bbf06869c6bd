// Stand-in for the meeting SDK's CustomizeInfo, which the host provides: only the type, as the SDK parts in this repo name it.
package com.belrozo.videobox.confapp;

public class CustomizeInfo {
}
