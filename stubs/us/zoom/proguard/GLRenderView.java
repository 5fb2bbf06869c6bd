// Stand-in for the meeting SDK's GLRenderView, which the host provides: what a GL video view (surface or texture) offers the SDK parts in this repo; GLSurfaceView already has these methods.
package us.zoom.proguard;

public interface GLRenderView {
    void onPause();

    void onResume();

    void setRenderMode(int renderMode);

    void requestRender();

    void queueEvent(Runnable runnable);
}
