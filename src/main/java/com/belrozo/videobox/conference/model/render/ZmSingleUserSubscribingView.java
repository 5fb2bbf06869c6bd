/*
 * A single-unit render view that subscribes to one user's video. startRunning puts off
 * onStartRunning through runWhenRendererReady, and onStartRunning passes the conference instance
 * type and user id to the unit when it is a UserSubscribingUnit. The getters read values back only
 * from a UserRenderUnit. When the unit is missing or of another type they fall back to instance
 * type 1 and user id 0.
 */
package com.belrozo.videobox.conference.model.render;

import android.content.Context;
import android.util.AttributeSet;

import us.zoom.proguard.UserSubscribingUnit;
import us.zoom.proguard.RenderUnit;
import us.zoom.proguard.UserRenderUnit;

public abstract class ZmSingleUserSubscribingView extends ZmSingleRenderView {
    
    public ZmSingleUserSubscribingView(Context context) {
        super(context);
    }
    
    public ZmSingleUserSubscribingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public ZmSingleUserSubscribingView(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public int getConfInstType() {
        RenderUnit renderUnit = mRenderingUnit;
        if (!(renderUnit instanceof UserRenderUnit)) {
            return 1;
        }
        
        return renderUnit.getConfInstType();
    }
    
    public long getUserId() {
        RenderUnit renderUnit = mRenderingUnit;
        if (!(renderUnit instanceof UserRenderUnit)) {
            return 0L;
        }
        
        UserRenderUnit userRenderUnit = (UserRenderUnit) renderUnit;
        return userRenderUnit.getUserId();
    }
    
    /**
     * start to render video
     */
    public void startRunning(int instType, long userId) {
        // The lambda captures instType and userId, so the values from this call are the ones used
        // when the renderer becomes ready.
        runWhenRendererReady(() -> onStartRunning(instType, userId));
    }
    
    /**
     * start to render video
     */
    public void onStartRunning(int instType, long userId) {
        // The field is read once into a local, so the type check and the start call act on the
        // same unit even if onRelease clears the field.
        RenderUnit renderUnit = mRenderingUnit;
        if (renderUnit instanceof UserSubscribingUnit) {
            UserSubscribingUnit userSubscribingUnit = (UserSubscribingUnit) renderUnit;
            userSubscribingUnit.startRunning(instType, userId);
        }
    }
}
