// Stand-in for the meeting SDK's ConfResourceReleasable, which the host provides: what frees its resources when the meeting ends.
package us.zoom.proguard;

public interface ConfResourceReleasable {
    void releaseConfResource();
}
