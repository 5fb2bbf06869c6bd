// Stand-in for the meeting SDK's ListenerBase, which the host provides: the marker base of its listener interfaces.
package us.zoom.proguard;

public interface ListenerBase {
}
