/*
 * ExoPlayer chunk base that carries a period value. Subclasses decide readiness through isReady,
 * and getNextTime derives a value from the period.
 */
package max;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Objects;

public abstract class PeriodicRequest extends Chunk {

    public final long period;

    public PeriodicRequest(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int reason, Object trackData, long chunkStartTimeUs, long chunkEndTimeUs, long period) {
        super(dataSource, dataSpec, 1, trackFormat, reason, trackData, chunkStartTimeUs, chunkEndTimeUs);
        // The check runs after the super call, so a null format is rejected only after Chunk's
        // constructor has run.
        Objects.requireNonNull(trackFormat);

        this.period = period;
    }

    public abstract boolean isReady();

    public long getNextTime() {

        long result = -1;
        long localLong = this.period;
        // -1 passes through unchanged; any other period is increased by one, so 999 gives 1000.
        if (localLong != -1) {

            result = 1 + localLong;
        }

        return result;
    }
}
