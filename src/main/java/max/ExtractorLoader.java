/*
 * Loads one chunk through a bundled extractor in a way that can resume. The first load initialises
 * the extractor, and each load reads from the saved byte offset until the extractor finishes or
 * cancelLoad is called. The offset reached is saved even when reading throws.
 */
package max;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.StatsDataSource;
import java.io.IOException;

public final class ExtractorLoader extends BaseChunk {

    public final ChunkExtractor extractor;
    public ChunkExtractor.TrackOutputProvider seekPoint;
    public long position;
    public volatile boolean canceled;

    public ExtractorLoader(DataSource dataSource, DataSpec dataSpec, Format format, int selectionReason, Object selectionData, ChunkExtractor extractor) {
        super(dataSource, dataSpec, 2, format, selectionReason, selectionData, -9223372036854775807L, -9223372036854775807L);
        this.extractor = extractor;
    }

    @Override
    public final void load() throws IOException {
        // Only a load starting at offset 0 initialises the extractor, so seekPoint must be set by
        // then.
        if (this.position == 0L) {
            ChunkExtractor extractor = this.extractor;
            ChunkExtractor.TrackOutputProvider provider = this.seekPoint;
            ((BundledChunkExtractor) extractor).init(provider, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            // Example: a spec at byte 1000 with 300 bytes already read starts at 1300, and
            // stopping at input position 1800 saves 800.
            DataSpec spec = this.mediaPeriodId.subrange(this.position);
            StatsDataSource source = this.pendingLoader;
            DefaultExtractorInput input = new DefaultExtractorInput(source, spec.position, source.open(spec));
            try {
                while (!this.canceled && ((BundledChunkExtractor) this.extractor).read(input)) {
                }
            } finally {
                this.position = input.getPosition() - this.mediaPeriodId.position;
            }
        } finally {
            // The source is closed on every exit, whether normal or by exception.
            DataSourceUtil.closeQuietly(this.pendingLoader);
        }
    }

    @Override
    public final void cancelLoad() {
        // Volatile so the loading thread sees it; it is checked between reads.
        this.canceled = true;
    }
}
