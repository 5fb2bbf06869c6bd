/*
 * Holds one RenderUnit per view and drives it from the GL surface callbacks of ZmAbsRenderView. On
 * the first available surface it creates the unit from the group index, render type and subscribe
 * data type. It then initializes the unit with this view and the area from createRenderUnitArea,
 * applies the global aspect mode and calls the onRenderUnitInited hook. Size changes pass on the
 * new size and a freshly built area. Stop is forwarded to the unit, and release frees the unit and
 * clears the field so that a later surface creates a new one.
 */
package com.belrozo.videobox.conference.model.render;

import android.content.Context;
import android.util.AttributeSet;

import us.zoom.proguard.RenderUnitArea;
import us.zoom.proguard.AspectModeProvider;
import us.zoom.proguard.RenderUnit;

public abstract class ZmSingleRenderView extends ZmAbsRenderView {
    
    /**
     * Null before the first surface and after onRelease; every method here checks it before use.
     */
    public RenderUnit mRenderingUnit;
    
    public ZmSingleRenderView(Context context) {
        super(context);
    }
    
    public ZmSingleRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public ZmSingleRenderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public void onRelease() {
        RenderUnit renderUnit = mRenderingUnit;
        if (renderUnit != null) {
            renderUnit.release();
            mRenderingUnit = null;
        }
    }
    
    @Override
    public void onStopRunning(boolean isTermSign) {
        RenderUnit renderUnit = mRenderingUnit;
        if (renderUnit != null) {
            renderUnit.stopRunning(isTermSign);
        }
    }
    
    @Override
    public void onGLSurfaceFirstAvaliable(int width, int height) {
        // A first-surface callback that arrives while a unit exists is handled as a size change
        // instead of creating a second unit.
        if (mRenderingUnit != null) {
            onGLSurfaceSizeChanged(width, height);
            return;
        }
        
        {
            RenderUnit renderUnit = createRenderUnit(mGroupIndex, mRenderType, mSubscribeDataType);
            mRenderingUnit = renderUnit;
            renderUnit.init(this, createRenderUnitArea(mGLViewArea), 1);
            renderUnit.setAspectMode(AspectModeProvider.getAspectMode());
            
            onRenderUnitInited(renderUnit);
        }
    }
    
    /**
     * A hook that runs once for each created unit, after init and the aspect mode, so subclasses
     * can configure the unit.
     */
    public void onRenderUnitInited(RenderUnit renderUnit) {
        // default no action
    }
    
    @Override
    public void onGLSurfaceSizeChanged(int width, int height) {
        RenderUnit renderUnit = mRenderingUnit;
        if (renderUnit != null) {
            // The raw surface size goes first, then an area rebuilt from the current mGLViewArea,
            // so an override of createRenderUnitArea sees the latest area.
            renderUnit.associatedSurfaceSizeChanged(width, height);
            {
                {
                    RenderUnitArea renderUnitArea = createRenderUnitArea(mGLViewArea);
                    renderUnit.updateRenderInfo(renderUnitArea);
                }
            }
        }
    }
    
    /**
     * For sub class override.
     */
    public abstract RenderUnit createRenderUnit(int aGroupIndex, int aRenderType, int aSubscribeDataType);
    
    /**
     * For sub class override if needed.
     */
    public abstract RenderUnitArea createRenderUnitArea(RenderUnitArea origin);
    
    public RenderUnit getRenderingUnit() {
        return mRenderingUnit;
    }
    
    public long getRenderInfo() {
        RenderUnit renderUnit = mRenderingUnit;
        // Returns 0 when there is no unit, so a missing unit cannot be told apart from a unit that
        // itself reports 0.
        return null == renderUnit ? 0 : renderUnit.getRenderInfo();
    }

    /**
     * The unit's render type and the data type it subscribes to, set by the subclass before the
     * first surface; createRenderUnit gets them. The surface's size reaches the unit through its
     * area and associatedSurfaceSizeChanged, not through these.
     */
    public int mRenderType;
    public int mSubscribeDataType;
}
