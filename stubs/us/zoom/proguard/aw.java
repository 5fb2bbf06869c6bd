// Stand-in for the meeting SDK's listener told that an action finished, with nothing to pass on (the SDK's own code is not available).
package us.zoom.proguard;

public interface aw {
    void a();
}
