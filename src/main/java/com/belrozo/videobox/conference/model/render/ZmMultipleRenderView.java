/*
 * Maps the GL surface and lifecycle callbacks inherited from ZmAbsRenderView onto five abstract
 * operations over a group of render units that subclasses supply. The first available surface
 * creates the units, and size changes update them with the new width and height. Stopping and
 * release pass straight through, and startRunning puts off running the units until
 * runWhenRendererReady invokes its callback.
 */
package com.belrozo.videobox.conference.model.render;

import android.content.Context;
import android.util.AttributeSet;

public abstract class ZmMultipleRenderView extends ZmAbsRenderView {
    
    public ZmMultipleRenderView(Context context) {
        super(context);
    }
    
    public ZmMultipleRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public ZmMultipleRenderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public void onRelease() {
        releaseRenderUnits();
    }
    
    @Override
    public void onStopRunning(boolean isTermSign) {
        stopRenderUnits(isTermSign);
    }
    
    public void startRunning() {
        runWhenRendererReady(() -> runRenderUnits());
    }
    
    @Override
    public void onGLSurfaceFirstAvaliable(int width, int height) {
        // The first surface's width and height are dropped, since createRenderUnits takes no size;
        // units receive a size only through updateRenderUnits.
        createRenderUnits();
    }
    
    @Override
    public void onGLSurfaceSizeChanged(int width, int height) {
        updateRenderUnits(width, height);
    }
    
    public abstract void runRenderUnits();
    
    public abstract void stopRenderUnits(boolean isTermSign);
    
    public abstract void createRenderUnits();
    
    public abstract void updateRenderUnits(int width, int height);
    
    public abstract void releaseRenderUnits();
}
