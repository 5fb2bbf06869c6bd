// Stand-in for the meeting SDK's ZoomURLCallback, which the host provides: only the type, as the SDK parts in this repo name it.
package us.zoom.proguard;

public class ZoomURLCallback {
}
