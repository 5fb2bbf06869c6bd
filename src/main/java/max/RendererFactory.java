package max;

import android.os.Handler;

public interface RendererFactory {

    /**
     * Builds renderers wired to the given listeners and outputs, with eventHandler passed in for
     * their events.
     */
    Renderer[] createRenderers(Handler eventHandler, AudioRendererListener audioRendererEventListener, VideoRendererListener videoRendererEventListener, TextRendererOutput textRendererOutput, MetadataRendererOutput metadataRendererOutput);
}
