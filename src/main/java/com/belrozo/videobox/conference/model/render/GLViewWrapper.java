/*
 * Wraps either a GLSurfaceView or a GLTextureView subclass, chosen once at construction, and
 * installs the EGL config chooser, context factory and window-surface factory on it. It also lets
 * a non-GL thread block until the next frame has been drawn. setRenderer2 wraps the caller's
 * VideoRenderer in RendererAdapter, which forwards each callback and, after a frame, wakes any
 * thread parked in flushAndWait. The waitForDrawFrame flag and lock object are the only state
 * shared between the waiting thread and the GL thread. The factories and the view call
 * LifecycleCallback just before window detachment, surface destruction and context destruction.
 */
package com.belrozo.videobox.conference.model.render;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.belrozo.videobox.view.video.VideoRenderer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.GLRenderView;

/**
 * 这个类为GLSurfaceView/GLTextureView添加了同步调用功能，
 * 可以在需要的线程中调用flushAndWait()去等待一次绘图结束。 要使用这个功能，需要通过setRenderer2设置渲染器
 */
public class GLViewWrapper {

    private static final String LOG_TAG = "ZmGLViewWrapper";
    /**
     * Used both as the length of each single wait and as the overall deadline checked in
     * flushAndWait.
     */
    private static final long WAIT_TIMEOUT_MS = 500;
    private GLRenderView mView;
    /**
     * Volatile because onDrawFrame on the GL thread and flushAndWait on the caller thread read it
     * without holding lock before re-checking it under lock.
     */
    private volatile boolean waitForDrawFrame;
    /**
     * Monitor shared by flushAndWait (wait) and RendererAdapter.onDrawFrame (notifyAll); the flag
     * is only changed while holding it.
     */
    private Object lock = new Object();
    private boolean useTextureView;
    private boolean translucent;
    /**
     * Called directly at every call site with no null check, so a non-null listener is required.
     */
    private LifecycleCallback listener;

    public interface LifecycleCallback {

        /**
         * in main thread
         */
        public void beforeGLViewDetachedFromWindow(GLViewWrapper view);

        /**
         * in gl thread
         */
        public void beforeGLSurfaceDestroyed(GLViewWrapper view);

        /**
         * in gl thread
         */
        public void beforeGLContextDestroyed(GLViewWrapper view);

    }

    private boolean isWaitForDrawFrame() {
        return waitForDrawFrame;
    }

