// Stand-in for the meeting SDK's ZoomFile, which the host provides.
package com.belrozo.videobox.ptapp.mm;

public class ZoomFile {
}
