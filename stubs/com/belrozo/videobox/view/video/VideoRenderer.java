// Stand-in for the meeting SDK's VideoRenderer, which the host provides: the GL callbacks a video view's renderer answers and the kinds of renderer, for the SDK parts in this repo.
package com.belrozo.videobox.view.video;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public interface VideoRenderer {
    enum Type {
        Default,
        Preview,
        VEPreview
    }

    void onSurfaceCreated(GL10 gl, EGLConfig config);

    void onSurfaceChanged(GL10 gl, int width, int height);

    void onDrawFrame(GL10 gl);
}
