// Stand-in for the meeting SDK's KillConfCallback, which the host provides.
package us.zoom.proguard;

public class KillConfCallback {
}
