package max;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Draws video into a surface made from a texture; release tells the listeners, then frees both. */
public final class SurfaceRenderer {

    public interface Listener {
        void onRelease();
    }

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    public void setTexture(SurfaceTexture texture) {
        this.surfaceTexture = texture;
        this.surface = new Surface(texture);
    }

    /** Releases the surface and texture (see DelayedTask2 kind 7). */
    public void release() {
        new DelayedTask2(this, 7).run();
    }
}
