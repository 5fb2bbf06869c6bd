/*
 * ExoPlayer SampleStream with no samples: it is always ready, skips nothing, and answers every
 * read with end of stream.
 */
package max;

import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;

public final class EmptySampleStream implements SampleStream {
    @Override
    public void maybeThrowError() {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public int skipData(long position) {
        return 0;
    }

    @Override
    public int readData(FormatHolder tableDefinition, DecoderInputBuffer buffer, int readFlags) {
        // Flag 4 marks the buffer as end of stream and -4 reports a buffer read, so a renderer
        // stops reading at once.
        buffer.setFlags(4);
        return -4;
    }
}
