// Stand-in for the meeting SDK's listener for the own camera's rotation, which the host provides, for the SDK parts in this repo.
package us.zoom.proguard;

public interface VideoRotationListener {
    void onMyVideoRotationChanged(int rotation);
}
