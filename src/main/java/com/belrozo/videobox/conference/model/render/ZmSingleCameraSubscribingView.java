/*
 * A single-unit render view for a camera subscription that acts only when the unit created by
 * ZmSingleRenderView is a CameraSubscribingUnit. That unit receives the start request with a share
 * user id, and through the VideoRotationListener callback it receives changes to my video
 * rotation. startRunning puts off onStartRunning through runWhenRendererReady. If the unit is null
 * or of another type, both the start and the rotation calls do nothing.
 */
package com.belrozo.videobox.conference.model.render;

import android.content.Context;
import android.util.AttributeSet;

import us.zoom.proguard.RenderUnitArea;
import us.zoom.proguard.CameraSubscribingUnit;
import us.zoom.proguard.VideoRotationListener;
import us.zoom.proguard.RenderUnit;

public abstract class ZmSingleCameraSubscribingView
        extends ZmSingleRenderView
        implements VideoRotationListener {
    
    public ZmSingleCameraSubscribingView(Context context) {
        super(context);
    }
    
    public ZmSingleCameraSubscribingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public ZmSingleCameraSubscribingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * For sub class override if needed.
     */
    @Override
    public RenderUnitArea createRenderUnitArea(RenderUnitArea origin) {
        // Hands the unit a clone of the area instead of the view's own mGLViewArea instance;
        // subclasses may override this to shape the area.
        return origin.clone();
    }
    
    @Override
    public void onMyVideoRotationChanged(int rotation) {
        // The field is read once into a local, so the type check and the call use the same unit
        // even if onRelease clears the field.
        RenderUnit renderUnit = mRenderingUnit;
        if (renderUnit instanceof CameraSubscribingUnit) {
            CameraSubscribingUnit cameraSubscribingUnit = (CameraSubscribingUnit) renderUnit;
            cameraSubscribingUnit.onMyVideoRotationChanged(rotation);
        }
    }

    /**
     * start to render video
     */
    public void startRunning(String shareUserId) {
        // The lambda captures shareUserId, so the value from this call is the one used when the
        // renderer becomes ready.
        runWhenRendererReady(() -> onStartRunning(shareUserId));
    }

    /**
     * start to render video
     */
    public void onStartRunning(String shareUserId) {
        RenderUnit renderUnit = mRenderingUnit;
        if (renderUnit instanceof CameraSubscribingUnit) {
            CameraSubscribingUnit cameraSubscribingUnit = (CameraSubscribingUnit) renderUnit;
            cameraSubscribingUnit.startRunning(shareUserId);
        }
    }
}
