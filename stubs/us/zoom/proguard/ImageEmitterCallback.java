// Stand-in for the meeting SDK's ImageEmitterCallback, which the host provides.
package us.zoom.proguard;

public class ImageEmitterCallback {
}
