// Stand-in for the meeting SDK's ZmPreviewVideoView, which the host provides: the own-camera preview. It is a single render view whose unit shows the preview; it keeps its corner radius, renderer type and mirror/preview flags.
package com.belrozo.videobox.confapp.meeting.scene.preview;

import android.content.Context;
import android.util.AttributeSet;

import com.belrozo.videobox.conference.model.render.ZmSingleRenderView;
import com.belrozo.videobox.view.video.VideoRenderer;

import us.zoom.proguard.RenderUnit;
import us.zoom.proguard.RenderUnitArea;

public class ZmPreviewVideoView extends ZmSingleRenderView {
    private int roundRadius;
    private VideoRenderer.Type rendererType;
    private boolean mirror;
    private boolean preview;

    public ZmPreviewVideoView(Context context) {
        super(context);
    }

    public ZmPreviewVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Context context, VideoRenderer.Type type, boolean mirror, boolean preview) {
        this.rendererType = type;
        this.mirror = mirror;
        this.preview = preview;
    }

    public VideoRenderer.Type getRendererType() {
        return rendererType;
    }

    public void setRoundRadius(int radius) {
        roundRadius = radius;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public void stopRunning() {
        stopRunning(false);
    }

    @Override
    public RenderUnit createRenderUnit(int aGroupIndex, int aRenderType, int aSubscribeDataType) {
        return new RenderUnit(aGroupIndex, aRenderType, aSubscribeDataType);
    }

    @Override
    public RenderUnitArea createRenderUnitArea(RenderUnitArea origin) {
        return origin.clone();
    }

    private String cameraId;

    /** Starts the preview of that camera once the surface is there. */
    public void startRunning(String cameraId) {
        this.cameraId = cameraId;
    }

    public String getCameraId() {
        return cameraId;
    }
}
