// Stand-in for the meeting SDK's RenderUnit, which the host provides: a native video render unit. It records what it is given (view, area, surface size, aspect mode, running state) and answers from it; nothing is drawn.
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.render.ZmAbsRenderView;

public class RenderUnit {
    private static long nextRenderInfo = 1;

    protected final int groupIndex;
    protected final int renderType;
    protected final int subscribeDataType;
    protected int confInstType = 1;
    private ZmAbsRenderView renderView;
    private RenderUnitArea area;
    private int surfaceWidth;
    private int surfaceHeight;
    private int aspectMode;
    private long renderInfo;
    protected boolean running;

    public RenderUnit(int groupIndex, int renderType, int subscribeDataType) {
        this.groupIndex = groupIndex;
        this.renderType = renderType;
        this.subscribeDataType = subscribeDataType;
    }

    public boolean init(ZmAbsRenderView view, RenderUnitArea area, int zOrder) {
        this.renderView = view;
        this.area = area;
        synchronized (RenderUnit.class) {
            renderInfo = nextRenderInfo++;
        }
        return true;
    }

    public void setAspectMode(int aspectMode) {
        this.aspectMode = aspectMode;
    }

    public int getAspectMode() {
        return aspectMode;
    }

    public void associatedSurfaceSizeChanged(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public void updateRenderInfo(RenderUnitArea area) {
        this.area = area;
    }

    public RenderUnitArea getRenderUnitArea() {
        return area;
    }

    public int getSurfaceWidth() {
        return surfaceWidth;
    }

    public int getSurfaceHeight() {
        return surfaceHeight;
    }

    public ZmAbsRenderView getRenderView() {
        return renderView;
    }

    public long getRenderInfo() {
        return renderInfo;
    }

    public int getConfInstType() {
        return confInstType;
    }

    public boolean isRunning() {
        return running;
    }

    public void stopRunning(boolean isTermSign) {
        running = false;
    }

    public void release() {
        running = false;
        renderInfo = 0;
        renderView = null;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public int getRenderType() {
        return renderType;
    }

    public int getSubscribeDataType() {
        return subscribeDataType;
    }
}
