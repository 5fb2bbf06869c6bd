// Stand-in for the meeting SDK's ZoomFile, which the host provides: only the type, as the SDK parts in this repo name it.
package com.belrozo.videobox.ptapp.mm;

public class ZoomFile {
}
