// Stand-in for the meeting SDK's GLTextureView, which the host provides: a TextureView with GLSurfaceView's set-up API. It keeps the EGL factories, renderer and render mode it is given, queues GL events and counts render requests; it runs no GL thread of its own.
package com.belrozo.videobox.conference.model.render;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public class GLTextureView extends TextureView {
    public interface Renderer {
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        void onDrawFrame(GL10 gl);
    }

    public interface EGLConfigChooser {
        EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);
    }

    public interface EGLContextFactory {
        EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig);

        void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context);
    }

    public interface EGLWindowSurfaceFactory {
        EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow);

        void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface);
    }

    private Renderer renderer;
    private EGLConfigChooser configChooser;
    private EGLContextFactory contextFactory;
    private EGLWindowSurfaceFactory windowSurfaceFactory;
    private boolean preserveEGLContextOnPause;
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private boolean paused;
    private int renderRequests;
    private final List<Runnable> queuedEvents = new ArrayList<>();

    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike GLSurfaceView, whose setRenderer throws once a renderer has been set and then starts
     * its GL thread, this one only replaces the renderer, so it may be called again and no
     * renderer callback ever runs.
     */
    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    public Renderer getRenderer() {
        return renderer;
    }

    public void setEGLConfigChooser(EGLConfigChooser chooser) {
        configChooser = chooser;
    }

    public void setEGLContextFactory(EGLContextFactory factory) {
        contextFactory = factory;
    }

    public void setEGLWindowSurfaceFactory(EGLWindowSurfaceFactory factory) {
        windowSurfaceFactory = factory;
    }

    public void setPreserveEGLContextOnPause(boolean preserve) {
        preserveEGLContextOnPause = preserve;
    }

    public boolean getPreserveEGLContextOnPause() {
        return preserveEGLContextOnPause;
    }

    /**
     * Any int is kept here, while GLSurfaceView rejects a mode other than RENDERMODE_WHEN_DIRTY or
     * RENDERMODE_CONTINUOUSLY with IllegalArgumentException.
     */
    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public void requestRender() {
        renderRequests++;
    }

    public int getRenderRequests() {
        return renderRequests;
    }

    public void queueEvent(Runnable runnable) {
        synchronized (queuedEvents) {
            queuedEvents.add(runnable);
        }
    }

    /** The events queued for the GL thread and not yet run. */
    public List<Runnable> getQueuedEvents() {
        synchronized (queuedEvents) {
            return new ArrayList<>(queuedEvents);
        }
    }
}
