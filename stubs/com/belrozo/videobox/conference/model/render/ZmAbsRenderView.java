// Stand-in for the meeting SDK's ZmAbsRenderView, which the host provides: a view whose GL surface hosts render units. It keeps its group index and area, reports the first surface size and later changes to the subclass, and runs work queued with runWhenRendererReady once the surface is there.
package com.belrozo.videobox.conference.model.render;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.RenderUnitArea;

public abstract class ZmAbsRenderView extends FrameLayout {
    protected int mGroupIndex;
    protected RenderUnitArea mGLViewArea = new RenderUnitArea();
    private boolean rendererReady;
    private final List<Runnable> pendingWork = new ArrayList<>();

    public ZmAbsRenderView(Context context) {
        super(context);
    }

    public ZmAbsRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmAbsRenderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getGroupIndex() {
        return mGroupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        mGroupIndex = groupIndex;
    }

    public boolean isRendererReady() {
        return rendererReady;
    }

    public void runWhenRendererReady(Runnable runnable) {
        if (rendererReady) {
            runnable.run();
        } else {
            pendingWork.add(runnable);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        mGLViewArea.set(0, 0, w, h);
        if (!rendererReady) {
            rendererReady = true;
            onGLSurfaceFirstAvaliable(w, h);
            List<Runnable> work = new ArrayList<>(pendingWork);
            pendingWork.clear();
            for (Runnable runnable : work) {
                runnable.run();
            }
        } else {
            onGLSurfaceSizeChanged(w, h);
        }
    }

    public void stopRunning(boolean isTermSign) {
        onStopRunning(isTermSign);
    }

    public void release() {
        pendingWork.clear();
        onRelease();
        rendererReady = false;
    }

    public abstract void onRelease();

    public abstract void onStopRunning(boolean isTermSign);

    public abstract void onGLSurfaceFirstAvaliable(int width, int height);

    public abstract void onGLSurfaceSizeChanged(int width, int height);
}
