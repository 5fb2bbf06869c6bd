/*
 * Base for a loadable media chunk. It stores the request, the track details and the time range,
 * and it reads through a StatsDataSource wrapped around the given source so the load's traffic can
 * be measured.
 */
package max;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.StatsDataSource;

public abstract class BaseChunk implements Loader.Loadable {
    public final StatsDataSource pendingLoader;
    public final DataSpec mediaPeriodId;
    public final int trackType;
    public final Format trackFormat;
    public final int trackSelectionReason;
    public final Object trackData;
    public final long startTimeUs;
    public final long endTimeUs;
    public final long createdAtMs;

    public BaseChunk(DataSource dataSource, DataSpec dataSpec, int trackType, Format trackFormat, int trackSelectionReason, Object trackData, long startTimeUs, long endTimeUs) {
        // Each chunk gets its own wrapper, so the counts cover only this chunk's load.
        this.pendingLoader = new StatsDataSource(dataSource);
        this.mediaPeriodId = dataSpec;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackData = trackData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        // Holds a fresh id from LoadEventInfo.getNewId(); no clock is read here.
        this.createdAtMs = com.google.android.exoplayer2.source.LoadEventInfo.getNewId();
    }
}
