// Stand-in for the meeting SDK's ZoomURLCallback, which the host provides.
package us.zoom.proguard;

public class ZoomURLCallback {
}