    /**
     * Loops until eglGetError returns EGL_SUCCESS, logging every pending error; draining them
     * first means the "After" check reports only errors raised by the create call.
     */
    private void checkEglError(String prompt, EGL10 egl) {
        int error;
        while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            ZMLog.e(LOG_TAG, String.format("%s: EGL error: 0x%x", prompt, error));
        }
    }

    public GLViewWrapper(Context context, LifecycleCallback listener) {
        this(context, listener, false, false);
    }

    public GLViewWrapper(Context context, LifecycleCallback listener,
            boolean useTextureView) {
        this(context, listener, useTextureView, false);
    }

    public GLViewWrapper(Context context, LifecycleCallback listener,
            boolean useTextureView, boolean translucent) {
        this.listener = listener;
        this.useTextureView = useTextureView;
        // Must be assigned before the view is built below, because both view classes read
        // translucent in initView from their constructors.
        this.translucent = translucent;
        if (useTextureView) {
            mView = new TextureGLView(context);
        } else {
            mView = new SurfaceGLView(context);
        }
    }


    public class SurfaceGLView extends GLSurfaceView implements GLRenderView {

        public SurfaceGLView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView();
        }

        public SurfaceGLView(Context context) {
            super(context);
            initView();
        }

        /**
         * Factories and chooser are set here in the constructor because GLSurfaceView requires
         * them before setRenderer, which only happens later in setRenderer2.
         */
        private void initView() {
            // A translucent surface format lets content behind the view show through; otherwise
            // the surface is opaque.
            getHolder().setFormat(translucent ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE);
            setEGLContextFactory(new ContextFactory());
            setEGLWindowSurfaceFactory(new WindowSurfaceFactory());
            setEGLConfigChooser(new ConfigChooser(translucent));
            // Asks the view to keep the EGL context across onPause so GL resources need not be
            // rebuilt on resume.
            setPreserveEGLContextOnPause(true);
        }

        @Override
        public void onDetachedFromWindow() {
            // The listener runs before the superclass handles the detach, while the view is still
            // attached.
            listener.beforeGLViewDetachedFromWindow(GLViewWrapper.this);
            super.onDetachedFromWindow();
        }

    }

    public class TextureGLView extends GLTextureView implements GLRenderView {

        public TextureGLView(Context context) {
            super(context);
            initView();
        }


        public TextureGLView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView();
        }


        private void initView() {
            // Same role as the holder format in SurfaceGLView: a non-opaque texture view for
            // translucent output.
            setOpaque(!translucent);
            setEGLContextFactory(new ContextFactory());
            setEGLWindowSurfaceFactory(new WindowSurfaceFactory());
            setEGLConfigChooser(new ConfigChooser(translucent));
            setPreserveEGLContextOnPause(true);
        }

        @Override
        public void onDetachedFromWindow() {
            listener.beforeGLViewDetachedFromWindow(GLViewWrapper.this);
            super.onDetachedFromWindow();
        }

    }

    public GLRenderView getView() {
        return mView;
    }


    public void pause() {
        mView.onPause();
    }

    public void resume() {
        mView.onResume();
    }

    /**
     * Implements both renderer interfaces so one adapter serves either view type; it adds the
     * frame-completion wake-up on top of the wrapped VideoRenderer.
     */
    public class RendererAdapter implements GLSurfaceView.Renderer, GLTextureView.Renderer {

        private VideoRenderer videoRenderer;

        public RendererAdapter(VideoRenderer videoRenderer) {
            this.videoRenderer = videoRenderer;
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            videoRenderer.onDrawFrame(gl);
            /**
             * 只有在有线程等待渲染的时候，才会去做同步绘图的唤醒
             */
            if (isWaitForDrawFrame()) {
                // Re-checked under the lock so only one notify happens per request and the flag is
                // cleared atomically with it.
                synchronized (lock) {
                    if (isWaitForDrawFrame()) {
                        ZMLog.d(LOG_TAG, "onDrawFrame(), mWaitForDrawFrame==true, notify main thread to run!");
                        // Cleared before notifyAll so the woken thread's while loop sees false and
                        // returns.
                        waitForDrawFrame = false;
                        lock.notifyAll();
                    }
                }
            }
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            videoRenderer.onSurfaceChanged(gl, width, height);
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            videoRenderer.onSurfaceCreated(gl, config);
        }
    }

    /**
     * 设置render，内部使用RendererAdapter包一层
     */
    public void setRenderer2(VideoRenderer renderer) {
        RendererAdapter renderer2 = new RendererAdapter(renderer);
        if (mView instanceof SurfaceGLView) {
            ((SurfaceGLView) mView).setRenderer(renderer2);
            // Dirty-only mode means frames are drawn only on requestRender, which is what
            // flushAndWait relies on to trigger exactly one draw.
            mView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        } else if (mView instanceof TextureGLView) {
            ((TextureGLView) mView).setRenderer(renderer2);
            mView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }
    }

    /**
     * Picks an EGL config whose colour sizes match exactly and whose depth and stencil are at
     * least the requested sizes.
     */
    public static class ConfigChooser
            implements GLSurfaceView.EGLConfigChooser, GLTextureView.EGLConfigChooser {

        public int redSize;
        public int greenSize;
        public int blueSize;
        public int alphaSize;
        public int depthSize;
        public int stencilSize;
        /**
         * Static initializers run in source order, so this must stay above CONFIG_SPEC; moved
         * below it, the spec would be built with 0 bits.
         */
        private static int DEFAULT_BITS = 4;
        /**
         * One-element output buffer reused by every getConfigAttrib call; each call overwrites the
         * previous value, so results must be read immediately.
         */
        private int[] tmpValue = new int[1];


        /**
         * Key/value pairs ending with EGL_NONE; the colour entries are only a lower bound of 4
         * bits each, so exact sizes are enforced later in findMatchingConfig.
         */
        private static int[] CONFIG_SPEC = new int[] {
                EGL10.EGL_RED_SIZE, DEFAULT_BITS,
                EGL10.EGL_GREEN_SIZE, DEFAULT_BITS,
                EGL10.EGL_BLUE_SIZE, DEFAULT_BITS,
                EGL10.EGL_RENDERABLE_TYPE, 4,
                EGL10.EGL_NONE};

        /**
         * Translucent asks for 8/8/8/8 RGBA, otherwise 5/6/5 with no alpha; depth and stencil are
         * 0, so every config passes those checks.
         */
        public ConfigChooser(boolean translucent) {
            if (translucent) {
                this.setAttributes(8, 8, 8, 8, 0, 0);
            } else {
                this.setAttributes(5, 6, 5, 0, 0, 0);
            }
        }


        public ConfigChooser(int r, int g, int b, int a, int depth, int stencil) {
            this.setAttributes(r, g, b, a, depth, stencil);
        }

        private void setAttributes(int r, int g, int b, int a, int depth, int stencil) {
            this.redSize = r;
            this.greenSize = g;
            this.blueSize = b;
            this.alphaSize = a;
            this.depthSize = depth;
            this.stencilSize = stencil;
        }

        /**
         * Logs the count and then each config's attributes via printConfig.
         */
        private void printConfigs(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
            int numConfigs = configs.length;
            ZMLog.w(LOG_TAG, String.format("%d configurations", numConfigs));

            for (int i = 0; i < numConfigs; ++i) {
                ZMLog.w(LOG_TAG, String.format("Configuration %d:\n", i));
                this.printConfig(egl, display, configs[i]);
            }
        }

        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            int[] numConfig = new int[1];
            // First call passes a null array only to learn how many configs match, so the array
            // below can be sized exactly.
            egl.eglChooseConfig(display, CONFIG_SPEC, null, 0, numConfig);
            int numConfigs = numConfig[0];
            // Zero matches throws instead of returning null.
            if (numConfigs <= 0) {
                throw new IllegalArgumentException("No configs match configSpec");
            }
            EGLConfig[] configs = new EGLConfig[numConfigs];
            // Second call fills the array with the matching configs.
            egl.eglChooseConfig(display, CONFIG_SPEC, configs, numConfigs, numConfig);
            return this.findMatchingConfig(egl, display, configs);
        }

        /**
         * Returns the first config in the given order that fits, or null when none does.
         */
        public EGLConfig findMatchingConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
            for (EGLConfig eglConfig : configs) {
                int d = this.getConfigAttrib(egl, display, eglConfig, EGL10.EGL_DEPTH_SIZE, 0);
                int s = this.getConfigAttrib(egl, display, eglConfig, EGL10.EGL_STENCIL_SIZE, 0);
                if (d >= this.depthSize && s >= this.stencilSize) {
                    int r = this.getConfigAttrib(egl, display, eglConfig, EGL10.EGL_RED_SIZE, 0);
                    int g = this.getConfigAttrib(egl, display, eglConfig, EGL10.EGL_GREEN_SIZE, 0);
                    int b = this.getConfigAttrib(egl, display, eglConfig, EGL10.EGL_BLUE_SIZE, 0);
                    int a = this.getConfigAttrib(egl, display, eglConfig, EGL10.EGL_ALPHA_SIZE, 0);
                    // Colour sizes must match exactly: for the opaque chooser (5,6,5,0) a config
                    // reporting 8,8,8,8 is skipped, while one reporting 5,6,5,0 is returned.
                    if (r == this.redSize && g == this.greenSize && b == this.blueSize && a == this.alphaSize) {
                        return eglConfig;
                    }
                }
            }
            return null;
        }

        private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig eglConfig, int attribute, int defaultValue) {
            // When the query fails, defaultValue is returned; every caller passes 0, so a failed
            // depth or stencil query still passes a 0 requirement.
            return egl.eglGetConfigAttrib(display, eglConfig, attribute, this.tmpValue) ? this.tmpValue[0] : defaultValue;
        }

        private void printConfig(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
            // attributes and names are parallel arrays of 33 entries; names[i] labels
            // attributes[i], so both must change together in the same order.
            int[] attributes = new int[]{
                    EGL10.EGL_BUFFER_SIZE,
                    EGL10.EGL_ALPHA_SIZE,
                    EGL10.EGL_BLUE_SIZE,
                    EGL10.EGL_GREEN_SIZE,
                    EGL10.EGL_RED_SIZE,
                    EGL10.EGL_DEPTH_SIZE,
                    EGL10.EGL_STENCIL_SIZE,
                    EGL10.EGL_CONFIG_CAVEAT,
                    EGL10.EGL_CONFIG_ID,
                    EGL10.EGL_LEVEL,
                    EGL10.EGL_MAX_PBUFFER_HEIGHT,
                    EGL10.EGL_MAX_PBUFFER_PIXELS,
                    EGL10.EGL_MAX_PBUFFER_WIDTH,
                    EGL10.EGL_NATIVE_RENDERABLE,
                    EGL10.EGL_NATIVE_VISUAL_ID,
                    EGL10.EGL_NATIVE_VISUAL_TYPE,
                    12336,
                    EGL10.EGL_SAMPLES,
                    EGL10.EGL_SAMPLE_BUFFERS,
                    EGL10.EGL_SURFACE_TYPE,
                    EGL10.EGL_TRANSPARENT_TYPE,
                    EGL10.EGL_TRANSPARENT_RED_VALUE,
                    EGL10.EGL_TRANSPARENT_GREEN_VALUE,
                    EGL10.EGL_TRANSPARENT_BLUE_VALUE,
                    12345,
                    12346,
                    12347,
                    12348,
                    12349,
                    12350,
                    12351,
                    12352,
                    12354};
            String[] names = new String[]{
                    "EGL_BUFFER_SIZE",
                    "EGL_ALPHA_SIZE",
                    "EGL_BLUE_SIZE",
                    "EGL_GREEN_SIZE",
                    "EGL_RED_SIZE",
                    "EGL_DEPTH_SIZE",
                    "EGL_STENCIL_SIZE",
                    "EGL_CONFIG_CAVEAT",
                    "EGL_CONFIG_ID",
                    "EGL_LEVEL",
                    "EGL_MAX_PBUFFER_HEIGHT",
                    "EGL_MAX_PBUFFER_PIXELS",
                    "EGL_MAX_PBUFFER_WIDTH",
                    "EGL_NATIVE_RENDERABLE",
                    "EGL_NATIVE_VISUAL_ID",
                    "EGL_NATIVE_VISUAL_TYPE",
                    "EGL_PRESERVED_RESOURCES",
                    "EGL_SAMPLES",
                    "EGL_SAMPLE_BUFFERS",
                    "EGL_SURFACE_TYPE",
                    "EGL_TRANSPARENT_TYPE",
                    "EGL_TRANSPARENT_RED_VALUE",
                    "EGL_TRANSPARENT_GREEN_VALUE",
                    "EGL_TRANSPARENT_BLUE_VALUE",
                    "EGL_BIND_TO_TEXTURE_RGB",
                    "EGL_BIND_TO_TEXTURE_RGBA",
                    "EGL_MIN_SWAP_INTERVAL",
                    "EGL_MAX_SWAP_INTERVAL",
                    "EGL_LUMINANCE_SIZE",
                    "EGL_ALPHA_MASK_SIZE",
                    "EGL_COLOR_BUFFER_TYPE",
                    "EGL_RENDERABLE_TYPE",
                    "EGL_CONFORMANT"
            };
            int[] value = new int[1];

            for(int i = 0; i < attributes.length; ++i) {
                int attribute = attributes[i];
                String name = names[i];
                // Only successful queries are logged.
                if (egl.eglGetConfigAttrib(display, eglConfig, attribute, value)) {
                    ZMLog.w(LOG_TAG, String.format("  %s: %d\n", name, value[0]));
                } else {
                    // On failure, eglGetError is polled until it returns 12288, clearing the
                    // pending error so it does not leak into later EGL checks.
                    while(egl.eglGetError() != 12288) {
                        ;
                    }
                }
            }

        }
    }

    /**
     * 注意！这个方法必须在非 gl thread(主线程）中调用！否则会阻塞GL线程直到超时
     */
    public void flushAndWait() {
        ZMLog.d(LOG_TAG,"flushGLCommandsAndWait() called");
        // Returns at once, without waiting, if a wait is already pending.
        if (isWaitForDrawFrame()) {
            return;
        }
        synchronized (lock) {
            // Re-checked under the lock, because another caller may have set the flag between the
            // first check and acquiring the lock.
            if (isWaitForDrawFrame()) {
                return;
            }
            // Set before requestRender, and under the lock, so onDrawFrame cannot clear and notify
            // before this thread is waiting: it must take the lock first, which only wait
            // releases.
            waitForDrawFrame = true;
            mView.requestRender();
            // Deadline start; the total is not reset by wake-ups that leave the flag set.
            long start = System.currentTimeMillis();
            while(waitForDrawFrame) {
                try {
                    ZMLog.d(LOG_TAG,"flushGLCommandsAndWait() waiting for next onDrawFram from the GLThread");
                    // Releases lock while waiting so onDrawFrame can enter its synchronized block.
                    lock.wait(WAIT_TIMEOUT_MS);
                    // Checked after every wake-up: a wake-up at 120 ms with the flag still set
                    // loops again, and if the next wait returns at 620 ms, 620 >= 500 ends the
                    // loop, so the total can exceed one timeout.
                    if (System.currentTimeMillis() - start >= WAIT_TIMEOUT_MS) {
                        ZMLog.d(LOG_TAG,"flushGLCommandsAndWait() waiting for next onDrawFram timeout!");
                        break;
                    }
                    ZMLog.d(LOG_TAG,"flushGLCommandsAndWait() woken up, mWaitForDrawFrame==" + waitForDrawFrame);
                } catch (Exception e) {
                }
            }

        }
    }

    /**
     * Hands the runnable to the wrapped view's queueEvent for execution on its GL side.
     */
    public void queueEvent(Runnable runnable) {
        mView.queueEvent(runnable);
    }

    public class ContextFactory implements GLSurfaceView.EGLContextFactory, GLTextureView.EGLContextFactory {
        /**
         * Used as the first key of the context attribute list below.
         */
        private int EGL_CONTEXT_CLIENT_VERSION = 12440;

        private ContextFactory() {
        }

        @Override
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
            ZMLog.w(LOG_TAG, "creating OpenGL ES 2.0 context");
            GLViewWrapper.this.checkEglError("Before eglCreateContext", egl);
            // Pairs that key with 2, terminated by EGL_NONE; this matches the ES 2.0 context
            // announced in the log line above.
            int[] attrib_list = new int[] {this.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
            // EGL_NO_CONTEXT means the new context shares objects with no other context.
            EGLContext context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);
            GLViewWrapper.this.checkEglError("After eglCreateContext", egl);
            return context;

        }

        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            ZMLog.w(LOG_TAG, "destroyContext");
            // Listener runs first, while the context still exists, so it can release resources
            // tied to it on the GL thread.
            listener.beforeGLContextDestroyed(GLViewWrapper.this);
            egl.eglDestroyContext(display, context);
        }
    }

    public class WindowSurfaceFactory implements GLSurfaceView.EGLWindowSurfaceFactory, GLTextureView.EGLWindowSurfaceFactory {
        private WindowSurfaceFactory() {
        }

        @Override
        public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow) {
            // Stays null if eglCreateWindowSurface throws IllegalArgumentException, so the caller
            // receives null instead of an exception.
            EGLSurface result = null;
            try {
                ZMLog.w(LOG_TAG, "createWindowSurface");
                result = egl.eglCreateWindowSurface(display, config, nativeWindow, null);
            } catch (IllegalArgumentException ignored) {
            }
            return result;
        }

        @Override
        public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
            ZMLog.w(LOG_TAG, "destroySurface");
            // Listener runs before the surface is destroyed, so work that still needs the surface
            // can finish first.
            listener.beforeGLSurfaceDestroyed(GLViewWrapper.this);
            egl.eglDestroySurface(display, surface);
        }
    }
}
