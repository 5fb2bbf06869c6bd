/*
 * Creates a player's renderers from the handler that carries their events and from the audio,
 * video, text and metadata listeners they report to.
 */
package max;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import android.os.Handler;

public interface RendererFactory {

    Renderer[] createRenderers(Handler eventHandler, AudioRendererEventListener audioRendererEventListener, VideoRendererEventListener videoRendererEventListener, TextOutput textRendererOutput, MetadataOutput metadataRendererOutput);
}
